/*
 * Lists sellable goods and lets the user change each item's quantity in place. A row's minus and
 * plus buttons read the quantity from the bean's amout string, change it, and write it back
 * together with flag. They then redraw every row with notifyDataSetChanged and pass the row
 * position and the new quantity to the AmountChangeListener, if one is set. The beans are the
 * shared state: the caller's list is changed directly, and setItems swaps in a new list.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
 * 商品售卖列表：名称、单价，和加减数量的按钮。flag 表示已加入购物车，amout 是数量；
 * 每次改动写回 bean，并把行位置和新数量交给 AmountChangeListener（数量 "0" 表示移出购物车）。
 */
public class GoodsSellAdapter extends BaseAdapter {

    private Activity activity;
    private List<GoodsSellBean> goods;
    /**
     * Null until setListener is called; both click handlers check for this and still update the
     * bean when it is null.
     */
    private AmountChangeListener listener;

    public interface AmountChangeListener {
        void onAmountChanged(int position, String amount);
    }

    public GoodsSellAdapter(Activity activity, List<GoodsSellBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    /**
     * Replaces the list reference and redraws, so positions reported after this call index the new
     * list.
     */
    public void setItems(List<GoodsSellBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void setListener(AmountChangeListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goodssell, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvMin = (TextView) convertView.findViewById(R.id.tv_min);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsSellBean bean = goods.get(position);
        holder.tvName.setText(bean.name);
        holder.tvPrice.setText("¥" + TextFormatUtils.formatMoney(bean.price));

        // 不在购物车里时只显示加号
        if (bean.flag) {
            holder.tvMin.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(bean.amout);
        } else {
            holder.tvMin.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.GONE);
        }

        // Both button listeners are rebound on every bind, so a recycled row acts on its current
        // bean and position.
        holder.tvMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = amountOf(bean);
                // A quantity of 0, or an empty amout, ignores the tap, so the count never goes
                // below 0.
                if (amount <= 0) {
                    return;
                }
                amount--;
                bean.amout = "" + amount;
                // For example, amout 1 becomes 0 and flag becomes false, which hides the minus
                // button and the number on redraw; the listener then receives "0".
                bean.flag = amount > 0;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAmountChanged(position, "" + amount);
                }
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item not yet in the cart starts from 0 whatever amout holds, so the first tap
                // always gives 1.
                int amount = bean.flag ? amountOf(bean) : 0;
                // 数量最多 99
                if (amount < 99) {
                    amount++;
                }
                // At 99 the value stays 99, but it is still written back and reported to the
                // listener.
                bean.amout = "" + amount;
                bean.flag = true;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAmountChanged(position, "" + amount);
                }
            }
        });
        return convertView;
    }

    /**
     * A null or empty amout counts as 0; any other text is parsed with Integer.valueOf, which
     * throws NumberFormatException on non-numeric text.
     */
    private static int amountOf(GoodsSellBean bean) {
        if (TextUtils.isEmpty(bean.amout)) {
            return 0;
        }
        return Integer.valueOf(bean.amout);
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvMin;
        TextView tvNum;
        TextView tvAdd;
    }
}
