/*
 * Grid adapter for one album's images that shows a thumbnail and a selection toggle per cell,
 * reusing cells through a ViewHolder. Thumbnails come from BitmapCache, which reports back through
 * callback; the ImageView's tag carries the path it was bound to, so late results for a recycled
 * cell are dropped. The adapter never changes selectedList itself: a tap hands position, new
 * checked state and the cell's choose button to the registered ItemCheckListener, and the next
 * getView reads selectedList again to redraw the mark.
 */
package com.misatia.uomanage.match.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片gridview适配器：每格一张图片，点击切换选中状态，选中的格子显示勾选标记。
 * 选中与否交给ItemCheckListener处理，这里只按selectedList显示。
 */
public class ImageGridAdapter extends BaseAdapter {

	private Context context;
	// 当前显示的图片
	private ArrayList<ImageItem> dataList;
	// 已选中的图片
	private List<ImageItem> selectedList;
	private BitmapCache bitmapCache;
	private ItemCheckListener itemCheckListener;

	public ImageGridAdapter(Context context, ArrayList<ImageItem> dataList, List<ImageItem> selectedList) {
		this.context = context;
		this.dataList = dataList;
		this.selectedList = selectedList;
		bitmapCache = new BitmapCache();
	}

	/**
	 * The view's tag holds the image path it was bound to. A bitmap that arrives after the cell
	 * was reused for another image is not shown.
	 */
	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
		@Override
		public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
			if (imageView != null && bitmap != null) {
				String url = (String) params[0];
				if (url != null && url.equals((String) imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				} else {
					Log.e("ImageGridAdapter", "callback, bmp not match");
				}
			} else {
				Log.e("ImageGridAdapter", "callback, bmp null");
			}
		}
	};

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_album_image_grid, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.album_image);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.album_toggle);
			holder.chooseBtn = (Button) convertView.findViewById(R.id.album_choose);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageItem item = dataList.get(position);
		// The tag has to be set before loadBitmap, because the callback compares against it;
		// otherwise a reused cell could show the previous image's bitmap.
		holder.imageView.setTag(item.imagePath);
		bitmapCache.loadBitmap(holder.imageView, item.thumbnailPath, item.imagePath, callback);

		// The toggle carries its position in its tag, since the click listener reads the position
		// from the view it is given.
		holder.toggleButton.setTag(position);
		// A new listener is made on each bind so it points at this cell's current choose button.
		holder.toggleButton.setOnClickListener(new ToggleClickListener(holder.chooseBtn));
		// Both branches set the toggle and the button, because a recycled cell may still show the
		// state of another image.
		if (isSelected(item)) {
			holder.toggleButton.setChecked(true);
			holder.chooseBtn.setVisibility(View.VISIBLE);
		} else {
			holder.toggleButton.setChecked(false);
			holder.chooseBtn.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Matched by image path, as AlbumActivity does, since the album list is rebuilt with new
	 * items on every visit.
	 */
	private boolean isSelected(ImageItem item) {
		for (ImageItem selected : selectedList) {
			// A selected item with no path never matches. The scan is linear, so each bound cell
			// costs one pass over selectedList.
			if (selected.getImagePath() != null && selected.getImagePath().equals(item.getImagePath())) {
				return true;
			}
		}
		return false;
	}

	private class ToggleClickListener implements View.OnClickListener {
		private Button chooseBtn;

		ToggleClickListener(Button chooseBtn) {
			this.chooseBtn = chooseBtn;
		}

		@Override
		public void onClick(View view) {
			// The ToggleButton has already switched its checked state when this runs.
			ToggleButton toggleButton = (ToggleButton) view;
			int position = (Integer) toggleButton.getTag();
			if (itemCheckListener != null) {
				// With no listener set, the toggle still flips on screen but nothing is recorded,
				// and the next bind resets it from selectedList.
				itemCheckListener.onItemCheck(toggleButton, position, toggleButton.isChecked(), chooseBtn);
			}
		}
	}

	public void setOnItemClickListener(ItemCheckListener listener) {
		itemCheckListener = listener;
	}

	public interface ItemCheckListener {
		void onItemCheck(ToggleButton view, int position, boolean isChecked, Button chooseBtn);
	}

	private class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button chooseBtn;
	}
}
