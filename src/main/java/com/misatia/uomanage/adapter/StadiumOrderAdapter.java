/*
 * Shows a ListView of NewOrderBean orders, one row each with order time, order number, total
 * price, field name, reserved date and period, plus a status badge chosen by payStatus. getView
 * reuses rows through a holder stored in the view's tag and resets text, badge and visibility on
 * each call. Row taps and refund taps go back to the OnOrderActionListener given to the
 * constructor; the listener receives only the row position and can read the bean from the same
 * list.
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
import com.misatia.uomanage.bean.NewOrderBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

/**
 * The type Stadium order adapter.
 */
public class StadiumOrderAdapter extends BaseAdapter {

    /**
     * Stored by reference and must be non-null; getCount, getItem and getView all read it.
     */
    private List<NewOrderBean> orders;
    /**
     * Used only to resolve badge text colors from resources.
     */
    private Context context;
    /**
     * Must be non-null by the time a row is tapped, because both click handlers call it without a
     * check.
     */
    private OnOrderActionListener listener;

    /**
     * Instantiates a new Stadium order adapter.
     *
     * @param context  the context
     * @param orders   the orders
     * @param listener the listener
     */
    public StadiumOrderAdapter(Context context, List<NewOrderBean> orders, OnOrderActionListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a null view triggers inflation and the id lookups; a recycled row brings its holder
        // back through getTag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_stadium_order_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final NewOrderBean bean = orders.get(i);
        viewHolder.tvDate.setText("下单时间:" + bean.createTime);
        viewHolder.tvOrderNumber.setText("订单编号 " + bean.orderMainNo);
        // The total is formatted by TextFormatUtils.formatMoney and prefixed with a label and the
        // yuan sign; for status 6 the same text goes into tvSumPrice1 instead.
        viewHolder.tvSumPrice.setText("共计: ¥" + TextFormatUtils.formatMoney(bean.totalAmount));
        viewHolder.tvName.setText(bean.fieldName);
        viewHolder.tvDate1.setText(bean.reserveDate);
        viewHolder.tvTime.setText(bean.reservePeriod);
        // Six statuses are handled: 1 pending payment, 3 pending use, 10 cancelled, 8 refunded, 6
        // refund requested and 5 used, and 8, 10 and 5 share the cancel badge and color. Any other
        // value matches no branch, so a recycled row keeps the badge, colors and price visibility
        // of the order it showed before.
        if (bean.payStatus == 1) {
            viewHolder.llRefund.setVisibility(View.GONE);
            viewHolder.tvSumPrice.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setText("待支付");
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_pay_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderPayText));
        } else if (bean.payStatus == 3) {
            viewHolder.llRefund.setVisibility(View.GONE);
            viewHolder.tvSumPrice.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setText("待消费");
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_tocomplete_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderToCompleteText));
        } else if (bean.payStatus == 10) {
            viewHolder.llRefund.setVisibility(View.GONE);
            viewHolder.tvSumPrice.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setText("已取消");
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_cancel_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderCancelText));
        } else if (bean.payStatus == 8) {
            viewHolder.llRefund.setVisibility(View.GONE);
            viewHolder.tvSumPrice.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setText("已退款");
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_cancel_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderCancelText));
        } else if (bean.payStatus == 6) {
            // Only status 6 makes llRefund visible; it hides tvSumPrice and writes the total into
            // tvSumPrice1 instead, which is why every other handled branch sets tvSumPrice back to
            // visible.
            viewHolder.llRefund.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setText("申请退款");
            viewHolder.tvSumPrice1.setText("共计: ¥" + TextFormatUtils.formatMoney(bean.totalAmount));
            viewHolder.tvSumPrice.setVisibility(View.GONE);
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_refund_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderToRefundText));
        } else if (bean.payStatus == 5) {
            viewHolder.tvSumPrice.setVisibility(View.VISIBLE);
            viewHolder.llRefund.setVisibility(View.GONE);
            viewHolder.ivStatus.setText("已消费");
            viewHolder.ivStatus.setBackgroundResource(R.mipmap.order_cancel_bg);
            viewHolder.ivStatus.setTextColor(context.getResources().getColor(R.color.orderCancelText));
        }
        // A round above 1 shows tvAll: round 2 shows it, while round 1 or 0 hides it.
        if (bean.round > 1) {
            viewHolder.tvAll.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvAll.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind and capture this call's i, so a recycled row
        // reports its current position, not the position it was first inflated for.
        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(i);
            }
        });
        // Set for every status; the listener gets only the position and has to decide for itself
        // whether a refund applies.
        viewHolder.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefundClick(i);
            }
        });
        return view;
    }


    /**
     * The interface On order action listener.
     */
    public interface OnOrderActionListener {
        /**
         * On item click.
         *
         * @param position the position
         */
        void onItemClick(int position);

        /**
         * On refund click.
         *
         * @param position the position
         */
        void onRefundClick(int position);
    }

    /**
     * The type View holder.
     */
    class ViewHolder {
        /**
         * Each id below must exist in listview_stadium_order_item with a compatible type, or
         * binding throws while the holder is being built.
         */
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_status)
        TextView ivStatus;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date1)
        TextView tvDate1;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_sum_price)
        TextView tvSumPrice;
        @BindView(R.id.tv_sum_price1)
        TextView tvSumPrice1;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.ll_refund)
        LinearLayout llRefund;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;


        /**
         * 持有View引用
         *
         * @param view the view
         */
        ViewHolder(View view) {
            // 持有View引用
            ButterKnife.bind(this, view);
        }

    }
}
