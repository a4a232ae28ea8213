/*
 * Shows a ranked list of applications, one item_tierlivapply_rank row per TierlIVApplyItemBean,
 * using only the first player of each entry. The rank number comes from the list position and not
 * from the bean, so the list order defines the ranking. Views are cached in RankViewHolder through
 * the view tag. The selected state of the mark view follows each bean's isSelect flag.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.CircleImageView;

import java.util.List;

public class TierlIVApplyRankAdapter extends BaseAdapter {
    /**
     * Must be non-null: getCount, getItem and getView use it without a check.
     */
    private List<TierlIVApplyItemBean> items;
    private Context context ;

    public TierlIVApplyRankAdapter(List<TierlIVApplyItemBean> items, Context context){
        this.items=items;
        this.context = context;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TierlIVApplyItemBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder rankViewHolder;
        // New rows are inflated and their views cached; recycled rows reuse the holder in the tag.
        if(null == convertView){
            rankViewHolder = new RankViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_tierlivapply_rank, null);
            rankViewHolder.rankText =(TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_order);
            rankViewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.civ_tierlivapply_rank);
            rankViewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_score);
            rankViewHolder.applyTimeText = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_time);
            rankViewHolder.levelText = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_level);
            rankViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_tierlivapply_rank_name);
            rankViewHolder.selectMark = (TextView) convertView.findViewById(R.id.tv_tierlivapply_mark);
            convertView.setTag(rankViewHolder);
        }else{
            rankViewHolder = (RankViewHolder)convertView.getTag();
        }

        // getPlayer1 must not return null; it is dereferenced for the avatar, name, score and
        // level.
        TierlIVApplyItemBean itemBean =items.get(position);
        // 球手头像
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + itemBean.getPlayer1().getPlayer_head(),
                rankViewHolder.avatar, R.drawable.hole_rank_logo);
        // position + 1 is added before the string is joined, so position 4 shows "5", not "41".
        rankViewHolder.rankText.setText(position+1 +"");
        rankViewHolder.nameText.setText(itemBean.getPlayer1().getPlayer_name());
        // Appending "" turns the score into text; passing a bare int to setText would be taken as
        // a string resource id.
        rankViewHolder.scoreText.setText(itemBean.getPlayer1().getPlayer_score1()+"");
        rankViewHolder.applyTimeText.setText(itemBean.getApply_time());
        // Example: level 3 shows "LV3".
        rankViewHolder.levelText.setText("LV"+itemBean.getPlayer1().getPlayer_level());
        // The selected state is set both ways, so a recycled row never keeps the previous entry's
        // mark.
        if(itemBean.isSelect()){
            rankViewHolder.selectMark.setSelected(true);
        }else {
            rankViewHolder.selectMark.setSelected(false);
        }

        return convertView;
    }

    private class RankViewHolder {
        public TextView rankText;
        public CircleImageView avatar;
        public TextView scoreText;
        public TextView applyTimeText;
        public TextView levelText;
        public TextView nameText;
        public TextView selectMark;

    }

}
