/*
 * Shows image folders, each row with its name, its image count in parentheses, a thumbnail of its
 * first image, and a check icon for the folder set by setSelectedBucket. Thumbnails load through a
 * BitmapCache. Before each load, the row's ImageView is tagged with the image path. The shared
 * callback sets the bitmap only when that tag still matches the path it gets back, so a recycled
 * row does not show another folder's picture.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.ImageBucket;
import com.misatia.uomanage.bean.ImageItem;
import com.misatia.uomanage.match.Image.BitmapCache;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {

	private List<ImageBucket> buckets;
	BitmapCache bitmapCache;
	private String selectedBucket;

	public ImageBucketAdapter(List<ImageBucket> buckets, Context context) {
        this.buckets = buckets;
		bitmapCache = new BitmapCache();
		LayoutInflater.from(context);
	}
	
	/**
	 * One callback serves every row and reads params[0] as the path the load was for. A null view
	 * or bitmap, or a path that no longer matches the view's tag, is only logged.
	 */
	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {

		@Override
		public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
			
			if (imageView != null && bitmap != null) {
				String url = (String) params[0];
				if (url != null && url.equals((String) imageView.getTag())) {
					( imageView).setImageBitmap(bitmap);
				} else {
					Log.e("TAG", "callback, bmp not match");
				}
			} else {

				Log.e("TAG", "callback, bmp null");
			}
		}
	};

    @Override
    public ImageBucket getItem(int position) {
        return buckets.get(position);
    }

	/**
	 * This only stores the name and does not redraw rows, so the check mark moves the next time
	 * getView runs.
	 */
	public void setSelectedBucket(String bucketName) {
        selectedBucket = bucketName;
	}

    @Override
	public int getCount() {
		return buckets.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_bucket_item, null);
			viewHolder.bucketName = (TextView) convertView.findViewById(R.id.bucket_name);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.count_text);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.bucketName.setText(buckets.get(position).bucketName);
		// Example: a count of 12 shows as " (12)".
		viewHolder.countText.setText(" (" + buckets.get(position).count + ")");
		if (buckets.get(position).imageList != null) {
			
			ImageItem item = buckets.get(position).imageList.get(0);
			
			// the tag lets the callback check that the loaded bitmap still belongs to this view
			viewHolder.thumbnail.setTag(item.imagePath);
			bitmapCache.loadBitmap(viewHolder.thumbnail, item.thumbnailPath, item.imagePath, callback);
			
		}else{
			// Clearing the tag makes any load still running for this recycled view fail the
			// callback's path match, so its bitmap is dropped instead of shown here.
			viewHolder.thumbnail.setTag(null);
			viewHolder.thumbnail.setImageBitmap(null);
			viewHolder.thumbnail.setBackgroundResource(R.mipmap.ic_name_list_default_pic);
		}

		if (selectedBucket != null && selectedBucket.equals(buckets.get(position).bucketName)) {
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkIcon.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private class ViewHolder {
        TextView bucketName, countText;
		ImageView checkIcon, thumbnail;
    }
	
}
