/*
 * Form for adding a signing partner by phone number and organisation name. A tap on submit
 * validates both inputs, stores the trimmed values in fields and opens a confirmation dialog.
 * Confirming posts the values to the partner-add endpoint and, on a success status, closes the
 * screen. Validation failures, server rejections and network errors each end in a toast and leave
 * the form open for another try.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ChoiceDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSignActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.sign_phone_tv)
    EditText signPhoneTv;
    @BindView(R.id.sign_name_tv)
    EditText signNameTv;
    @BindView(R.id.sign_submit_tv)
    TextView signSubmitTv;

    private Context context;
    private ChoiceDialog confirmDialog;
    /**
     * Trimmed inputs are captured at submit time and read later by the dialog's confirm handler,
     * so they must be set before showConfirmDialog runs.
     */
    private String signPhone, signName;

    @Override
    public int getLayoutId() {
        return R.layout.a_u_s_add_order_partner;
    }

    @Override
    public void initViews() {
        context = AddSignActivity.this;
        SharedPreferences sp = MyApplication.getInstance().preferences;
        tvTitle.setText("添加签单对象");
        // setFakeBoldText draws the title bold through the paint, without needing a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);

        topTitleTv.setText("添加签单对象");
        topTitleTv.getPaint().setFakeBoldText(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.sign_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sign_submit_tv:
                // Checks run phone first, then name, and stop at the first failure, so each tap
                // shows at most one validation toast.
                signPhone = signPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(signPhone)) {
                    CommonUtils.showToast(context, "请输入用户联系电话");
                    return;
                } else {
                    // A number passes if either RegexUtils check accepts it, and it is rejected
                    // only when both checks fail.
                    if (!RegexUtils.isEightDigits(signPhone) && !RegexUtils.isMobileNumber(signPhone)) {
                        CommonUtils.showToast(context, "请输入正确的电话号码");
                        return;
                    }
                }

                signName = signNameTv.getText().toString().trim();
                if (TextUtils.isEmpty(signName)) {
                    CommonUtils.showToast(context, "请输入机构名称");
                    return;
                }
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        // The dialog is kept in a field so the anonymous listener can dismiss it. Both buttons
        // dismiss it, but only confirm submits.
        confirmDialog = new ChoiceDialog(context, "已确定完毕", "确定后将添加签单对象？",
                "取消", "确认", new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // The submit call comes before dismiss, so the request is already running when the
                // dialog closes.
                submitSign(signName, signPhone);
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void submitSign(final String name, final String phone) {
        PostRequest request = EasyHttp.post("partner/sign/add.do");
        request.params("name", name);
        request.params("phone", phone);
        // The loading callback ties a progress dialog to this request while it runs.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(AddSignActivity.this, null), true, true) {

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        // Only status "0" finishes the screen; any other status keeps the form
                        // open and shows the server's msg.
                        if (status.equals("0")) {
                            CommonUtils.showToast(context, "添加成功");
                            finish();
                        } else {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        // Reached when a non-empty body is not valid JSON; an empty body produces
                        // no message at all.
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Calls super first so ProgressDialogCallBack's own failure handling runs before the toast.
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

        });
    }
}
