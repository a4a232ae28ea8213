/*
 * Binds registration entries to list rows. Each row shows the applying player's avatar, name,
 * score and level, an optional partner with the same fields, the application time and a selected
 * mark. getView reuses each row's ApplyViewHolder from its tag and refills it from the bean at
 * that position. The mark's selected state mirrors the bean's isSelect flag.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.CircleImageView;

import java.util.List;

/**
 * Tierl-IV Apply List Adapter
 *
 */
public class TierlIVApplyAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in. It must not be null, because getCount and getItem call it
     * directly.
     */
    private List<TierlIVApplyItemBean> applies;

    public TierlIVApplyAdapter(List<TierlIVApplyItemBean> applies, Context context) {
        this.applies = applies;
        this.context = context;
    }

    @Override
    public TierlIVApplyItemBean getItem(int i) {
        return applies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return applies.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ApplyViewHolder holder;
        // Views are looked up only for a fresh row. A recycled row takes its holder from the tag,
        // so every bound field is set again below.
        if (view == null) {
            holder = new ApplyViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tierl_iv_apply_item, null);
            TextView player1SexImage = (TextView) view.findViewById(R.id.player1_sex_image);
            holder.applicantHead = (CircleImageView) view.findViewById(R.id.tierl_iv_player1_head);
            holder.player1ScoreText = (TextView) view.findViewById(R.id.tierl_iv_player1_score1);
            holder.player1LevelText = (TextView) view.findViewById(R.id.tierl_iv_player1_level);
            holder.player1NameText = (TextView) view.findViewById(R.id.player1_name);
            holder.partnerHead = (CircleImageView) view.findViewById(R.id.tierl_iv_player2_head);
            holder.partnerScoreText = (TextView) view.findViewById(R.id.tierl_iv_player2_score1);
            holder.partnerLevelText = (TextView) view.findViewById(R.id.tierl_iv_player2_level);
            holder.partnerNameText = (TextView) view.findViewById(R.id.player2_name);
            holder.applyTimeText = (TextView) view.findViewById(R.id.apply_time);
            holder.selectedMark = (TextView) view.findViewById(R.id.selected_mark);
            RelativeLayout delAttachmentLayout = (RelativeLayout) view.findViewById(R.id.accent_delete);
            ImageView sexReverseImage = (ImageView) view.findViewById(R.id.ic_sex_reverse);
            TextView deleteAttachmentText = (TextView) view.findViewById(R.id.tv_delete_accent);
            view.setTag(holder);
        } else {
            holder = (ApplyViewHolder) view.getTag();
        }
        TierlIVApplyItemBean apply = applies.get(position);

        // Player1 is read without a null check, so every entry needs a first player. The score
        // becomes text by appending an empty string, and the level gets the LV prefix, so level 3
        // shows LV3.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + apply.getPlayer1().getPlayer_head(), holder.applicantHead, R.drawable.default_user_head);
        holder.player1NameText.setText(apply.getPlayer1().getPlayer_name());
        holder.player1ScoreText.setText(apply.getPlayer1().getPlayer_score1()+"");
        holder.player1LevelText.setText("LV"+apply.getPlayer1().getPlayer_level());
        // The partner is optional. When it is absent, each partner field is reset to the default
        // avatar or empty text, so a recycled row does not show the previous partner.
        if(apply.getPlayer2() != null) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + apply.getPlayer2().getPlayer_head(), holder.partnerHead, R.drawable.default_user_head);
            holder.partnerNameText.setText(apply.getPlayer2().getPlayer_name());
            holder.partnerScoreText.setText(apply.getPlayer2().getPlayer_score1()+"");
            holder.partnerLevelText.setText("LV"+apply.getPlayer2().getPlayer_level());
        } else {
            holder.partnerHead.setImageResource(R.drawable.default_user_head);
            holder.partnerNameText.setText("");
            holder.partnerScoreText.setText("");
            holder.partnerLevelText.setText("");
        }

        holder.applyTimeText.setText(apply.getApply_time());
        // Selection is set both ways on every bind, because a recycled mark would otherwise keep
        // the selected state of the row it showed before.
        if(apply.isSelect()) {
            holder.selectedMark.setSelected(true);
        } else {
            holder.selectedMark.setSelected(false);
        }

        return view;
    }

    /**
     * Holds one row's player, partner, time and mark views so that findViewById runs only when a
     * row is inflated.
     */
    private class ApplyViewHolder {
        public CircleImageView applicantHead;
        public TextView player1ScoreText;
        public TextView player1LevelText;
        public TextView player1NameText;
        public CircleImageView partnerHead;
        public TextView partnerScoreText;
        public TextView partnerLevelText;
        public TextView partnerNameText;
        public TextView applyTimeText;
        public TextView selectedMark;
    }
}
