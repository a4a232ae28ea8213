/*
 * Screen built from activity_sign_repay with eight @BindView fields, one of them an EditText,
 * filled by ButterKnife.bind in onCreate. Clicks on iv_back, sign_pay_all_tv and sign_submit_tv
 * all reach onViewClicked, where the back button closes the activity.
 */
package com.misatia.uomanage.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;

public class SignRepayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.sign_name_tv)
    TextView signNameTv;
    @BindView(R.id.sign_pay_money_tv)
    EditText signPayMoneyTv;
    @BindView(R.id.sign_pay_all_tv)
    TextView signPayAllTv;
    @BindView(R.id.sign_no_pay_tv)
    TextView signNoPayTv;
    @BindView(R.id.sign_submit_tv)
    TextView signSubmitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call assigns them and attaches the click
        // listeners.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_repay;
    }

    @Override
    public void initViews() {

    }
    /**
     * One handler serves three ids and dispatches on getId(). finish() on back closes this screen
     * and returns to the previous one in the task.
     */
    @OnClick({R.id.iv_back, R.id.sign_pay_all_tv, R.id.sign_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sign_pay_all_tv:
                break;
            case R.id.sign_submit_tv:
                break;
        }
    }
}
