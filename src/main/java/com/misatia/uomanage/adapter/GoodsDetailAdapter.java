/*
 * Lists at most the first two items of an order in a ListView, with each row showing name,
 * formatted price and quantity. Rows are reused through a ViewHolder kept in the view tag. Tapping
 * any row calls the single OnDetailClickListener with no position.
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
import com.misatia.uomanage.bean.OrderDetail;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

public class GoodsDetailAdapter extends BaseAdapter {

    private List<OrderDetail> details;
    private OnDetailClickListener listener;

    public GoodsDetailAdapter(Context context, List<OrderDetail> details, OnDetailClickListener listener) {
        LayoutInflater.from(context);
        this.details = details;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        // Caps the row count at two. For example, five details give two rows, one detail gives one
        // row, and an empty list gives none.
        return this.details.size() <= 2 ? this.details.size() : 2;
    }

    @Override
    public Object getItem(int position) {
        return this.details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null view means inflate a new row; otherwise the holder stored in the tag is reused
        // and its texts are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetail detail = details.get(position);
        holder.tvName.setText(detail.name);
        // For example, a price that formatMoney renders as "12.50" is shown as "¥12.50".
        holder.tvPrice.setText("¥"+ TextFormatUtils.formatMoney(detail.price));
        // For example, a count of 3 is shown as "x3".
        holder.tvAmout.setText("x"+ detail.count);

        // The whole row reports the same callback with no position, so every row leads to the same
        // action.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick();
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_amout)
        TextView tvAmout;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        /**
         * Fills the four fields from the row view; a missing id fails when the row is first
         * inflated.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDetailClickListener {
        void onDetailClick();
    }
}
