/*
 * Shows the pictures in the shared static SelectedImages.images list as a grid, plus one trailing
 * "add" cell while the list is below AlbumActivity.maxSelectable. Each picture cell shows either a
 * server image, built from ApiUrls.apiBaseUrl plus the stored relative path, or a bitmap held in
 * memory. Tapping a cell's delete button removes that entry from the shared list, redraws the
 * grid, and then calls refreshImageGrid on whichever host activity reference is non-null. Either
 * host reference may be null.
 */
package com.misatia.uomanage.postevents;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.course.CoachEvaluationActivity;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.SelectedImages;

/**
 * 活动配图gridview适配器
 */
public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/** 上下文，只有在从发帖过来才有，从关联点评过来的没有 */
	private PostEventActivity postEventActivity;
	/** 上下文，只有在从关联点评过来才有，从发帖过来的没有 */
	private CoachEvaluationActivity coachEvaluationActivity;

	public ImageGridAdapter(Context context, PostEventActivity postEventActivity,CoachEvaluationActivity coachEvaluationActivity) {
		this.context = context;
		this.postEventActivity = postEventActivity;
		this.coachEvaluationActivity = coachEvaluationActivity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * For example, with maxSelectable 9, four pictures give five cells, the last one being the add
	 * cell, and nine pictures give exactly nine cells with no add cell.
	 */
	@Override
	public int getCount() {
		// 达到最大张数时不再显示添加按钮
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
		ViewHolder holder = null;

		// Cells are recycled: a new view caches its two image views in a holder stored as the tag,
		// and a reused view reads that holder back instead of calling findViewById again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_select_image_grid, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.image_thumbnail);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.button_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Picture indices run from 0 to size-1, so the position equal to size can only be the
		// trailing add cell.
		if (position == SelectedImages.images.size()) {// 添加按钮
			holder.thumbnail.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.bn_video_selection_prentice));
			((View) holder.deleteButton.getParent()).setVisibility(View.GONE);

			// 如果已经达到最大张数，则隐藏添加
			if (position == AlbumActivity.maxSelectable) {
				holder.thumbnail.setVisibility(View.GONE);
			}
			// The "add photo" label gets the same visibility as the thumbnail, so it disappears
			// together with the add icon.
			convertView.findViewById(R.id.tv_add_photo).setVisibility(holder.thumbnail.getVisibility());
		} else {
			// A recycled view may last have been the add cell, so the label has to be hidden and
			// the delete wrapper shown again here.
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.GONE);
			((View) holder.deleteButton.getParent()).setVisibility(View.VISIBLE);
			// A non-empty URL means the picture is already on the server and is loaded with a
			// placeholder drawable; otherwise the bitmap held in memory is shown.
			if (SelectedImages.images.get(position).getImageUrl() != null	&& !"".equals(SelectedImages.images.get(position).getImageUrl())) {
				// 显示网络图片
				ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + SelectedImages.images.get(position).getImageUrl(), holder.thumbnail, R.drawable.personal_information_img);
			} else {
				// 显示本地图片
				holder.thumbnail.setImageBitmap(SelectedImages.images.get(position).getBitmap());
			}


			// 删除按钮事件
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
	
						// The position was captured when the cell was bound, and removing an entry
						// shifts the later entries down, so notifyDataSetChanged rebinds every
						// cell and its listener with the new positions.
						SelectedImages.images.remove(position);
						notifyDataSetChanged();
						if (postEventActivity != null) {// 从发帖过来的
							postEventActivity.refreshImageGrid();
						}
						if (coachEvaluationActivity != null) {//从关联点评来的
							coachEvaluationActivity.refreshImageGrid();
						}


				}

			});
		}

		return convertView;
	}

	public class ViewHolder {
		public ImageView thumbnail;
		public ImageView deleteButton;
	}



}
