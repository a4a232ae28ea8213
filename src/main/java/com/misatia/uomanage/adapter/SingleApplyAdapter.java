/*
 * Backs a ListView of single-player applications, each row showing the player's score, application
 * count, wins over matches joined, win rate and application time. A seed flag, a replace flag and
 * a replacement list choose the row's extra control: a seed select or cancel action that calls
 * updateBattleSeed, a regular or alternate slot label, or a label that opens
 * TierlIVReplaceActivity. updateBattleSeed posts to the server and, on a status "0" reply, flips
 * the bean's battle_seed and calls notifyDataSetChanged so getView redraws the row.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.misatia.uomanage.dialog.MessageDialog2;
import com.misatia.uomanage.tierIiv.TierlIVReplaceActivity;
import com.misatia.uomanage.util.CommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleApplyAdapter extends BaseAdapter {

    private List<TierlIVApplyItemBean> applyList;

    private Context context;

    private boolean seedMode;

    private boolean replaceMode;

    /**
     * This list is handed whole to TierlIVReplaceActivity through a cast to Serializable, so its
     * run-time class must implement Serializable or the cast throws.
     */
    private List<TierlIVApplyItemBean> replaceList;

    private int matchType;

    /**
     * Held in a field so the left-button listener can dismiss it; every successful update creates
     * a new dialog here.
     */
    private MessageDialog2 dialog;

    public SingleApplyAdapter(List<TierlIVApplyItemBean> applyList, boolean seedMode, boolean replaceMode, List<TierlIVApplyItemBean> replaceList, int matchType, Context context) {
        this.applyList = applyList;
        this.seedMode = seedMode;
        this.replaceMode = replaceMode;
        this.replaceList = replaceList;
        this.matchType = matchType;
        this.context = context;
    }

    /**
     * Posts the seed choice for one application, where "1" seeds it and "0" unseeds it. Position
     * picks the applyList entry that is changed once the server reports success.
     */
    private void updateBattleSeed(String aid, String matchId, final String seed, final int position) {

        HashMap<String, String> params = new HashMap<>();

        params.put("id", aid);
        params.put("seed", seed);
        params.put("match_id", matchId);

        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("catf/server/setSeedPlayer.do");
        request.params(params);

        request.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, "发布中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {

                // After the parent handling, the error message is toasted and the bean is left
                // unchanged.
                super.onError(e);

                CommonUtils.showToast(context, e.getMessage());

            }

            @Override
            public void onSuccess(String s) {

                // A null or empty body is ignored without any toast or dialog.
                if (!TextUtils.isEmpty(s)) {

                    JSONObject jsonObject = null;

                    try {

                        // Unparsable JSON leaves jsonObject null, which leads to the generic
                        // failure toast below.
                        jsonObject = new JSONObject(s);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {

                        // Only status "0" is success; any other status, including a missing one
                        // that optString reads as "", toasts the server's msg.
                        if (jsonObject.optString("status").equals("0")) {

                            String tip = null;

                            // The bean is changed only after the server confirms. For example, a
                            // row showing the cancel action sends "0", and on success battle_seed
                            // becomes "0", so the redraw shows the select action.
                            if (seed.equals("1")) {

                                tip = "选定种子选手成功";

                                applyList.get(position).setBattle_seed("1");

                                SingleApplyAdapter.this.notifyDataSetChanged();

                            } else {

                                tip = "已取消种子选手";

                                applyList.get(position).setBattle_seed("0");

                                SingleApplyAdapter.this.notifyDataSetChanged();

                            }

                            dialog = new MessageDialog2(context);

                            dialog.setContentText(tip);

                            dialog.setOnLeftClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        } else {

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
    public int getCount() {
        return applyList.size();
    }

    @Override
    public TierlIVApplyItemBean getItem(int position) {
        return applyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Without a view to recycle, a row is inflated and its child views are cached in a new
        // holder stored as its tag.
        if (convertView == null) {

            holder = new ViewHolder();

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applyuser, null);

            holder.scoreView = (TextView) view.findViewById(R.id.list_item_applyuser_score);

            holder.appliesView = (TextView) view.findViewById(R.id.list_item_applyuser_applies);

            holder.winsView = (TextView) view.findViewById(R.id.list_item_applyuser_wins);

            holder.rateView = (TextView) view.findViewById(R.id.list_item_applyuser_rate);

            holder.timeView = (TextView) view.findViewById(R.id.list_item_applyuser_time);

            holder.positionView = (TextView) view.findViewById(R.id.list_item_applyuser_position);

            holder.layout = (RelativeLayout) view.findViewById(R.id.list_item_applyuser_seed);

            holder.imageView = (ImageView) view.findViewById(R.id.list_item_applyuser_seed_image);

            holder.actionView = (TextView) view.findViewById(R.id.list_item_applyuser_seed_action);

            view.setTag(holder);

            convertView = view;

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        final TierlIVApplyItemBean bean = applyList.get(position);

        // This single-entry row shows player_score1. The "" prefix turns the score into text, so a
        // numeric value is not taken as a string resource id.
        holder.scoreView.setText("" + bean.getPlayer1().getPlayer_score1());

        holder.appliesView.setText(bean.getPlayer1().getTotal_applies());

        // Wins render as victories over matches joined, for example "3/5"; a winner rate of 60
        // shows as "60%".
        holder.winsView.setText(bean.getPlayer1().getTotal_victories() + "/" + bean.getPlayer1().getTotal_joinnums());

        holder.rateView.setText(bean.getPlayer1().getWinner_rate() + "%");

        holder.timeView.setText(bean.getApply_time());

        // Seed mode takes priority over replaceMode because of the branch order. It hides the
        // position label and reveals the seed control.
        if (seedMode) {

            holder.positionView.setVisibility(View.GONE);

            holder.layout.setVisibility(View.VISIBLE);

            // A null battle_seed counts as unseeded. The click listener is rebound on each call so
            // it uses this row's bean and position and sends the opposite seed value.
            if (bean.getBattle_seed() != null && bean.getBattle_seed().equals("1")) {

                holder.actionView.setText("取消");

                holder.imageView.setBackgroundResource(R.drawable.btn_seed_cancel);

                holder.actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBattleSeed(bean.getA_id(), bean.getMatch_id(), "0", position);
                    }
                });

            } else {

                holder.actionView.setText("选定");

                holder.imageView.setBackgroundResource(R.drawable.btn_seed_seed);

                holder.actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBattleSeed(bean.getA_id(), bean.getMatch_id(), "1", position);
                    }
                });

            }

        } else if (replaceMode) {

            holder.positionView.setVisibility(View.VISIBLE);

            holder.positionView.setBackgroundResource(R.drawable.line_btn_blue);

            // Apply type "1" shows the regular-slot label; null or any other value shows the
            // alternate label.
            if (bean.getApply_type() != null && bean.getApply_type().equals("1")) {

                holder.positionView.setText("正位");

            } else {

                holder.positionView.setText("候补");

            }

        } else {

            // With a null or empty replacement list, the position label is neither made visible
            // nor given a listener here.
            if (replaceList != null && replaceList.size() > 0) {

                holder.positionView.setVisibility(View.VISIBLE);

                holder.positionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click sends the whole candidate list, the constructor's match type
                        // and this row's application id to TierlIVReplaceActivity.
                        Intent intent = new Intent(context, TierlIVReplaceActivity.class);
                        intent.putExtra("normalsList", (Serializable) replaceList);
                        intent.putExtra("match_type", matchType);
                        intent.putExtra("a_id", bean.getA_id());
                        context.startActivity(intent);
                    }
                });

            }

        }

        return convertView;
    }

    private class ViewHolder {

        public TextView scoreView;

        public TextView appliesView;

        public TextView winsView;

        public TextView rateView;

        public TextView timeView;

        public TextView positionView;

        public RelativeLayout layout;

        public ImageView imageView;

        public TextView actionView;

    }

}
