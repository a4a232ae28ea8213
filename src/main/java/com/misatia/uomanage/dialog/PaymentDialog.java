/*
 * Modal payment chooser that displays a title, an amount and a balance, and forwards taps to a
 * listener. All values come in through the constructor and are applied in bindViews, which
 * onCreate calls after setting the layout. The close icon calls onCancel, and each of the three
 * option rows reports its own fixed code string to onOptionSelected. No handler here dismisses the
 * dialog, so closing it is left to the listener.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;

import java.math.BigDecimal;

/**
 * Payment option dialog showing the amount and the balance.
 *
 * Option clicks report "4", "5" or "0" to the listener.
 */
public class PaymentDialog extends AlertDialog {
    ImageView closeView;
    TextView amountView;
    TextView titleView;
    TextView noopView;
    RelativeLayout option4View;
    RelativeLayout option5View;
    TextView yuanView;
    RelativeLayout option0View;

    private String title;
    /**
     * When non-empty, amount and balance must be plain decimal strings, because BigDecimal parses
     * them in bindViews.
     */
    private String amount;
    private String balance;
    /**
     * Must be non-null, since every click handler calls it without a check.
     */
    private OnPaymentListener listener;

    public interface OnPaymentListener {
        void onOptionSelected(String payType);
        void onCancel();
    }

    public PaymentDialog(Context context, String title, String amount, String balance, OnPaymentListener listener) {
        super(context, R.style.Theme_dialog);
        this.title = title;
        this.amount = amount;
        this.balance = balance;
        this.listener = listener;
    }

    private void bindViews() {
        closeView = (ImageView) findViewById(R.id.pay_close);
        amountView = (TextView) findViewById(R.id.tv_amount);
        titleView = (TextView) findViewById(R.id.pay_title);
        noopView = (TextView) findViewById(R.id.noop);
        option4View = (RelativeLayout) findViewById(R.id.cb_option_4);
        option5View = (RelativeLayout) findViewById(R.id.cb_option_5);
        yuanView = (TextView) findViewById(R.id.tv_yuan);
        option0View = (RelativeLayout) findViewById(R.id.cb_option_0);

        // The title is set as given; a null title shows no text.
        titleView.setText(title);
        if (!TextUtils.isEmpty(amount)) {
            // Truncates to two decimals instead of rounding: "12.349" shows 12.34 and "5" shows
            // 5.00.
            amountView.setText("\u00A5" + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN));
        } else {
            // A null or empty amount shows a zero amount with two decimals.
            amountView.setText("\u00A50.00");
        }

        if (!TextUtils.isEmpty(balance)) {
            // The balance is truncated the same way and wrapped in parentheses.
            yuanView.setText("(" + new BigDecimal(balance).setScale(2, BigDecimal.ROUND_DOWN) + "\u5143)");
        } else {
            yuanView.setText("(0.00\u5143)");
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        noopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No operation — consume click
            }
        });

        // Each option row sends a different code string, so the listener tells the rows apart by
        // that string.
        option4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("4");
            }
        });

        option5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("5");
            }
        });

        option0View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("0");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, whose findViewById calls search it.
        setContentView(R.layout.dialog_payment);
        MyApplication app = MyApplication.getInstance();
        SharedPreferences preferences = app.preferences;
        bindViews();
    }

    @Override
    public void show() {
        super.show();
    }
}
