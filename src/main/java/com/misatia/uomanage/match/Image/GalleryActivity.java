/*
 * Previews the shared selection, SelectedImages.images, as swipeable full-screen pages and lets
 * the user delete the page on screen. Each item gets a PhotoView showing its server image when
 * imageUrl is non-empty, or else its in-memory bitmap. The page listener keeps currentIndex, and
 * delete removes that index from both the selection and the page list, keeping the two aligned.
 * Deleting the only page instead clears the selection, broadcasts "data.broadcast.action" so
 * AlbumActivity's grid redraws, and finishes with -1.
 */
package com.misatia.uomanage.match.Image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.photo.PhotoView;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity{
	// 返回按钮
	private TextView titleView;
	// 完成按钮
	private Button doneButton;
	// 删除按钮
	private TextView deleteView;
	// 获取前一个activity传过来的position
	private int position;
	// 当前的位置
	private int currentIndex = 0;
	// 图片适配器
	private PhotoPagerAdapter adapter;
	// 大图模式，滑动的控件
	private ViewPagerFixed pager;
	// 页面集合
	private ArrayList<View> pages = null;
	private List<String> mImagePaths = new ArrayList<String>();
	private List<Bitmap> mImages = new ArrayList<Bitmap>();
	private List<String> mImageUrls = new ArrayList<String>();

	/**
	 * An empty or null imageUrl shows the given bitmap directly; otherwise the path is appended to
	 * ApiUrls.apiBaseUrl and loaded with R.drawable.test as the drawable argument.
	 */
	private void addPage(String imageUrl, Bitmap imageBitmap) {
		if (pages == null) {
			pages = new ArrayList<View>();
		}
		PhotoView view = new PhotoView(GalleryActivity.this);
		view.setBackgroundColor(0xff000000);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		if (imageUrl == null || "".equals(imageUrl)) {
			view.setImageBitmap(imageBitmap);
		} else {
			ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + imageUrl, view,R.drawable.test);
		}
		pages.add(view);
	}

	/**
	 * The label is refreshed only while something is selected; with nothing selected the button
	 * just becomes grey and unclickable.
	 */
	public void updateDoneButton() {
		if (SelectedImages.images.size() > 0) {
			String string = "完成" + "(" + SelectedImages.images.size() + "/" + AlbumActivity.maxSelectable + ")";
			doneButton.setText(string);
			doneButton.setPressed(true);
			doneButton.setClickable(true);
			doneButton.setTextColor(Color.WHITE);
		} else {
			doneButton.setPressed(false);
			doneButton.setClickable(false);
			doneButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_pic);
		titleView = (TextView) findViewById(R.id.galllery_back);
		doneButton = (Button) findViewById(R.id.ok_button1);
		deleteView = (TextView) findViewById(R.id.gallery_delete);
		titleView.setOnClickListener(new BackClickListener());
		doneButton.setOnClickListener(new ConfirmClickListener());
		deleteView.setOnClickListener(new DeleteClickListener());
		String count = getIntent().getStringExtra("position");
		// Requires "position" as a numeric string; AlbumActivity's preview passes "1".
		position = Integer.parseInt(count);
		updateDoneButton();
		pager = (ViewPagerFixed) findViewById(R.id.gallery01);
		pager.setOnPageChangeListener(pageListener);
		for (int i = 0; i < SelectedImages.images.size(); i++) {
			if (SelectedImages.images.get(i).getImageUrl() != null && !"".equals(SelectedImages.images.get(i).getImageUrl())) {
				addPage(SelectedImages.images.get(i).getImageUrl(), null);
			} else {
				addPage("", SelectedImages.images.get(i).getBitmap());
			}
		}
		adapter = new PhotoPagerAdapter(pages);
		pager.setAdapter(adapter);
		pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.gallery_margin));
		// Page to open first; 0 when the intent has no "ID".
		int ID = getIntent().getIntExtra("ID", 0);
		pager.setCurrentItem(ID);
	}

	private class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			GalleryActivity.this.setResult(-1);
			GalleryActivity.this.finish();
		}
	}

	private class DeleteClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Removing the only page ends the preview: the selection and SelectedImages.count are
			// reset and the album grid is told to redraw.
			if (pages.size() == 1) {
				SelectedImages.images.clear();
				SelectedImages.count = 0;
				doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + AlbumActivity.maxSelectable + ")");
				Intent intent = new Intent("data.broadcast.action");
				sendBroadcast(intent);
				GalleryActivity.this.setResult(-1);
				GalleryActivity.this.finish();
			} else {
				// Removing the same index from SelectedImages.images and pages keeps them aligned:
				// with [A, B, C] and index 1, both become [A, C].
				SelectedImages.images.remove(currentIndex);
				SelectedImages.count--;
				// The views are removed and the adapter's cached count is updated before
				// notifyDataSetChanged, which, with POSITION_NONE, rebuilds the remaining pages.
				pager.removeAllViews();
				pages.remove(currentIndex);
				// 重新加载Adapter
				adapter.updatePages(pages);
				doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + AlbumActivity.maxSelectable + ")");
				adapter.notifyDataSetChanged();
			}

		}

	}

	private class ConfirmClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			GalleryActivity.this.setResult(-1);
			GalleryActivity.this.finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
			// Position 1 or 2 finishes with -1; any other value still consumes Back but leaves the
			// screen open.
			if (position == 1) {
				setResult(-1);
				finish();
			} else if (position == 2) {
				setResult(-1);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 页面改变监听器
	 */
	OnPageChangeListener pageListener = new OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Records the selected page so DeleteClickListener removes the one on screen.
			currentIndex = arg0;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/*------------------------------- 页面适配器 -------------------------------*/
	class PhotoPagerAdapter extends PagerAdapter {
		private int count = 0;
		private ArrayList<View> pages = null;

		public PhotoPagerAdapter(ArrayList<View> pages) {
			this.pages = pages;
			count = pages == null ? 0 : pages.size();
		}

		/**
		 * Needed because count is cached; without it getCount would still report the old page
		 * count after a delete.
		 */
		public void updatePages(ArrayList<View> pages) {
			this.pages = pages;
			count = pages == null ? 0 : pages.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(pages.get(position % count));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			try {
				((ViewPagerFixed) container).addView(pages.get(position % count), 0);
			} catch (Exception e) {
			}
			return pages.get(position % count);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
}
