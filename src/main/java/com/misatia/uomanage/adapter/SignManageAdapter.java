/*
 * Lists SignManageBean entries with name, phone and unpaid amount, and opens SignRecordActivity
 * for a tapped entry. The context passed to the constructor is kept to start that activity. The
 * entry's id and name go along as the signId and signName extras.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.SignManageBean;
import com.misatia.uomanage.mine.SignRecordActivity;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("ALL")
public class SignManageAdapter extends BaseAdapter {

    private List<SignManageBean> signs;
    /**
     * Kept to build and launch the record-screen Intent when a row is clicked.
     */
    private Context context;

    public SignManageAdapter(List<SignManageBean> signs, Context context) {
        this.signs = signs;
        this.context = context;
    }

    @Override
    public SignManageBean getItem(int position) {
        return signs.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getCount() {
        return signs.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        if (view == null) {
            // A new row is inflated only when no recycled one is given; its holder is stored in
            // the tag for reuse.
            view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_sign_manage, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SignManageBean sign = signs.get(position);

        holder.itemSignNameTv.setText(sign.getName());
        holder.itemSignPhoneTv.setText(sign.getPhone());
        // unpaid is turned into a BigDecimal and rounded half up to two places; 12.5 shows as
        // ¥12.50.
        holder.itemSignPriceTv.setText("¥"+new BigDecimal(sign.getUnpaid()).setScale(2, BigDecimal.ROUND_HALF_UP));

        // The click handler covers the whole row and is replaced on each bind, so it captures the
        // bean for this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen reads signId and signName from these extras.
                Intent intent = new Intent(context, SignRecordActivity.class);
                intent.putExtra("signId", sign.getId());
                intent.putExtra("signName", sign.getName());
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.item_sign_name_tv)
        TextView itemSignNameTv;
        @BindView(R.id.item_sign_phone_tv)
        TextView itemSignPhoneTv;
        @BindView(R.id.item_line)
        View itemLine;
        @BindView(R.id.item_sign_price_tv)
        TextView itemSignPriceTv;
        @BindView(R.id.item_detail_tv)
        TextView itemDetailTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
