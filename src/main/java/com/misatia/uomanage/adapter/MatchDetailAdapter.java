/*
 * Shows a swipeable list of live-match posts, each with optional text, a creation time and up to
 * two rows of thumbnail images that open a gallery when tapped. createView builds a row and, when
 * swipeMode is 1, wires its delete button. bindView fills the row for a position and stores that
 * position as the delete button's tag. A delete click reads the tag to set detailId and asks for
 * confirmation through one shared dialog. deleteDetail then posts that id, and on a "0" status it
 * removes the matching entry from the items list that the adapter shares with its caller.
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
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailAdapter extends SwipeItemAdapter {

    private List<RealTimeResultBean> items;
    private Context context;
    private String detailId;


    /**
     * One dialog serves every row, so each delete click resets its title, button texts and
     * listeners before showing it.
     */
    public ConfirmDialogAlt confirmDialog;

    /**
     * Thumbnails are squares a quarter of this width on each side; on a 1080 px wide screen that
     * is 270 by 270 px.
     */
    private int screenWidth;

    /**
     * A value of 1 enables swiping and the delete button; any other value turns swiping off.
     */
    private int swipeMode;

    public MatchDetailAdapter(List<RealTimeResultBean> items, Context context, int swipeMode) {

        this.items = items;
        this.swipeMode = swipeMode;
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        this.context = context;

        //构建确认框
        confirmDialog = new ConfirmDialogAlt(context);

        screenWidth = CommonUtils.getScreenWidth(context);
    }

    /**
     * 删除赛事实况
     */
    private void deleteDetail() {
        // Only a status of "0" removes the posted id's entry and refreshes the list. An empty
        // response, or any other status, leaves the list unchanged and shows no message. Only a
        // body that fails to parse as JSON shows the failure toast.
        HashMap<String, String> params = new HashMap<String, String>();

        // Copied to a final local so that the response handler matches the id that was posted,
        // even if another delete click changes detailId before the reply arrives.
        final String id = detailId;
        params.put("detailId", id);

        EasyHttp.post("deleteMatchsImageDetail.do")
                .params(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // Network or API errors show the library's message and leave the list
                        // unchanged.
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        if (!TextUtils.isEmpty(t)) {

                            JSONObject object = null;
                            try {
                                object = new JSONObject(t);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (object != null) {

                                // optString gives an empty string when status is missing, so such
                                // a reply does not count as a success.
                                if (object.optString("status").equals("0")) {
                                    // The entry is found by id rather than by position, because
                                    // the rows may have shifted since the dialog opened; only the
                                    // first match is removed.
                                    for (int i = 0; i < items.size(); i++) {
                                        if (TextUtils.equals(id, items.get(i).getId())) {
                                            items.remove(i);
                                            break;
                                        }
                                    }
                                    notifyDataSetChanged();

                                }
                            } else {
                                String message = "请求失败";

                                CommonUtils.showToast(context, message);
                            }
                        }
                    }

                });

    }

    @Override
    public void bindView(final int position, View v) {

        RealTimeResultBean bean = items.get(position);
        // The delete click listener set in createView reads this tag back to find its item, so it
        // is set on each bind to match the row being shown.
        v.findViewById(R.id.delButton).setTag(position);

        TextView contentText = v.findViewById(R.id.contentText);
        LinearLayout imgs1Layout = (LinearLayout) v.findViewById(R.id.firstImgsLayout);
        LinearLayout imgs2Layout = (LinearLayout) v.findViewById(R.id.secondImgsLayout);

        TextView createTimeText = (TextView) v.findViewById(R.id.dateText);
        View divider = v.findViewById(R.id.divider);

        // Both branches set the text and the visibility, so no content from an earlier bind stays
        // in the view.
        if (bean.getContent() != null && !"".equals(bean.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(bean.getContent());
        } else {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        }

        createTimeText.setText(bean.getCreateTime());

        if (bean.getImgs() != null && !"".equals(bean.getImgs())) {

            // imgs holds the full-size paths and thumbnailImgs the matching thumbnails, both
            // comma-separated. Thumbnail i is shown for image i, so thumbnailImgs needs at least
            // as many entries as imgs.
            final String imgUrls[] = bean.getImgs().split(",");
            String smallImgUrls[] = bean.getThumbnailImgs().split(",");

            if (imgUrls != null && imgUrls.length > 0) {

                // More than three images are split across two rows, with indices 0 to 2 in the
                // first row and the rest in the second. With five images, the first row shows 0, 1
                // and 2 and the second shows 3 and 4.
                if (imgUrls.length > 3) {

                    //第一排点击图片进入图片相册

                    imgs1Layout.removeAllViews();
                    // The old thumbnails are removed first so that views don't pile up when the
                    // row is bound again.
                    imgs1Layout.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 3; i++) {

                        View view = LayoutInflater.from(context).inflate(R.layout.match_imgs_layout, null);

                        ImageView imageView = view.findViewById(R.id.image);
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(screenWidth / 4,
                                        screenWidth / 4);
                        // Each thumbnail gets a 5 dp gap on its right.
                        params.setMargins(0, 0, CommonUtils.dpToPx(context, 5.0F), 0);

                        imageView.setLayoutParams(params);

                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + smallImgUrls[i], imageView, R.mipmap.ic_empty_photo);

                        // Captured so that a click opens the gallery at this image; the full
                        // imgUrls array is passed, so the gallery can page through all of this
                        // post's images.
                        final int index = i;

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (imgUrls != null && imgUrls.length > 0) {

                                    Intent intent = new Intent(context, Gallery2Activity.class);
                                    intent.putExtra("imgUrls", imgUrls);
                                    intent.putExtra("position", index);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        imgs1Layout.addView(view);

                    }

                    //第二排点击图片进入图片相册

                    imgs2Layout.removeAllViews();
                    imgs2Layout.setVisibility(View.VISIBLE);

                    // The index carries on from 3, so the thumbnail lookup and the gallery
                    // position stay in line with the full array.
                    for (int i = 3; i < imgUrls.length; i++) {

                        View view = LayoutInflater.from(context).inflate(R.layout.match_imgs_layout, null);

                        ImageView imageView = view.findViewById(R.id.image);
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(screenWidth / 4,
                                        screenWidth / 4);
                        params.setMargins(0, 0, CommonUtils.dpToPx(context, 5.0F), 0);

                        imageView.setLayoutParams(params);

                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + smallImgUrls[i], imageView, R.mipmap.ic_empty_photo);

                        final int index = i;

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (imgUrls != null && imgUrls.length > 0) {

                                    Intent intent = new Intent(context, Gallery2Activity.class);
                                    intent.putExtra("imgUrls", imgUrls);
                                    intent.putExtra("position", index);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        imgs2Layout.addView(view);

                    }

                } else {  //第一排点击图片进入图片相册

                    imgs1Layout.removeAllViews();
                    imgs1Layout.setVisibility(View.VISIBLE);

                    // Three or fewer images fit in the first row, so the second row is emptied and
                    // hidden.
                    for (int i = 0; i < imgUrls.length; i++) {

                        View view = LayoutInflater.from(context).inflate(R.layout.match_imgs_layout, null);

                        ImageView imageView = view.findViewById(R.id.image);
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(screenWidth / 4,
                                        screenWidth / 4);
                        params.setMargins(0, 0, CommonUtils.dpToPx(context, 5.0F), 0);

                        imageView.setLayoutParams(params);

                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + smallImgUrls[i], imageView, R.mipmap.ic_empty_photo);

                        final int index = i;

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (imgUrls != null && imgUrls.length > 0) {

                                    Intent intent = new Intent(context, Gallery2Activity.class);
                                    intent.putExtra("imgUrls", imgUrls);
                                    intent.putExtra("position", index);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        imgs1Layout.addView(view);

                    }

                    imgs2Layout.removeAllViews();
                    imgs2Layout.setVisibility(View.GONE);

                }
            } else {
                imgs1Layout.removeAllViews();
                imgs2Layout.removeAllViews();

                imgs1Layout.setVisibility(View.GONE);
                imgs2Layout.setVisibility(View.GONE);

            }
        } else {
            // A post with no images has both rows emptied and hidden.
            imgs1Layout.removeAllViews();
            imgs2Layout.removeAllViews();

            imgs1Layout.setVisibility(View.GONE);
            imgs2Layout.setVisibility(View.GONE);

        }

        // The last row hides its divider with INVISIBLE, which keeps its space in the layout;
        // every other row shows it.
        if (position == items.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public View createView(final int position, ViewGroup parent) {

        // Inflated against the parent with attachToRoot false, so the layout's own parameters
        // apply without adding the view yet.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_img, parent, false);

        // getViewType returns the swipe layout's id, so this lookup finds the row's SwipeLayout.
        final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getViewType(position));

        swipeLayout.close();

        if (swipeMode == 1) {

            swipeLayout.setSwipeEnabled(true);

            view.findViewById(R.id.delButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stored on the adapter so that deleteDetail knows which entry to remove.
                    detailId = items.get((Integer) v.getTag()).getId();

                    confirmDialog.setTitleText("是否删除此条");
                    confirmDialog.setLeftText("取消");
                    confirmDialog.setRightText("确定");

                    // The left button only dismisses the dialog; nothing is deleted and this
                    // listener does not close the row.
                    confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            confirmDialog.dismiss();
                        }
                    });
                    // The listener captures this row's swipeLayout, so the swiped row is closed
                    // once the request is sent. deleteDetail is asynchronous, so the list changes
                    // only when the reply arrives.
                    confirmDialog.setOnRightClickListeners(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            deleteDetail();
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
    public int getCount() {
        return items.size();
    }

    @Override
    public RealTimeResultBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getViewType(int position) {
        return R.id.swipeLayout;
    }

    /**
     * Ids are positions, so they shift when an item is deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
