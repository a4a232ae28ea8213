/*
 * Lists single-player applications in item_tierlivapply_singleplayer rows showing the order,
 * avatar, name and level of player 1. Tapping the avatar opens TierlIVPersonalDateActivity with
 * the player's mobile number under the "player_mobile" extra. Views are cached in
 * SinglePlayerViewHolder through the view tag. Each bind rewrites every field and the click
 * listener.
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

public class TierlIVSinglePlayerAdapter extends BaseAdapter {
    private List<TierlIVApplyItemBean> items;
    private Context context;

    public TierlIVSinglePlayerAdapter(List<TierlIVApplyItemBean> items, boolean hasMorePre, boolean hasMoreNext,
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
        SinglePlayerViewHolder singlePlayerViewHolder;
        // Child views are found once, at inflation; a recycled row returns its holder from the
        // tag.
        if (null == convertView) {
            singlePlayerViewHolder = new SinglePlayerViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_tierlivapply_singleplayer, null);
            singlePlayerViewHolder.applyOrderText = (TextView) convertView
                    .findViewById(R.id.tv_tierlivapply_rank_order);
            singlePlayerViewHolder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.civ_tierlivapply_rank);
            singlePlayerViewHolder.levelText = (TextView) convertView
                    .findViewById(R.id.tv_tierlivapply_rank_level);
            singlePlayerViewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_tierlivapply_rank_name);

            convertView.setTag(singlePlayerViewHolder);
        } else {
            singlePlayerViewHolder = (SinglePlayerViewHolder) convertView.getTag();
        }

        // Declared final so the avatar listener can capture it; getPlayer1 must not return null,
        // since it is dereferenced below and in the listener.
        final TierlIVApplyItemBean apply = items.get(position);
        // 排名
        singlePlayerViewHolder.applyOrderText.setText(apply.getApply_order());
        // 球手头像
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + apply.getPlayer1().getPlayer_head(),
                singlePlayerViewHolder.avatar, R.drawable.hole_rank_logo);
        // 姓名
        singlePlayerViewHolder.nameText.setText(apply.getPlayer1().getPlayer_name());
        // 段位
        singlePlayerViewHolder.levelText.setText("LV" + apply.getPlayer1().getPlayer_level());
        // 点击头像
        singlePlayerViewHolder.avatar.setOnClickListener(new OnClickListener() {

            // A new listener is set on every bind, so a reused row opens the player of the entry
            // it now shows.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TierlIVPersonalDateActivity.class);
                // The player's mobile number is passed under "player_mobile", the same key the
                // pair adapter uses.
                intent.putExtra("player_mobile", apply.getPlayer1().getPlayer_mobile());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Views found once at inflation and reused through the view tag.
     */
    private class SinglePlayerViewHolder {
        public TextView applyOrderText; // 排名
        public CircleImageView avatar; // 头像
        public TextView levelText; // 段位
        public TextView nameText; // 姓名
    }

}
