/*
 * Supplies square thumbnails for a Gallery strip, one per relative image path. Each path is joined
 * to ApiUrls.apiBaseUrl and loaded through ImageLoaderUtils, with an empty-photo placeholder.
 */
package com.misatia.uomanage.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

/**
 * Thumbnail strip under the image pager: one square thumbnail per image path, loaded from
 * ApiUrls.apiBaseUrl + path. Position i is image i, the same index the pager uses.
 */
public class ThumbnailAdapter extends BaseAdapter {

	private Context context;
	private String[] imageUrls;
	// 缩略图边长，60dp
	private int size;

	public ThumbnailAdapter(Context context, String[] imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
		// Converts 60dp to pixels; at a density of 2.0 each thumbnail is 120x120 px.
		size = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object getItem(int position) {
		return imageUrls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Gallery.LayoutParams, because the strip's parent is a Gallery.
			imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
		} else {
			imageView = (ImageView) convertView;
		}
		// Reused views are loaded again for their new position, so a recycled cell gets the right
		// image.
		ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + imageUrls[position], imageView, R.mipmap.ic_empty_photo);
		return imageView;
	}
}
