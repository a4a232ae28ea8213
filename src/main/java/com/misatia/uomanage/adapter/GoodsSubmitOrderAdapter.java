/*
 * Shows the goods on the submit-order page read-only, one row per GoodsSellBean with its name,
 * formatted unit price and quantity. It reads the same bean fields that GoodsSellAdapter writes.
 * It sets no click handlers, so nothing here changes the beans.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.GoodsSellBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

/**
 * 提交订单页的商品（只读）：名称、单价、数量。
 */
public class GoodsSubmitOrderAdapter extends BaseAdapter {

    private Activity activity;
    private List<GoodsSellBean> goods;

    public GoodsSubmitOrderAdapter(Activity activity, List<GoodsSellBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_submitorder, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodsSellBean bean = goods.get(position);
        holder.tvName.setText(bean.name);
        holder.tvPrice.setText("¥" + TextFormatUtils.formatMoney(bean.price));
        // amout is shown unparsed after an x, so amout "2" reads x2 and an empty amout shows just
        // x.
        holder.tvNum.setText("x" + bean.amout);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;
    }
}
