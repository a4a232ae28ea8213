/*
 * Lists payment methods and marks at most one row with a tick. The selection lives only in
 * selectedPosition, which starts at -1 so nothing is ticked. setSelectedPosition stores the new
 * index and calls notifyDataSetChanged, so the rows on screen rebind and the tick moves. Rows are
 * recycled through a ViewHolder kept as the view's tag.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.PayMethodBean;

import java.util.List;

/**
 * 支付方式列表：支付方式名，选中的一行打勾。
 */
public class PayMethodAdapter extends BaseAdapter {

    private Context context;
    private List<PayMethodBean> payMethods;
    /**
     * -1 matches no position, and so does any index at or past getCount(); in both cases no tick
     * is shown.
     */
    private int selectedPosition = -1;

    public PayMethodAdapter(Context context, List<PayMethodBean> payMethods) {
        this.context = context;
        this.payMethods = payMethods;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Without this refresh, rows already on screen would keep their old tick until they are
        // scrolled and rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return payMethods.size();
    }

    @Override
    public Object getItem(int position) {
        return payMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paymethod, null);
            holder = new ViewHolder();
            holder.tvPaymethod = (TextView) convertView.findViewById(R.id.tv_paymethod);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvPaymethod.setText(payMethods.get(position).getPayName());
        // INVISIBLE keeps the icon's space in the row, so the layout does not shift. Example: with
        // selectedPosition 2, only the third row shows the tick.
        holder.ivSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvPaymethod;
        ImageView ivSelect;
    }
}
