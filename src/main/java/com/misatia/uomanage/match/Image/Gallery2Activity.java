/*
 * Shows server images full screen in a swipeable pager, one zoomable PhotoView page per entry of
 * the "imgUrls" string array, starting at the "position" int extra. Each entry is appended to
 * ApiUrls.apiBaseUrl and loaded through ImageLoaderUtils. The done button and bottom bar are
 * hidden, and the delete view gets no listener, so the screen only views and closes. The back
 * button and the Back key both finish it without a result.
 */
package com.misatia.uomanage.match.Image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.photo.PhotoView;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.ArrayList;

public class Gallery2Activity extends Activity{
	// 返回按钮
	private TextView backButton;
	// 发送按钮
	private Button doneButton;
	// 底部结构
	private RelativeLayout bottomButton;
	// 获取前一个activity传过来的position
	private int position;

	// 图片适配器
	private PagePagerAdapter pageAdapter;
	// 大图模式，滑动的控件
	private ViewPagerFixed pager;
	// 页面集合
	private ArrayList<View> pages = null;
	private String[] imageUrls;

	/**
	 * Creates the page list on first use and appends one black-backed PhotoView; the loader gets
	 * the base URL plus the relative path, and R.drawable.test as its drawable argument.
	 */
	private void addPage(String imageUrl) {
		if (pages == null) {
			pages = new ArrayList<View>();
		}
		PhotoView view = new PhotoView(Gallery2Activity.this);
		view.setBackgroundColor(0xff000000);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + imageUrl, view, R.drawable.test);

		pages.add(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_pic);
		Intent intent = getIntent();
		position = intent.getIntExtra("position", 0);
		imageUrls = getIntent().getStringArrayExtra("imgUrls");
		doneButton = (Button) findViewById(R.id.ok_button1);
		doneButton.setVisibility(View.GONE);
		// 删除按钮
		TextView deleteButton = (TextView) findViewById(R.id.gallery_delete);
		bottomButton = (RelativeLayout) findViewById(R.id.bottom_con);
		bottomButton.setVisibility(View.GONE);
		backButton = (TextView) findViewById(R.id.galllery_back);
		backButton.setOnClickListener(new BackClickListener());
		pager = (ViewPagerFixed) findViewById(R.id.gallery01);
		// With no URLs, pages stays null and the adapter reports zero pages.
		if (imageUrls != null && imageUrls.length > 0) {
			for (int i = 0; i < imageUrls.length; i++) {
				addPage(imageUrls[i]);
			}
		}
		pageAdapter = new PagePagerAdapter(pages);
		pager.setAdapter(pageAdapter);
		pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.gallery_margin));
		pager.setCurrentItem(position);

	}

	// 监听返回按钮
	private class BackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Gallery2Activity.this.finish();
		}

	}

	/*-
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
			finish();
		}
		// Only Back is consumed here; other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/*------------------------------- 页面适配器 -------------------------------*/
	class PagePagerAdapter extends PagerAdapter {

		/**
		 * Fixed at construction; later changes to the page list do not change getCount.
		 */
		private int count = 0;
		private ArrayList<View> pages = null;

		public PagePagerAdapter(ArrayList<View> pages) {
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
			// The modulo keeps the index inside the list; with a count of 0, getCount is 0, so no
			// page is requested.
			return pages.get(position % count);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

}
