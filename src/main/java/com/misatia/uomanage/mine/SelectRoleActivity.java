/*
 * Offers three role buttons (stadium, match, coach) and a settings icon, and loads the user's role
 * record. onCreate binds the views, takes the shared preferences from MyApplication and calls
 * updateRoleButtons. onNewIntent calls it again. updateRoleButtons enables the buttons and starts
 * loadUserRoles only when a network is available. loadUserRoles posts the stored user id to
 * pnGetUserRoleList.do, parses "data" into roleBean and calls onRoleLoaded. A role button opens
 * its information screen only when its has*Role flag is true; otherwise it shows a
 * one-role-per-account toast.
 */
package com.misatia.uomanage.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RoleBean;
import com.misatia.uomanage.verify.MatchInformationActivity;
import com.misatia.uomanage.verify.StadiumInformationActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRoleActivity extends AppCompatActivity {

    @BindView(R.id.role_iv_setting)
    ImageView roleIvSetting;
    @BindView(R.id.role_tv_stadium)
    TextView roleTvStadium;
    @BindView(R.id.role_tv_match)
    TextView roleTvMatch;
    @BindView(R.id.role_tv_coach)
    TextView roleTvCoach;
    /**
     * Holds the single role object parsed from the latest successful reply, replaced on each load.
     */
    private RoleBean roleBean;
    /**
     * The application-wide preferences from MyApplication; only "id" is read, as the userId
     * parameter.
     */
    private SharedPreferences preferences;
    /**
     * Start as false; each one decides whether its button opens a screen or shows the one-role
     * toast.
     */
    private boolean hasStadiumRole;
    private boolean hasMatchRole;
    private boolean hasCoachRole;

    /* 拉取用户拥有角色 */
    private void loadUserRoles() {
        HashMap<String, String> param = new HashMap<>();
        // A missing "id" preference is sent as an empty userId.
        param.put("userId", preferences.getString("id",""));
        PostRequest httpRequest = EasyHttp.post("pnGetUserRoleList.do");
        httpRequest.params(param);
        httpRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException exception) {
                CommonUtils.showToast(SelectRoleActivity.this, exception.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObj != null) {
                        // A non-zero status shows "请求失败" without the server message; an empty body
                        // shows nothing.
                        if (jsonObj.optString("status").equals("0")) {
                            String data = jsonObj.optString("data");
                            // "data" is parsed as one object, not a list.
                            roleBean = new Gson().fromJson(data, RoleBean.class);
                            onRoleLoaded();
                        } else {
                            CommonUtils.showToast(SelectRoleActivity.this, "请求失败");
                        }
                    } else {
                        CommonUtils.showToast(SelectRoleActivity.this, "请求失败");
                    }
                }
            }

        });
    }

    private void onRoleLoaded() {
    }

    private void updateRoleButtons() {
        // Offline, all three role buttons are disabled and a long toast asks the user to check the
        // connection. They are enabled again only when a later call finds a network.
        if (CommonUtils.isNetworkAvailable(this)) {
            roleTvStadium.setEnabled(true);
            roleTvMatch.setEnabled(true);
            roleTvCoach.setEnabled(true);
            loadUserRoles();
        } else {
            roleTvStadium.setEnabled(false);
            roleTvMatch.setEnabled(false);
            roleTvCoach.setEnabled(false);
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        ButterKnife.bind(this);

        preferences = MyApplication.getInstance().preferences;
        new RoleBean();
        updateRoleButtons();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateRoleButtons();
    }

    @OnClick({R.id.role_iv_setting, R.id.role_tv_stadium, R.id.role_tv_match, R.id.role_tv_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.role_iv_setting:
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.role_tv_stadium:
                // Example: with hasStadiumRole false, a tap shows "一个账号同时只能申请一种角色" and no screen
                // opens.
                if(hasStadiumRole){
                    startActivity(new Intent(this, StadiumInformationActivity.class));
                }else{
                    CommonUtils.showShortToast("一个账号同时只能申请一种角色",this);
                }
                break;
            case R.id.role_tv_match:
                if(hasMatchRole){
                    startActivity(new Intent(this, MatchInformationActivity.class));
                }else{
                    CommonUtils.showShortToast("一个账号同时只能申请一种角色",this);
                }
                break;
            case R.id.role_tv_coach:
                if(hasCoachRole){
                    // Even with the coach flag true, the tap only shows a not-supported toast.
                    CommonUtils.showShortToast("暂不支持此功能",this);
                }else{
                    CommonUtils.showShortToast("一个账号同时只能申请一种角色",this);
                }
                break;
        }
    }
}
