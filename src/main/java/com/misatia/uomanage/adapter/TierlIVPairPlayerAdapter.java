/*
 * Lists applications as pairs of players in item_tierlivapply_pairplayer rows. Each row shows
 * avatar, name and level for player 1 and, when present, for player 2. Tapping either avatar opens
 * TierlIVPersonalDateActivity with that player's mobile number in the "player_mobile" extra. Rows
 * are reused through PairPlayerViewHolder in the view tag. The second slot is reset to a default
 * avatar and empty text when an entry has no second player.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.misatia.uomanage.tierIiv.TierlIVPersonalDateActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.CircleImageView;

import java.util.List;

public class TierlIVPairPlayerAdapter extends BaseAdapter {
    private List<TierlIVApplyItemBean> items;
    private Context context;

    public TierlIVPairPlayerAdapter(List<TierlIVApplyItemBean> items, boolean hasMorePre, boolean hasMoreNext,
            List<TierlIVApplyItemBean> pullDownItems, int pullDownPositon, Context context) {
        // Must be non-null: getCount, getItem and getView use it without a check.
        this.items = items;
        this.context = context;
    }

    @Override
    public TierlIVApplyItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PairPlayerViewHolder pairPlayerViewHolder;
        // Views are looked up once, when the row is inflated; recycled rows reuse the cached
        // holder.
        if (null == convertView) {
            pairPlayerViewHolder = new PairPlayerViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tierlivapply_pairplayer, null);
            TextView applyOrderText = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_order);
            pairPlayerViewHolder.avatar1 = (CircleImageView) convertView.findViewById(R.id.civ_tierlivapply_pairplayers_avatar1);
            pairPlayerViewHolder.levelText1 = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_level1);
            pairPlayerViewHolder.nameText1 = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_name1);

            pairPlayerViewHolder.avatar2 = (CircleImageView) convertView.findViewById(R.id.civ_tierlivapply_pairplayers_avatar2);
            pairPlayerViewHolder.levelText2 = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_level2);
            pairPlayerViewHolder.nameText2 = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_name2);

            convertView.setTag(pairPlayerViewHolder);
        } else {
            pairPlayerViewHolder = (PairPlayerViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners can capture this row's entry; player 1 must not be
        // null.
        final TierlIVApplyItemBean apply = items.get(position);
        // 球手头像
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + apply.getPlayer1().getPlayer_head(),
                pairPlayerViewHolder.avatar1, R.drawable.hole_rank_logo);
        // 姓名
        pairPlayerViewHolder.nameText1.setText(apply.getPlayer1().getPlayer_name());
        // 段位
        pairPlayerViewHolder.levelText1.setText("LV" + apply.getPlayer1().getPlayer_level());

        // Player 2 is optional; it is filled only when present.
        if(apply.getPlayer2()!=null){
                    // 球手头像
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + apply.getPlayer2().getPlayer_head(),
                    pairPlayerViewHolder.avatar2, R.drawable.hole_rank_logo);
                    // 姓名
            pairPlayerViewHolder.nameText2.setText(apply.getPlayer2().getPlayer_name());
            // 段位
            pairPlayerViewHolder.levelText2.setText("LV" + apply.getPlayer2().getPlayer_level());
        } else {
            // Without a second player the slot is reset to the default avatar and blank text, so a
            // recycled row does not show the previous entry's partner.
            pairPlayerViewHolder.avatar2.setImageResource(R.mipmap.default_avatar);
            pairPlayerViewHolder.nameText2.setText("");
            pairPlayerViewHolder.levelText2.setText("");
        }

        // 点击头像
        pairPlayerViewHolder.avatar1.setOnClickListener(new OnClickListener() {

            // Listeners are replaced on every bind, so a recycled row's avatar opens the player of
            // the entry now shown.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TierlIVPersonalDateActivity.class);
                // The target activity receives the player's mobile number under the key
                // "player_mobile".
                intent.putExtra("player_mobile", apply.getPlayer1().getPlayer_mobile());
                context.startActivity(intent);
            }
        });
        pairPlayerViewHolder.avatar2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 没有第二名球手时不跳转
                if (apply.getPlayer2() == null) {
                    // With no second player, a tap on the second avatar does nothing, because the
                    // player would otherwise be dereferenced while null.
                    return;
                }
                Intent intent = new Intent(context, TierlIVPersonalDateActivity.class);
                intent.putExtra("player_mobile", apply.getPlayer2().getPlayer_mobile());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Cached views for both player slots of a row.
     */
    private class PairPlayerViewHolder {
        public CircleImageView avatar1; // 头像
        public TextView levelText1; // 段位
        public TextView nameText1; // 姓名
        public CircleImageView avatar2; // 头像
        public TextView levelText2; // 段位
        public TextView nameText2; // 姓名
    }

}
