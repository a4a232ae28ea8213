/*
 * Shows a shopping-cart list of GoodsSellBean items, each with a name, a price and an editable
 * quantity between minus and plus controls. Each change made with the minus or plus control is
 * written to the bean's amout string, shown in the EditText and reported to AmountChangeListener
 * as the row position plus the count as text. Minus stops at 0 and plus caps at 99. When the
 * quantity field loses focus, its typed text is normalized: empty is left alone, 0 or 00 becomes 1
 * and anything above 99 becomes 99.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.GoodsSellBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

public class ShopcarAdapter extends BaseAdapter {

    /**
     * The caller's list; quantity changes update its beans in place.
     */
    private List<GoodsSellBean> goods;

    public interface AmountChangeListener {
        void onAmountChanged(int position, String count);
    }

    private AmountChangeListener listener;


    public ShopcarAdapter(Context context, List<GoodsSellBean> goods, AmountChangeListener listener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.goods = goods;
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
    public long getItemId(int arg0) {

        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_shopcar, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //商品名字
        final GoodsSellBean goodsSellBean = goods.get(position);

        holder.tvName.setText(goodsSellBean.name);
        //商品价格
        holder.tvPrice.setText("¥" + TextFormatUtils.formatMoney(goodsSellBean.price));
        //商品数量
        holder.tvNum.setText("" + goodsSellBean.amout);

        // The click and focus listeners below act on the views this holder wraps.
        final ViewHolder current = holder;
        holder.tvMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first fires the focus listener below, so typed text is normalized
                // before it is read here.
                current.tvNum.clearFocus();
                // If the field is empty, nothing changes and nothing is reported.
                if (TextUtils.isEmpty(current.tvNum.getText().toString())) {
                    return;
                }
                Integer amount = Integer.valueOf(current.tvNum.getText().toString());
                // At 0 minus does nothing, so the count never goes negative; 3 becomes 2, and 2 is
                // reported.
                if (amount > 0) {
                    amount--;
                    goodsSellBean.amout = "" + amount;
                    current.tvNum.setText("" + amount);
                    listener.onAmountChanged(position, "" + amount);

                }
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.tvNum.clearFocus();
                if (TextUtils.isEmpty(current.tvNum.getText().toString())) {
                    return;
                }
                Integer amount = Integer.valueOf(current.tvNum.getText().toString());
                // Plus caps at 99: 98 becomes 99, and 99 or any larger value is reset to 99 and
                // reported again.
                if (amount >= 99) {
                    current.tvNum.setText("99");
                    goodsSellBean.amout = "99";
                    listener.onAmountChanged(position, "99");
                } else {
                    amount++;
                    goodsSellBean.amout = "" + amount;
                    current.tvNum.setText("" + amount);
                    listener.onAmountChanged(position, "" + amount);
                }
            }

        });

        // A new focus listener replaces the one a recycled row had, so position and bean match the
        // current item.
        holder.tvNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {//获得焦点
                    Log.d("ShopcarAdapter", position + "获得焦点");
                } else {//失去焦点
                    Log.d("ShopcarAdapter", position + "失去焦点");
                    String num = current.tvNum.getText().toString();
                    // An empty field is left as it is.
                    if (TextFormatUtils.isEmptyString(num)) {
                        return;
                    }
                    int amount = Integer.valueOf(num);
                    // Text of 0 or 00 resets the quantity to 1; other text goes on to the range
                    // check.
                    if (!TextFormatUtils.isEmptyString(num) && !"0".equals(num) && !"00".equals(num)) {
                        // Above 99 the field and the bean are clamped; 150 becomes 99.
                        if (amount > 99) {
                            current.tvNum.setText("99");
                            goodsSellBean.amout = "99";
                            listener.onAmountChanged(position, "99");
                        } else {
                            // Within range, only the listener is told, with the text as typed, for
                            // example 5.
                            listener.onAmountChanged(position, "" + num);
                        }
                    } else {
                        current.tvNum.setText("1");
                        goodsSellBean.amout = "1";
                        listener.onAmountChanged(position, "1");
                    }
                }
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_min)
        TextView tvMin;
        @BindView(R.id.tv_num)
        EditText tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
