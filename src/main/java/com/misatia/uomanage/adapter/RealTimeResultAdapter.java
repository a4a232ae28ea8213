/*
 * Shows live match updates, each row with optional text, a timestamp and up to two rows of
 * thumbnails that open a full-size gallery when tapped. Rows are swipeable; in edit mode 1,
 * swiping reveals a delete area whose tap opens a shared confirm dialog. Confirming posts the
 * row's id to the server and removes that entry from results once the server reports success.
 * createView builds each row and wires the delete listener, while bindView fills it for a position
 * and stores that position on right_wrapper for the listener to read.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RealTimeResultBean;
import com.misatia.uomanage.match.Image.Gallery2Activity;
import com.misatia.uomanage.swiperefreshloadlistview.SwipeItemAdapter;
import com.misatia.uomanage.swiperefreshloadlistview.SwipeLayout;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.ConfirmDialogAlt;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeResultAdapter extends SwipeItemAdapter {

	private List<RealTimeResultBean> results;

	private Context context;

	/**
	 * One dialog instance serves every row. Its texts and listeners are set again on each delete
	 * tap, so the last tapped row owns it.
	 */
	public ConfirmDialogAlt confirmDialog;

	/**
	 * selectedId is set when delete is tapped; deleteResult reads it when the deletion is
	 * confirmed.
	 */
	private String selectedId;

	/**
	 * editMode 1 enables swipe-to-delete, and any other value disables it. screenWidth is the
	 * screen width less 80dp and is used to size the thumbnails.
	 */
	private int editMode, screenWidth;

	public RealTimeResultAdapter(List<RealTimeResultBean> results, Context context, int editMode) {
		this.results = results;
		this.editMode = editMode;
		MyApplication myApplication = MyApplication.getInstance();
		SharedPreferences preferences = myApplication.preferences;
		this.context = context;
		confirmDialog = new ConfirmDialogAlt(context);

		// Example: if this comes to 840px, each thumbnail is 280px square, plus a 5dp right
		// margin.
		screenWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 80);
	}

	/**
	 * Sends the id as the rtId parameter. Status "0" removes the matching entry and redraws the
	 * list, and status "1000" shows the server's msg; other statuses do nothing. An empty body
	 * does nothing, and a body that is not JSON shows a failure toast.
	 */
	private void deleteResult() {

		HashMap<String, String> map = new HashMap<>();
		final String id = selectedId;
		map.put("rtId", id);

		com.zhouyou.http.request.PostRequest httpRequest = com.zhouyou.http.EasyHttp.post("deleteRTMatchResult.do");
		httpRequest.params(map);
		httpRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(context, e.getMessage());
			}

			@Override
			public void onSuccess(String s) {
				if (!TextUtils.isEmpty(s)) {

					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(s);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						if (jsonObject.optString("status").equals("0")) {
							// Removes the entry with the posted id, so a later tap cannot change
							// which row goes.
							for (int i = 0; i < results.size(); i++) {
								// If the entry is no longer in results, nothing matches and the
								// list is only redrawn.
								if (TextUtils.equals(id, results.get(i).getId())) {
									results.remove(i);
									break;
								}
							}
							notifyDataSetChanged();
						} else if (jsonObject.optString("status").equals("1000")) {
							CommonUtils.showToast(context, jsonObject.optString("msg"));
						}
					} else {
						CommonUtils.showToast(context, "请求失败");
					}
				}
			}
		});
	}

	@Override
	public void bindView(final int position, View view) {

		final RealTimeResultBean result = results.get(position);

		TextView resultText = (TextView) view.findViewById(R.id.result_text);
		final LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.image_layout);
		final LinearLayout moreImageLayout = (LinearLayout) view.findViewById(R.id.more_image_layout);
		TextView timeText = (TextView) view.findViewById(R.id.time_text);
		View edge = view.findViewById(R.id.edge);
		// createView's delete listener reads this tag, so it is refreshed on every bind as rows
		// are recycled for other positions.
		view.findViewById(R.id.right_wrapper).setTag(position);

		// Null and empty content both hide the text view.
		if (result.getContent() != null && !"".equals(result.getContent())) {
			resultText.setVisibility(View.VISIBLE);
			resultText.setText(result.getContent());
		} else {
			resultText.setVisibility(View.GONE);
			resultText.setText("");
		}

		String createTime = result.getCreateTime();
		timeText.setText(createTime);

		// imgs and thumbnailImgs are comma-separated lists read in parallel, so the i-th thumbnail
		// stands for the i-th image. Thumbnails load from BASE_URL plus each path, with ic_welcome
		// as the placeholder.
		if (result.getImgs() != null && !"".equals(result.getImgs())) {

			final String[] imgUrls = result.getImgs().split(",");
			String[] thumbnailImgUrls = result.getThumbnailImgs().split(",");

			if (imgUrls != null && imgUrls.length > 0) {

				// the first three images go in the first row, the rest in the second
				if (imgUrls.length > 3) {

					// Both layouts are cleared before adding because a recycled row still holds
					// the previous entry's thumbnails. Example: five images put indices 0 to 2 in
					// the first row and 3 and 4 in the second.
					imageLayout.removeAllViews();
					imageLayout.setVisibility(View.VISIBLE);

					for (int i = 0; i < 3; i++) {

						View imageItem = LayoutInflater.from(context).inflate(R.layout.image_item, null);
						ImageView image = (ImageView) imageItem.findViewById(R.id.thumbnail);
						LinearLayout.LayoutParams lp =
								new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
						lp.setMargins(0, 0, CommonUtils.dpToPx(context, 5), 0);
						image.setLayoutParams(lp);

						ImageLoaderUtils.displayImage(context, ApiUrls.BASE_URL + thumbnailImgUrls[i],
								image, R.mipmap.ic_welcome);

						// index is copied into a final so each listener keeps its own position.
						// The gallery receives the full-size URL array and opens at that index.
						final int index = i;
						imageItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (imgUrls != null && imgUrls.length > 0) {
									Intent intent = new Intent(context,
											Gallery2Activity.class);
									intent.putExtra("imgUrls", imgUrls);
									intent.putExtra("position", index);
									context.startActivity(intent);
								}
							}
						});

						imageLayout.addView(imageItem);
					}

					moreImageLayout.removeAllViews();
					moreImageLayout.setVisibility(View.VISIBLE);

					for (int i = 3; i < imgUrls.length; i++) {

						View imageItem = LayoutInflater.from(context).inflate(R.layout.image_item, null);
						ImageView image = (ImageView) imageItem.findViewById(R.id.thumbnail);
						LinearLayout.LayoutParams lp =
								new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
						lp.setMargins(0, 0, CommonUtils.dpToPx(context, 5), 0);
						image.setLayoutParams(lp);

						ImageLoaderUtils.displayImage(context, ApiUrls.BASE_URL + thumbnailImgUrls[i],
								image, R.mipmap.ic_welcome);

						final int index = i;
						imageItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (imgUrls != null && imgUrls.length > 0) {
									Intent intent = new Intent(context,
											Gallery2Activity.class);
									intent.putExtra("imgUrls", imgUrls);
									intent.putExtra("position", index);
									context.startActivity(intent);
								}
							}
						});

						moreImageLayout.addView(imageItem);
					}
				} else {

					// With three or fewer images, all of them go in the first row and the second
					// row is hidden.
					imageLayout.removeAllViews();
					imageLayout.setVisibility(View.VISIBLE);

					for (int i = 0; i < imgUrls.length; i++) {

						View imageItem = LayoutInflater.from(context).inflate(R.layout.image_item, null);
						ImageView image = (ImageView) imageItem.findViewById(R.id.thumbnail);
						LinearLayout.LayoutParams lp =
								new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
						lp.setMargins(0, 0, CommonUtils.dpToPx(context, 5), 0);
						image.setLayoutParams(lp);

						ImageLoaderUtils.displayImage(context, ApiUrls.BASE_URL + thumbnailImgUrls[i],
								image, R.mipmap.ic_welcome);

						final int index = i;
						imageItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (imgUrls != null && imgUrls.length > 0) {
									Intent intent = new Intent(context,
											Gallery2Activity.class);
									intent.putExtra("imgUrls", imgUrls);
									intent.putExtra("position", index);
									context.startActivity(intent);
								}
							}
						});

						imageLayout.addView(imageItem);
					}

					moreImageLayout.removeAllViews();
					moreImageLayout.setVisibility(View.GONE);
				}
			} else {

				imageLayout.removeAllViews();
				moreImageLayout.removeAllViews();
				imageLayout.setVisibility(View.GONE);
				moreImageLayout.setVisibility(View.GONE);
			}
		} else {

			imageLayout.removeAllViews();
			moreImageLayout.removeAllViews();
			imageLayout.setVisibility(View.GONE);
			moreImageLayout.setVisibility(View.GONE);
		}

		// The divider below a row is hidden only for the last entry.
		if (position == results.size() - 1) {
			edge.setVisibility(View.INVISIBLE);
		} else {
			edge.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public View createView(int position, ViewGroup parent) {
		// The delete listener below reads the position that bindView stores as the tag of right_wrapper.
		View view = LayoutInflater.from(context).inflate(R.layout.item_single_line_with_edge_delete_swipe,
				parent, false);

		// The SwipeLayout is found by the id getViewType returns, which is the same for every
		// position, and it starts closed.
		final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getViewType(position));
		swipeLayout.close();

		if (editMode == 1) {

			swipeLayout.setSwipeEnabled(true);

			view.findViewById(R.id.right_wrapper).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position comes from the tag set in bindView, so the id belongs to the
					// entry currently bound to this row.
					selectedId = results.get((Integer) v.getTag()).getId();
					confirmDialog.setTitleText("是否删除此赛况");
					confirmDialog.setLeftText("取消");
					confirmDialog.setRightText("确定");
					confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
						}
					});
					confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// deleteResult only starts the request; the dialog and swipe close
							// right away, and the list changes later when the response arrives.
							deleteResult();
							confirmDialog.dismiss();
							swipeLayout.close();
						}
					});
					confirmDialog.show();
				}
			});
		} else {
			swipeLayout.setSwipeEnabled(false);
		}

		return view;
	}

	@Override
	public int getViewType(int position) {
		return R.id.item;
	}

	@Override
	public RealTimeResultBean getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they shift when an earlier entry is removed.
		return position;
	}
}
