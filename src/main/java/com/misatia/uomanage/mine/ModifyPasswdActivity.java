/*
 * Lets the signed-in user change their password by reading an old and a new password from two
 * fields, checking them locally, and posting them with the stored user id to the modifyPwd
 * endpoint. initViews sets the header and shows the right-hand action that starts the submit path.
 * onViewClicked routes four kinds of click: back, submit, and the two eye icons. The submit branch
 * copies the field text into oldPwd and newPwd, which requestModifyPwd then sends. Each eye icon
 * flips its own flag and switches its field between masked and plain input.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/*
修改密码
* */
public class ModifyPasswdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SharedPreferences prefs;
    private Context context;
    /**
     * False means the next tap on passWdOldIv will unmask the old-password field; newPwdVisible
     * plays the same role for the new one.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    @BindView(R.id.passWd_old_tv)
    EditText passWdOldTv;
    @BindView(R.id.passWd_old_iv)
    ImageView passWdOldIv;
    @BindView(R.id.passWd_new_tv)
    EditText passWdNewTv;
    @BindView(R.id.passWd_new_iv)
    ImageView passWdNewIv;
    /**
     * These hold the trimmed values copied from the fields on submit. requestModifyPwd reads them
     * rather than the views, so they must be set before it runs.
     */
    private String oldPwd;
    private String newPwd;



    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_passwd;

    }

    @Override
    public void initViews() {

        context = this;

        // The request sends the value stored here under "id" as userId.
        prefs = MyApplication.getInstance().preferences;
        tvTitle.setText("修改密码");
        tvTitle.getPaint().setFakeBoldText(true);

        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("完成");

    }


    /**
     * Sends userId, oldPwd and newPwd as post params, with userId falling back to an empty string
     * when no "id" is stored. When the body parses, status "0" shows a saved toast and any other
     * status shows the server's msg. An unparseable body shows a request-failed toast and keeps
     * the screen open, and an empty body does nothing at all.
     */
    protected void requestModifyPwd() {
        EasyHttp.post("partner/user/modifyPwd.do")
                .params("userId", prefs.getString("id", ""))
                .params("oldPwd", oldPwd)
                .params("newPwd", newPwd)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = null;

                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // optString returns "" when status is absent, so a missing status
                                // takes the else branch instead of throwing.
                                if (jsonObject.optString("status").equals("0")) {

                                    CommonUtils.showToast(context, "保存成功");


                                } else {
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));

                                }
                                // finish runs after both success and a rejected request, so after
                                // a rejection the user must reopen the screen to retry.
                                finish();

                            } else {
                                CommonUtils.showToast(context, "请求失败");

                            }


                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                        // Transport or HTTP failures show the library's error message and leave
                        // the screen open for another attempt.
                        CommonUtils.showToast(context, e.getMessage());

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler through
        // ModifyPasswdActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_right_title,  R.id.passWd_old_iv, R.id.passWd_new_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.temporarilyDisableClick(view);
                finish();

                break;
            case R.id.tv_right_title:
                // Runs before validation, so the click guard also applies when one of the checks
                // below returns early.
                CommonUtils.temporarilyDisableClick(view);

                // Both values are trimmed, so surrounding spaces are neither counted toward the
                // length rule nor sent.
                oldPwd = passWdOldTv.getText().toString().trim();
                newPwd = passWdNewTv.getText().toString().trim();

                if (TextUtils.isEmpty(oldPwd)) {
                    CommonUtils.showToast(context, "旧密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    CommonUtils.showToast(context, "新密码不能为空");
                    return;
                }
                // Only the new password has a minimum length: "abc12" (5 characters) is rejected
                // and "abc123" passes. The old password only has to be non-empty.
                if (newPwd.length() < 6) {
                    CommonUtils.showToast(context, "新密码长度不能小于6位");
                    return;
                }
                requestModifyPwd();

                break;
            case R.id.passWd_old_iv:
                // Both branches keep TYPE_CLASS_TEXT, so only the password variation changes,
                // along with the eye image.
                if (oldPwdVisible) {
                    oldPwdVisible = false;
                    passWdOldIv.setImageResource(R.mipmap.pwd_close_eye);
                    passWdOldTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    oldPwdVisible = true;
                    passWdOldIv.setImageResource(R.mipmap.pwd_open_eye);
                    passWdOldTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            case R.id.passWd_new_iv:
                // This is the same toggle as for the old field, but with its own flag so the two
                // fields reveal independently.
                if (newPwdVisible) {
                    newPwdVisible = false;
                    passWdNewIv.setImageResource(R.mipmap.pwd_close_eye);
                    passWdNewTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    newPwdVisible = true;
                    passWdNewIv.setImageResource(R.mipmap.pwd_open_eye);
                    passWdNewTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            default:
                break;
        }
    }
}
