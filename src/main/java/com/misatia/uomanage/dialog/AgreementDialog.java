/*
 * Shows a dialog with two links that open MyWebViewActivity and two buttons that report acceptance
 * or refusal to the AgreementListener supplied by the caller. Views are bound in onCreate after
 * the layout is set, and taps on all four go through onViewClicked. No branch dismisses the
 * dialog, so closing it is left to the listener or the caller.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.MyWebViewActivity;

public class AgreementDialog extends AlertDialog {


    private Context context;
    private AgreementListener listener;
    @BindView(R.id.fuwuxieyi_tv)
    TextView fuwuxieyiTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.no_agree_tv)
    TextView noAgreeTv;

    public AgreementDialog(Context context, AgreementListener listener) {
        super(context, R.style.edit_member_dialog_animation);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Must follow setContentView, because the binder looks the views up in the dialog's window
        // and throws if they are missing.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.fuwuxieyi_tv, R.id.yinsi_tv, R.id.agree_tv, R.id.no_agree_tv})
    public void onViewClicked(View view) {
        // Runs on every tap before the switch, including the agree and cancel taps.
        CommonUtils.temporarilyDisableClick(view);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fuwuxieyi_tv:
                intent.setClass(context, MyWebViewActivity.class);
                // The two link branches build their Intent differently but end the same way. The
                // tag extra is the only value that separates the two pages they open.
                intent.putExtra("tag", "type1");
                context.startActivity(intent);
                break;
            case R.id.yinsi_tv:
                intent  = new Intent(context,MyWebViewActivity.class);
                intent.putExtra("tag", "yinsi");
                context.startActivity(intent);
                break;
            case R.id.agree_tv:
                // listener is not null-checked, so a dialog built with a null listener throws here
                // and in the cancel branch.
                listener.onAgree();
                break;
            case R.id.no_agree_tv:
                listener.onCancel();
                break;
        }
    }

    public interface AgreementListener {
        void onAgree();

        void onCancel();
    }

    @Override
    public void show() {
        super.show();
    }
}
