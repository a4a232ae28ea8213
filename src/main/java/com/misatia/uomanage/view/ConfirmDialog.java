/*
 * Shows a confirmation dialog with two buttons, a close button, an optional title and an optional
 * message, using the dialog_ok_cancel layout. Callers use the setters to store button texts, the
 * title and the listeners. onCreate reads all of them once, when the dialog is first shown, so
 * later setter calls do not change an open dialog. The close button, and any button left without a
 * listener, simply dismisses the dialog.
 */
package com.misatia.uomanage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class ConfirmDialog extends AlertDialog {
    private String title = "";
    private String message = "";
    /**
     * 左右按钮文字，传空则保留布局中的默认文字
     * */
    private String leftText = "";
    private String rightText = "";

    private TextView titleView;
    private TextView messageView;
    private Button leftButton;
    private Button rightButton;
    private ImageButton closeButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.AlertDialogTheme);
    }

    /**
     * Setters only store values; the views are updated from them in onCreate.
     */
    public void setLeftText(String leftText){
        this.leftText = leftText;
    }
    public void setRightText(String rightText){
        this.rightText = rightText;
    }
    public void setTitleText(String title){
        this.title  = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok_cancel);
        //获取控件
           leftButton = (Button)findViewById(R.id.cd_left_btn);
           rightButton = (Button)findViewById(R.id.cd_right_btn);

           titleView = findViewById(R.id.cd_title);
           messageView = findViewById(R.id.cd_message);
           closeButton = findViewById(R.id.cd_close_btn);

           // The close button always dismisses and offers no caller hook.
           closeButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   dismiss();
               }
           });

           // A supplied listener replaces the dismiss behaviour entirely, so it must call
           // dismiss() itself if the dialog should close after the tap.
           if (leftClickListener!=null){
               leftButton.setOnClickListener(leftClickListener);
           }else {
               leftButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dismiss();
                   }
               });
           }
           if (rightClickListener!=null){
               rightButton.setOnClickListener(rightClickListener);
           }else {
               rightButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dismiss();
                   }
               });
           }
           // A null or empty title sets the title view to GONE so the layout closes up around it;
           // the message below follows the same rule.
           if (this.title!=null&&!"".equals(this.title)){
               titleView.setVisibility(View.VISIBLE);
               titleView.setText(this.title);
           }else {
               titleView.setVisibility(View.GONE);
           }


           if (this.message!=null&&!"".equals(this.message)){
               messageView.setVisibility(View.VISIBLE);
               messageView.setText(this.message);
           }else {
               messageView.setVisibility(View.GONE);
           }

           // TextUtils.isEmpty also counts null as empty, so setLeftText(null) keeps the layout's
           // own label, just as an empty string does.
           if(!TextUtils.isEmpty(leftText)) leftButton.setText(leftText);
           if(!TextUtils.isEmpty(rightText))rightButton.setText(rightText);

    }

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    /**
     * Read only in onCreate, so set it before the first show().
     */
    public void setOnLeftClickListener(View.OnClickListener leftClickListener){
        this.leftClickListener = leftClickListener;
    }

    /**
     * Same rule as the left listener: without it, the right button just dismisses.
     */
    public void setOnRightClickListeners(View.OnClickListener rightClickListener){
        this.rightClickListener = rightClickListener;
    }
}
