/*
 * Lists ranking records, one row each, with a mode label chosen by row position and six bean
 * fields copied into text views. Rows alternate background colours by position parity and reuse
 * views through the tagged ViewHolder. The mode string set by setMode only changes the label of
 * the row at position 4.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TrainRankBean;

import java.util.List;

public class TrainRankingAdapter extends BaseAdapter {
    private List<TrainRankBean> ranks;
    private Context context;
    /**
     * Starts as "3" and is compared only at position 4, where "3" picks one label and any other
     * value, null included, picks the other.
     */
    private String mode = "3";

    public TrainRankingAdapter(Context context, List<TrainRankBean> ranks) {
        LayoutInflater.from(context);
        this.ranks = ranks;
        this.context = context;
    }

    /**
     * Does not refresh the list itself; the new mode shows once position 4 is bound again.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_ranking, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Even positions get the write_item colour and odd ones gray_backgroud, so position 3 gets
        // gray_backgroud and position 4 gets write_item.
        if (position % 2 == 0) {
            viewHolder.llItem.setBackgroundColor(context.getResources().getColor(R.color.write_item));
        } else {
            viewHolder.llItem.setBackgroundColor(context.getResources().getColor(R.color.gray_backgroud));
        }
        TrainRankBean bean = ranks.get(position);
        // Positions 0 to 3 each have a fixed label; positions above 4 match no case and leave
        // tvMode as it was, so a recycled view keeps its previous label.
        switch (position) {
            case 0:
                viewHolder.tvMode.setText("直线");
                break;
            case 1:
                viewHolder.tvMode.setText("斜线");
                break;
            case 2:
                viewHolder.tvMode.setText("发球");
                break;
            case 3:
                viewHolder.tvMode.setText("分点\n击球");
                break;
            case 4:
                if ("3".equals(mode)) {
                    viewHolder.tvMode.setText("游戏");
                } else {
                    viewHolder.tvMode.setText("全区域");
                }
                break;
        }
        // The six bean fields go straight to setText with no formatting.
        viewHolder.tvStadiumRank.setText(bean.pgrank);
        viewHolder.tvRank.setText(bean.allrank);
        viewHolder.tvIntergral.setText(bean.integral);
        viewHolder.tvLevel.setText(bean.level);
        viewHolder.tvDoublehit.setText(bean.maxBat);
        viewHolder.tvMaxballSpeed.setText(bean.maxSpeed);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.tv_stadiumRank)
        TextView tvStadiumRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_intergral)
        TextView tvIntergral;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_doublehit)
        TextView tvDoublehit;
        @BindView(R.id.tv_maxballSpeed)
        TextView tvMaxballSpeed;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
