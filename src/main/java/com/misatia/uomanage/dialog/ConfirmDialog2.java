/*
 * Shows one line of text with cancel and confirm buttons and reports the press to a
 * ConfirmListener, leaving any dismissal to the listener.
 */
package com.misatia.uomanage.dialog;

import com.misatia.uomanage.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ConfirmDialog2 extends AlertDialog implements View.OnClickListener {
    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }

    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;

    private String titleText;
    private String confirmText;
    private String cancelText;
    private ConfirmListener listener;
     /**
      * The constructor only stores values. They reach the views in onCreate, where titleText goes
      * into the view with id tv_content.
      */
     public ConfirmDialog2(Context context,String titleText, String cancelText,String confirmText,ConfirmListener listener) {
        super(context, R.style.AlertDialogTheme);
        this.titleText = titleText;
        this.confirmText =confirmText;
        this.cancelText=cancelText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two buttons is ignored.
        switch (v.getId()){
            case R.id.tv_confirm:{
                listener.onConfirm();
            }
            break;
            case R.id.tv_cancel:{
              listener.onCancel();
            }
            break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        titleView=findViewById(R.id.tv_content);
        cancelButton=findViewById(R.id.tv_cancel);
        confirmButton=findViewById(R.id.tv_confirm);
        titleView.setText(titleText);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}
