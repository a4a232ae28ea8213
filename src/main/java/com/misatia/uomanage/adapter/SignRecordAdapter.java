/*
 * Lists SignRecordBean entries as read-only rows showing date, order number and amount, with no
 * click handling. getView reuses a recycled row through its tagged ViewHolder and rewrites every
 * text view. The context passed to the constructor is not kept.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.SignRecordBean;
import com.misatia.uomanage.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("ALL")
public class SignRecordAdapter extends BaseAdapter {

    private List<SignRecordBean> records;

    public SignRecordAdapter(List<SignRecordBean> records, Context context) {
        this.records = records;
    }

    @Override
    public SignRecordBean getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // Only a new row is inflated; a recycled row returns its holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_sign_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SignRecordBean record = records.get(position);

        // A null or empty create time shows a blank date, which also clears any date left over in
        // a recycled row; otherwise CommonUtils.toSlashDate formats the date.
        if (!TextUtils.isEmpty(record.getCreateTime())){
            holder.itemDateTv.setText(CommonUtils.toSlashDate(record.getCreateTime()));
        }else {
            holder.itemDateTv.setText("");
        }
        holder.itemOrderNumTv.setText(record.getOrderMainNo());
        // The amount is turned into a BigDecimal and rounded half up to two places, with no
        // currency sign; 7 shows as 7.00.
        holder.itemPriceTv.setText(""+new BigDecimal(record.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_order_num_tv)
        TextView itemOrderNumTv;
        @BindView(R.id.item_price_tv)
        TextView itemPriceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
