/*
 * Backs the picture grid of the real-time result publishing page from the shared
 * SelectedImages.images list. Each picture cell shows either a server image or a local bitmap,
 * with a delete button. Unless the list has reached AlbumActivity.maxSelectable, one extra add
 * cell sits at the end. Deleting edits the shared list directly, then redraws this grid and asks
 * the owning activity to refresh.
 */
package com.misatia.uomanage.match.Image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.match.PublishRealTimeResultActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

/**
 * 发布实时战况的配图gridview适配器：显示SelectedImages.images，未达到最大张数时末尾多一格添加按钮
 */
public class ImageGridAdapter2 extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private PublishRealTimeResultActivity activity;

	public ImageGridAdapter2(Context context, PublishRealTimeResultActivity activity) {
		this.context = context;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The selected images plus one trailing add cell until the limit is reached.
	 */
	@Override
	public int getCount() {
		// Example with a limit of 9: 9 selected gives 9 cells and no add cell; 3 selected gives 4
		// cells, with the add cell at position 3.
		if (SelectedImages.images.size() == AlbumActivity.maxSelectable) {
			return SelectedImages.images.size();
		}
		return SelectedImages.images.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_select_image_grid, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.image_thumbnail);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.button_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The add cell is the one whose position equals the list size, one past the last picture.
		if (position == SelectedImages.images.size()) {// 添加按钮
			holder.thumbnail.setImageResource(R.mipmap.ic_add_photo);
			((View) holder.deleteButton.getParent()).setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.VISIBLE);
		} else {
			((View) holder.deleteButton.getParent()).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.GONE);
			// A non-empty server path is preferred; it is relative and joined to
			// ApiUrls.apiBaseUrl. Otherwise the item's in-memory bitmap is shown.
			if (SelectedImages.images.get(position).getImageUrl() != null && !"".equals(SelectedImages.images.get(position).getImageUrl())) {
				// 显示网络图片
				ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + SelectedImages.images.get(position).getImageUrl(), holder.thumbnail, R.mipmap.ic_empty_photo);
			} else {
				// 显示本地图片
				holder.thumbnail.setImageBitmap(SelectedImages.images.get(position).getBitmap());
			}

			// 删除按钮事件
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is the one captured at bind time. notifyDataSetChanged rebinds
					// every cell, so later cells pick up their shifted positions.
					SelectedImages.images.remove(position);
					notifyDataSetChanged();
					if (activity != null) {
						activity.refreshImageGrid();
					}
				}
			});
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView thumbnail;
		ImageView deleteButton;
	}
}
