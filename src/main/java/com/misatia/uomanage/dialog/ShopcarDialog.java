/*
 * Shows a bottom sheet with the cart list and keeps a badge count and total price in step with it.
 * The goods list is shared by reference with the caller and with ShopcarAdapter, which reports
 * quantity edits back through onAmountChanged. A row whose amount reaches "0" is removed; other
 * changes, and clear and checkout, are forwarded to ShopcarListener. The summary is then
 * recomputed. totalCount and totalPrice parse each item's amout string, so it must hold an
 * integer, or Integer.valueOf throws.
 */
package com.misatia.uomanage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ShopcarAdapter;
import com.misatia.uomanage.bean.GoodsSellBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

public class ShopcarDialog extends Dialog implements View.OnClickListener, ShopcarAdapter.AmountChangeListener {

    ListView listView;
    TextView clearView;
    private TextView countView;
    TextView totalPriceView;
    TextView checkoutView;

    private ShopcarAdapter adapter;

    /**
     * Changed in place by remove and clear, so the caller's list sees the same changes.
     */
    private List<GoodsSellBean> goods;
    private ShopcarListener listener;

    private final Context context;

    public ShopcarDialog(@NonNull Context context, List<GoodsSellBean> goods, ShopcarListener listener) {

        super(context, R.style.coursebuz_my_dialog2);
        this.context = context;
        this.goods = goods;
        this.listener = listener;
    }


    /**
     * Sums the parsed amounts; e.g. amounts "2" and "3" give 5.
     */
    private int totalCount() {

        int count = 0;

        for(GoodsSellBean s : goods) {

            count += Integer.valueOf(s.amout);
        }

        return count;
    }


    /**
     * Multiplies each price by its parsed amount; e.g. 12.5 × 2 plus 3.0 × 1 gives 28.0.
     */
    private double totalPrice() {

        double price = 0;

        for(GoodsSellBean s : goods) {

            price += s.price * Integer.valueOf(s.amout);
        }

        return price;
    }


    @Override
    public void onAmountChanged(int position, String amount) {

        // A zero amount removes the row, and the listener gets onGoodsRemoved instead of
        // onAmountChanged.
        if(amount.equals("0")) {

            GoodsSellBean bean = goods.get(position);
            // remove(Object) drops the first element equal to bean, which is the one just read at
            // this position.
            goods.remove(bean);

            listener.onGoodsRemoved(bean);

            adapter.notifyDataSetChanged();
        } else {

            // The new amount is only forwarded here. The totals below read each bean's amout, so
            // they reflect the change only once the bean itself holds it.
            listener.onAmountChanged(position, amount);
        }


        if(goods.size() > 0) {
            int count = totalCount();
            double price = totalPrice();

            countView.setVisibility(View.VISIBLE);
            totalPriceView.setText("¥" + TextFormatUtils.formatMoney(price));
            // The badge is capped: 120 items shows "99+", while 7 shows "7".
            countView.setText((count <= 99 ? count : "99+") + "");

        } else {

            // On this path only the badge is hidden; totalPriceView keeps its previous text.
            countView.setVisibility(View.GONE);
        }
    }


    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.clear:

                // Clear sets the labels to zero but leaves the badge visible showing "0".
                totalPriceView.setText("¥0.00");
                countView.setText("0");


                // The list is emptied before notifying, so the adapter redraws an empty list; the
                // caller's list is emptied as well.
                goods.clear();
                adapter.notifyDataSetChanged();

                listener.onCleared();
                break;

            case R.id.tv_checkout:


                // Only forwards the action; the dialog stays open.
                listener.onCheckout();
                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_dialog_shopcar);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        listView = (ListView) findViewById(R.id.order_list);
        clearView = (TextView) findViewById(R.id.clear);
        countView = (TextView) findViewById(R.id.goods_count);
        totalPriceView = (TextView) findViewById(R.id.total_money);
        checkoutView = (TextView) findViewById(R.id.tv_checkout);

        adapter = new ShopcarAdapter(context, goods, this);

        listView.setAdapter(adapter);

        clearView.setOnClickListener(this);
        checkoutView.setOnClickListener(this);

        // Computes the same summary as onAmountChanged, so the badge and total are correct when
        // the dialog first opens.
        if(goods.size() > 0) {
            int count = totalCount();
            double price = totalPrice();

            countView.setVisibility(View.VISIBLE);
            totalPriceView.setText("¥" + TextFormatUtils.formatMoney(price));
            countView.setText((count <= 99 ? count : "99+") + "");

        } else {

            countView.setVisibility(View.GONE);
        }
    }


    public interface ShopcarListener {

        void onAmountChanged(int position, String amount);
        void onCheckout();
        void onGoodsRemoved(GoodsSellBean s);
        void onCleared();
    }
}
