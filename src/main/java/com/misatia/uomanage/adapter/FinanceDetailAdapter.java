/*
 * Backs a ListView of finance orders, rendering each FinanceDetailBean as a bold amount line, its
 * order number, a type label chosen from its order-type code and its creation time. Rows are
 * recycled through a ViewHolder kept as the view's tag, so each getView call rewrites every text
 * it shows.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.FinanceDetailBean;

import java.util.List;

public class FinanceDetailAdapter extends BaseAdapter {

    private List<FinanceDetailBean> financeList;

    public FinanceDetailAdapter(List<FinanceDetailBean> financeList, Context context) {
        this.financeList = financeList;
    }

    @Override
    public int getCount() {
        return financeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // With no view to recycle, a row is inflated, and its four text views are looked up once
        // and cached in a new holder.
        if (convertView == null) {

            holder = new ViewHolder();

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finance_detail, null);

            holder.amountView = (TextView) view.findViewById(R.id.list_item_finance_detail_amount);

            holder.orderNoView = (TextView) view.findViewById(R.id.list_item_finance_detail_orderno);

            holder.typeView = (TextView) view.findViewById(R.id.list_item_finance_detail_type);

            holder.timeView = (TextView) view.findViewById(R.id.list_item_finance_detail_time);

            view.setTag(holder);

            convertView = view;

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        FinanceDetailBean bean = financeList.get(position);

        // The total is appended as the bean returns it, so a total of 12.5 shows as "订单金额 ¥ 12.5".
        holder.amountView.setText("订单金额 ¥ " + bean.getTotalAmount());

        // Bold is set on the view's paint rather than through a typeface, and it is applied again
        // on every bind.
        holder.amountView.getPaint().setFakeBoldText(true);

        holder.orderNoView.setText("订单编号：" + bean.getOrderMainNo());

        // A null or empty type leaves the layout's "订单类型" text. Only codes 5, 7, 12, 14, 15, 16
        // and 17 have labels; any other code also leaves it.
        holder.typeView.setText("订单类型");

        // The codes are matched with String.equals, so they must match exactly: "12" selects the
        // course-order label, while " 12" or "012" keeps the default text.
        if (bean.getOrderType() != null && !"".equals(bean.getOrderType())) {

            if (bean.getOrderType().equals("5")) {

                holder.typeView.setText("订单类型：赛事订单");

            } else if (bean.getOrderType().equals("7")) {

                holder.typeView.setText("订单类型：微信扫码订单");

            } else if (bean.getOrderType().equals("12")) {

                holder.typeView.setText("订单类型：课程订单");

            } else if (bean.getOrderType().equals("14")) {

                holder.typeView.setText("订单类型：场地预订");

            } else if (bean.getOrderType().equals("15")) {

                holder.typeView.setText("订单类型：后台消费订单");

            } else if (bean.getOrderType().equals("16")) {

                holder.typeView.setText("订单类型：视频订单");

            } else if (bean.getOrderType().equals("17")) {

                holder.typeView.setText("订单类型：场馆会员订单");

            }

        }

        // The creation time follows the order-time prefix exactly as the bean returns it, with no
        // formatting.
        holder.timeView.setText("下单时间：" + bean.getCreateTime());

        return convertView;

    }

    private class ViewHolder {

        TextView amountView;

        TextView orderNoView;

        TextView typeView;

        TextView timeView;

    }

}
