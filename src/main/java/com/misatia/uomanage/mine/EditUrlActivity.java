/*
 * Lets the user replace the server base URL at runtime, either by typing it or by tapping one of
 * six preset entries that copy their own text into the input. Confirming a non-empty address logs
 * out through MyApplication. It then writes the address to ApiUrls.apiBaseUrl, used to build image
 * URLs, and to EasyHttp's base URL, against which relative request paths resolve. Layout and
 * wiring come from the BaseActivity hooks getLayoutId and initViews.
 */
package com.misatia.uomanage.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;

public class EditUrlActivity extends BaseActivity{
    private EditText urlEdit;
    private TextView confirmButton,presetUrl1,presetUrl2,presetUrl3,presetUrl4,presetUrl5,presetUrl6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editurl;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        urlEdit = (EditText) findViewById(R.id.et_url);
        confirmButton = (TextView) findViewById(R.id.bt_confirm);
        presetUrl1 = (TextView) findViewById(R.id.tv_preseturl_1);
        presetUrl2 = (TextView) findViewById(R.id.tv_preseturl_2);
        presetUrl3 = (TextView) findViewById(R.id.tv_preseturl_3);
        presetUrl4 = (TextView) findViewById(R.id.tv_preseturl_4);
        presetUrl5 = (TextView) findViewById(R.id.tv_preseturl_5);
        presetUrl6 = (TextView) findViewById(R.id.tv_preseturl_6);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = urlEdit.getText().toString().trim();
                // The input is trimmed, so whitespace alone counts as empty. There is no format
                // check, and any other text is accepted as the address.
                if (address == null || "".equals(address)) {
                    CommonUtils.showToast(EditUrlActivity.this, "请输入url");
                } else {
                    // Logout runs first, while the old base URL is still in effect.
                    MyApplication.getInstance().logout(EditUrlActivity.this);
                    // Both settings must change together: image URLs are built from
                    // ApiUrls.apiBaseUrl, while requests such as pnEditMyInfo.do resolve against
                    // the EasyHttp base URL.
                    ApiUrls.apiBaseUrl = address;
                    EasyHttp.getInstance().setBaseUrl(address);
                }
            }
        });
        // The presets only fill the input, so nothing changes until the confirm button is pressed.
        // The same pattern repeats for each preset.
        presetUrl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               urlEdit.setText(presetUrl1.getText().toString().trim());
            }
        });
        presetUrl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlEdit.setText(presetUrl2.getText().toString().trim());
            }
        });
        presetUrl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlEdit.setText(presetUrl3.getText().toString().trim());
            }
        });
        presetUrl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlEdit.setText(presetUrl4.getText().toString().trim());
            }
        });
        presetUrl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlEdit.setText(presetUrl5.getText().toString().trim());
            }
        });
        presetUrl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlEdit.setText(presetUrl6.getText().toString().trim());
            }
        });
    }

    @Override
    public void onPause() {
        // MobclickAgent page timing is opened in onResume and closed in onPause, so each visit is
        // recorded once.
        super.onPause();
        // This screen reports the page name "EditUrlActivity". Start and end must stay paired under
        // the same name.
        MobclickAgent.onPageEnd("EditUrlActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("EditUrlActivity");
    }

}
