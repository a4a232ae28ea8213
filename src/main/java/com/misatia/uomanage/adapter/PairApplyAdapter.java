/*
 * Backs a ListView of pair applications, each row showing two players' score, application count,
 * wins over matches joined and win rate, plus the application time. Three modes decide the row's
 * extra control. Seed mode shows a select or cancel seed action that posts to the server through
 * updateBattleSeed. Replace mode shows whether the entry holds a regular or an alternate slot. The
 * default mode, when a replacement list is non-empty, lets the row open TierlIVReplaceActivity. A
 * successful seed update changes the bean in applyList and calls notifyDataSetChanged, so getView
 * redraws the row with the opposite action.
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

public class PairApplyAdapter extends BaseAdapter {

    private List<TierlIVApplyItemBean> applyList;

    private Context context;

    private boolean seedMode;

    private boolean replaceMode;

    /**
     * This list is passed whole to TierlIVReplaceActivity through a cast to Serializable, so its
     * run-time class must implement Serializable or the cast throws.
     */
    private List<TierlIVApplyItemBean> replaceList;

    private int matchType;

    /**
     * Kept in a field so the left-button listener can dismiss it; each successful update replaces
     * it with a new dialog.
     */
    private MessageDialog2 dialog;

    public PairApplyAdapter(List<TierlIVApplyItemBean> applyList, boolean seedMode, boolean replaceMode, List<TierlIVApplyItemBean> replaceList, int matchType, Context context) {
        this.applyList = applyList;
        this.seedMode = seedMode;
        this.replaceMode = replaceMode;
        this.replaceList = replaceList;
        this.matchType = matchType;
        this.context = context;
    }

    /**
     * Sends the seed choice for one application: seed "1" marks it seeded and "0" unmarks it.
     * Position is the row in applyList that is updated once the server accepts.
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

                // The parent handling runs first, then the exception's message is toasted; the
                // bean is left unchanged, so the row keeps its current action.
                super.onError(e);

                CommonUtils.showToast(context, e.getMessage());

            }

            @Override
            public void onSuccess(String s) {

                // A null or empty response body does nothing at all: no toast, no dialog and no
                // change to the bean.
                if (!TextUtils.isEmpty(s)) {

                    JSONObject jsonObject = null;

                    try {

                        // A body that is not valid JSON leaves jsonObject null, which falls
                        // through to the generic failure toast below.
                        jsonObject = new JSONObject(s);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {

                        // Only status "0" counts as success. optString returns an empty string for
                        // a missing key, so a reply without status shows the msg toast instead.
                        if (jsonObject.optString("status").equals("0")) {

                            String tip = null;

                            // The local bean changes only after the server confirms, and
                            // notifyDataSetChanged makes getView redraw it. A row whose
                            // battle_seed is now "1" shows the cancel action, and one with "0"
                            // shows the select action.
                            if (seed.equals("1")) {

                                tip = "选定种子选手成功";

                                applyList.get(position).setBattle_seed("1");

                                PairApplyAdapter.this.notifyDataSetChanged();

                            } else {

                                tip = "已取消种子选手";

                                applyList.get(position).setBattle_seed("0");

                                PairApplyAdapter.this.notifyDataSetChanged();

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

        if (convertView == null) {

            holder = new ViewHolder();

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applyuser_pair, null);

            holder.score1View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_score1);

            holder.score2View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_score2);

            holder.applies1View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_applies1);

            holder.applies2View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_applies2);

            holder.wins1View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_wins1);

            holder.wins2View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_wins2);

            holder.rate1View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_rate1);

            holder.rate2View = (TextView) view.findViewById(R.id.list_item_applyuser_pair_rate2);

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

        // Player1 is read without a null check, so every bean must carry one. Prefixing "" turns
        // the score into text, so a numeric value is shown rather than taken as a string resource
        // id.
        holder.score1View.setText("" + bean.getPlayer1().getPlayer_score2());

        holder.applies1View.setText(bean.getPlayer1().getTotal_applies());

        // Wins show as victories over matches joined, so 3 and 5 give "3/5"; a winner rate of 60
        // gives "60%".
        holder.wins1View.setText(bean.getPlayer1().getTotal_victories() + "/" + bean.getPlayer1().getTotal_joinnums());

        holder.rate1View.setText(bean.getPlayer1().getWinner_rate() + "%");

        // Player2 may be null; its views are then cleared.
        if (bean.getPlayer2() != null) {

            holder.score2View.setText("" + bean.getPlayer2().getPlayer_score2());

            holder.applies2View.setText(bean.getPlayer2().getTotal_applies());

            holder.wins2View.setText(bean.getPlayer2().getTotal_victories() + "/" + bean.getPlayer2().getTotal_joinnums());

            holder.rate2View.setText(bean.getPlayer2().getWinner_rate() + "%");

        } else {

            // Clearing is needed because a recycled row may still show the previous pair's second
            // player.
            holder.score2View.setText("");

            holder.applies2View.setText("");

            holder.wins2View.setText("");

            holder.rate2View.setText("");

        }

        holder.timeView.setText(bean.getApply_time());

        // Seed mode hides the position label and shows the seed control. Because of the branch
        // order, seedMode takes priority over replaceMode when both are true.
        if (seedMode) {

            holder.positionView.setVisibility(View.GONE);

            holder.layout.setVisibility(View.VISIBLE);

            // A null battle_seed counts as not seeded. The listener is set on every bind so it
            // captures this row's bean and position, and it sends the opposite of the current
            // state.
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

                        // The list is checked again when the label is clicked; if it is empty by
                        // then, the click does nothing.
                        if (replaceList != null && replaceList.size() > 0) {

                            Intent intent = new Intent(context, TierlIVReplaceActivity.class);
                            // The extras carry the whole candidate list, the match type given to
                            // the constructor and this row's application id.
                            intent.putExtra("normalsList", (Serializable) replaceList);
                            intent.putExtra("match_type", matchType);
                            intent.putExtra("a_id", bean.getA_id());
                            context.startActivity(intent);

                        }

                    }
                });

            }

        }

        return convertView;
    }

    /**
     * Caches each inflated row's child views. positionView, layout and the seed views serve all
     * three display modes.
     */
    private class ViewHolder {

        public TextView score1View;

        public TextView score2View;

        public TextView applies1View;

        public TextView applies2View;

        public TextView wins1View;

        public TextView wins2View;

        public TextView rate1View;

        public TextView rate2View;

        public TextView timeView;

        public TextView positionView;

        public RelativeLayout layout;

        public ImageView imageView;

        public TextView actionView;

    }

}
