/*
 * Account settings screen: BaseActivity supplies the layout and view-setup hooks, ButterKnife
 * fills the annotated fields in onCreate, and one click handler routes taps on the back arrow and
 * the two edit rows. The back arrow closes the screen, while the name and password rows each open
 * their own editing activity.
 */
package com.misatia.uomanage.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;

public class AccountSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.change_name_tv)
    TextView changeNameTv;
    @BindView(R.id.change_passwd_tv)
    TextView changePasswdTv;
    @BindView(R.id.login_out_tv)
    TextView loginOutTv;
    @BindView(R.id.account_id_tv)
    TextView accountIdTv;
    @BindView(R.id.account_nickname_tv)
    TextView accountNicknameTv;
    @BindView(R.id.account_role_tv)
    TextView accountRoleTv;

    @Override
    public int getLayoutId() {
        return R.layout.a_u_s_account_setting;
    }

    @Override
    public void initViews() {
        tvTitle.setText("账号设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the activity's hierarchy, so it has to come after
        // super.onCreate, and the click handler below depends on the listeners it installs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.change_name_tv, R.id.change_passwd_tv, R.id.login_out_tv})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and each case ends in break, so one tap runs one action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.change_name_tv:
                startActivity(new Intent(AccountSettingActivity.this, ModifyInfoActivity.class));
                break;
            case R.id.change_passwd_tv:
                startActivity(new Intent(AccountSettingActivity.this, ModifyPasswdActivity.class));
                break;
        }
    }
}
