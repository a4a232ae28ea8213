/*
 * Lets the user change their display name. The field starts with the name saved under "userName"
 * in the app's shared preferences. Tapping the right title trims the input, rejects an empty name,
 * and posts it together with the stored id, avatar and signature. Only on a status of "0" is the
 * new name written back to preferences. Any reply that parses as JSON closes the page, whether or
 * not the change was accepted. The nickName field carries the value from the click to the response
 * handler.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/*
修改名称
* ModifyInfoActivity 由设置页“修改名称”和账号设置页“修改昵称”打开，保存走 pnEditMyInfo.do（与 EditActivity 相同），头像和签名沿用已保存的值。
* */
public class ModifyInfoActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRightTitle;
    private EditText etNickName;
    private SharedPreferences prefs;
    private Context context;
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initViews() {
        context = this;
        prefs = MyApplication.getInstance().preferences;

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRightTitle = findViewById(R.id.tv_right_title);
        etNickName = findViewById(R.id.edt_nick_name);

        tvTitle.setText("修改名称");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("完成");
        etNickName.setHint("请输入名称");
        etNickName.setText(prefs.getString("userName", ""));
        // Puts the cursor after the prefilled name rather than at its start.
        etNickName.setSelection(etNickName.getText().length());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Briefly disabling the view guards against a double tap finishing twice.
                CommonUtils.temporarilyDisableClick(v);
                finish();
            }
        });
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button for a moment keeps a quick double tap from sending two
                // requests.
                CommonUtils.temporarilyDisableClick(v);
                // Trimming happens before the empty check, so a name of only spaces is rejected
                // too.
                nickName = etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    CommonUtils.showToast(context, "名称不能为空");
                    return;
                }
                requestModifyName();
            }
        });
    }

    protected void requestModifyName() {
        EasyHttp.post("pnEditMyInfo.do")
                .params("userId", prefs.getString("id", ""))
                .params("photo", prefs.getString("head", ""))
                .params("nickName", nickName)
                .params("signature", prefs.getString("signature", ""))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty body leaves the page open with no message.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // Status is compared as a string. A missing key gives "" from
                                // optString, which is handled like a failure and shows msg.
                                if (jsonObject.optString("status").equals("0")) {
                                    // commit writes synchronously, so the new name is in
                                    // preferences before the page closes.
                                    prefs.edit().putString("userName", nickName).commit();
                                    CommonUtils.showToast(context, "保存成功");
                                } else {
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                                }
                                // The page closes on a rejected change as well, after showing the
                                // server's msg.
                                finish();
                            } else {
                                // Only a body that fails to parse as JSON lands here, and the page
                                // stays open so the user can retry.
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network or HTTP error the page stays open and the exception message
                        // is shown.
                        CommonUtils.showToast(context, e.getMessage());
                    }
                });
    }
}
