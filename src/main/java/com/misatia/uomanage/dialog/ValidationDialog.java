/*
 * Asks the user to type the code shown in a Base64 PNG image. The constructor stores the image
 * data and a CodeListener. onCreate inflates the layout, makes the window focusable for typing,
 * binds the views and decodes the first image. Close dismisses the dialog, reset asks the listener
 * for a new image, and OK passes the trimmed entry to onSubmit; supplying a fresh image through
 * refreshCode is left to the caller.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageUtils;

public class ValidationDialog extends AlertDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_bitmap)
    ImageView dialogBitmap;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.dialog_reset)
    TextView dialogReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private String bitmapData;
    private CodeListener listener;
    private Context context;


    public ValidationDialog(Context context, String bitmapData, CodeListener listener) {
        super(context, R.style.Dialog);
        this.bitmapData = bitmapData;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Strips the data-URI prefix, decodes the rest and clears the input; an empty or null code
     * leaves both image and input as they are. It writes to views bound in onCreate, so call it
     * only after the dialog has been shown.
     */
    public void refreshCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            code = code.replace("data:image/png;base64,", "");
            dialogBitmap.setImageBitmap(ImageUtils.decodeBase64ToBitmap(code));
            etCode.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_validation);
        // Clearing these flags lets the EditText take focus and raise the soft keyboard, which an
        // AlertDialog window can otherwise block.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(bitmapData)) {
            String base64 = bitmapData.replace("data:image/png;base64,", "");
            dialogBitmap.setImageBitmap(ImageUtils.decodeBase64ToBitmap(base64));
        }
    }

    @OnClick({R.id.dialog_close, R.id.dialog_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                this.dismiss();
                break;
            case R.id.dialog_reset:
                listener.onReset();
                break;
            case R.id.tv_ok:
                // The input is trimmed, so an entry that is blank or only spaces counts as empty
                // and shows a toast instead of calling onSubmit.
                String code = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    listener.onSubmit(code);
                } else {
                    CommonUtils.showToast(context, "请输入图片中的验证码");
                }
                break;
        }
    }

    public interface CodeListener {
        void onSubmit(String validate);

        void onReset();
    }
}
