/*
 * Shows the outcome of a venue or event application that is either awaiting review or was
 * rejected. The user can log out, resubmit, or return to the role screen. initViews reads status,
 * applyType, reason and fromActivity from the intent and switches the layout between the pending
 * and failed states. The same extras later decide what the back key and the resubmit button do. A
 * back press returns to RoleActivity, closes this screen, or needs a second press within two
 * seconds to close every activity.
 */
package com.misatia.uomanage.verify;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.mine.RoleActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 *验证结果
 */

public class VerifyResultsActivity extends BaseActivity {

    @BindView(R.id.verify_status_iv)
    ImageView verifyStatusIv;
    @BindView(R.id.verify_status_tv)
    TextView verifyStatusTv;
    @BindView(R.id.verify_status_tip_tv)
    TextView verifyStatusTipTv;
    @BindView(R.id.verify_err_tip_tv)
    TextView verifyErrTipTv;
    @BindView(R.id.verify_err_reason_tv)
    TextView verifyErrReasonTv;
    @BindView(R.id.apply_submit_tv)
    TextView applySubmitTv;

    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.log_out_tv)
    TextView loginOutTv;
    @BindView(R.id.head_iv_left_back)
    ImageView ivBack;
    private SharedPreferences prefs;

    /**
     * A single Timer for the activity; onDestroy cancels it so a scheduled reset does not outlive
     * the screen.
     */
    protected Timer exitTimer = new Timer();
    /**
     * Set by the first back press and cleared two seconds later by ExitResetTask on the Timer's
     * thread; volatile so the UI thread sees that reset.
     */
    protected volatile boolean exitPending = false;
    private String status;
    private ConfirmDialog2 confirmDialog;
    private Context context;
    private String applyType;
    private String reason;
    private String fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the three ids listed in its
        // @OnClick annotation.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        exitTimer.cancel();
        super.onDestroy();
    }

    private void showCancelDialog() {
        // Both buttons dismiss the dialog; only confirm calls the application's logout with this
        // activity.
        confirmDialog = new ConfirmDialog2(this, "您确定要注销吗？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                MyApplication.getInstance().logout(VerifyResultsActivity.this);
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void initViews() {
        MyApplication.getInstance().addActivity(this);
        context = this;
        prefs = MyApplication.getInstance().preferences;
        topTitleTv.getPaint().setFakeBoldText(true);
        // Any status other than "0", including a missing one, is shown as a failed review.
        status = getIntent().getStringExtra("status");//0:审核中，其他：审核失败
        applyType = getIntent().getStringExtra("applyType");//1：入驻球场 2：举办赛事
        reason = getIntent().getStringExtra("reason");//审核失败原因
        fromActivity = getIntent().getStringExtra("fromActivity");//RoleActivity
        if (!TextUtils.isEmpty(status) && status.equals("0")) {
            topTitleTv.setText("申请入驻");
            verifyStatusIv.setBackgroundResource(R.drawable.icon_apply_ing);
            verifyStatusTv.setText("审核申请中…");
            verifyStatusTipTv.setVisibility(View.VISIBLE);
            verifyStatusTipTv.setText("请等候佳音");
            verifyErrTipTv.setVisibility(View.GONE);
            verifyErrReasonTv.setVisibility(View.GONE);
            applySubmitTv.setVisibility(View.GONE);
        } else {
            topTitleTv.setText("申请入驻");
            verifyStatusIv.setBackgroundResource(R.drawable.icon_apply_err);
            verifyStatusTv.setText("审核失败");
            verifyStatusTipTv.setVisibility(View.GONE);
            verifyErrTipTv.setVisibility(View.VISIBLE);//原因
            verifyErrReasonTv.setVisibility(View.VISIBLE);
            String rejectReason = "";
            // The failure reason comes from the intent first; otherwise it comes from the
            // rejectReason preference, which may be empty.
            if (!TextUtils.isEmpty(reason)) {
                verifyErrReasonTv.setText(reason);
            } else {
                rejectReason = prefs.getString("rejectReason", "");
                verifyErrReasonTv.setText(rejectReason);
            }
            applySubmitTv.setVisibility(View.VISIBLE);
        }
        // The back icon's parent container is toggled rather than the icon itself, so the whole
        // back area appears only when the screen was opened from RoleActivity.
        if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals("RoleActivity")) {//从主界面跳转 则显示返回
            ((View) ivBack.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) ivBack.getParent()).setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popu_verify_status;
    }


    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Every back event other than ACTION_UP is consumed and returns true, including
        // auto-repeats, which the repeat check then ignores. Other keys and the back key-up go to
        // the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() == 0) { // 按下的如果是BACK，同时没有重复
                // When opened from RoleActivity, this returns there with FLAG_ACTIVITY_CLEAR_TOP,
                // which removes activities above an existing RoleActivity instance. With a reason
                // extra it just closes this screen. Otherwise back works as an exit.
                if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals("RoleActivity")) {
                    Intent intent = new Intent(context, RoleActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(reason)) {
                    finish();
                } else {
                    // A press at t=0 sets exitPending and schedules the reset for t=2s. A second
                    // press at t=1.5s calls finishAllActivities, while one at t=3s only sets the
                    // flag again and repeats the toast.
                    if (exitPending) {
                        MyApplication.getInstance().finishAllActivities();
                        finish();
                    } else {
                        exitPending = true;
                        Toast.makeText(this, getResources().getString(R.string.twice_press_exit), Toast.LENGTH_SHORT).show();
                        exitTimer.schedule(new ExitResetTask(), 2000);

                    }
                }
            }
            return true;
        }
        return super.onKeyDown(key, event);
    }

    @OnClick({R.id.log_out_tv, R.id.apply_submit_tv, R.id.head_iv_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.log_out_tv:
                showCancelDialog();
                break;
            case R.id.apply_submit_tv:
                // applyType "1" opens the venue form and "2" opens the event form, both with
                // update=1; any other value does nothing. A reason extra marks the form as reached
                // from RoleActivity.
                if (!TextUtils.isEmpty(applyType) && applyType.equals("1")) {//入驻球场
                    Intent intent = new Intent(context, SiteCertificationActivity.class);
                    intent.putExtra("update", 1);
                    if (!TextUtils.isEmpty(reason)) {//主角色界面申请入驻
                        intent.putExtra("fromActivity", "RoleActivity");
                    }
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(applyType) && applyType.equals("2")) {//举办赛事
                    Intent intent = new Intent(context, EventCertificationActivity.class);
                    intent.putExtra("update", 1);
                    if (!TextUtils.isEmpty(reason)) {//主角色界面申请入驻
                        intent.putExtra("fromActivity", "RoleActivity");
                    }
                    startActivity(intent);
                }
                break;
            // Same navigation as a back press when the screen was opened from RoleActivity.
            case R.id.head_iv_left_back:
                Intent intent = new Intent(context, RoleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the Timer's background thread and only clears the flag, touching no views.
     */
    public class ExitResetTask extends TimerTask {
        public void run() {
            exitPending = false;
        }
    }
}
