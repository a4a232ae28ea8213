/*
 * Lists SignRepayListBean repayments as read-only rows of update time and amount. getView reuses a
 * recycled row through its tagged ViewHolder and rewrites both text views each time. The
 * constructor keeps only the list.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.SignRepayListBean;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("ALL")
public class SignRepayListAdapter extends BaseAdapter {

    private List<SignRepayListBean> repays;

    public SignRepayListAdapter(List<SignRepayListBean> repays, Context context) {
        this.repays = repays;
    }

    @Override
    public SignRepayListBean getItem(int position) {
        return repays.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getCount() {
        return repays.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        if (view == null) {
            // A fresh row is inflated only when no recycled one is given.
            view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_sign_repay_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SignRepayListBean repay = repays.get(position);

        // Each record needs a non-null update time here. Every dash becomes a slash and every
        // space becomes three spaces, so a dash-separated date and time read slash-separated with
        // a wider gap.
        holder.itemDateTv.setText(repay.getUpdateTime()
                .replaceAll("-", "/")
                .replaceAll(" ", "   "));

        // The amount is rounded half up to two places with no currency sign; 3.5 shows as 3.50.
        holder.itemPriceTv.setText("" + new BigDecimal(repay.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));

        return view;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_price_tv)
        TextView itemPriceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
