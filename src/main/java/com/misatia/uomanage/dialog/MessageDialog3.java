/*
 * Shows a title and a message with a confirm text and a close icon, and both controls just
 * dismiss. The constructor stores the two strings and onCreate binds them to their views. No
 * result is reported to the caller.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class MessageDialog3 extends AlertDialog implements View.OnClickListener {

    private ImageView closeButton;
    private String title;
    private String message;

    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;

    public MessageDialog3(Context context, String title, String message) {

        super(context, R.style.coursebuz_my_dialog2);

        this.title = title;
        this.message = message;

    }


    /**
     * Both registered ids lead to dismiss, so the two controls behave identically.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.confirm:
                this.dismiss();
                break;

            case R.id.iv_close:
                this.dismiss();
                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_messagedialog3);

        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.message);
        confirmView = (TextView) findViewById(R.id.confirm);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        // Bound once here; the stored strings have no setters to change them later.
        titleView.setText(title);
        messageView.setText(message);

        confirmView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

}
