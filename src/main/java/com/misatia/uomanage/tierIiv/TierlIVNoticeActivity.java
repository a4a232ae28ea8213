/*
 * Edits and publishes the notice text for one match. onCreate takes the match id and any existing
 * notice from the Intent and fills them into the input. The publish button reads the trimmed text
 * into the notice field and rejects an empty value with a toast. Otherwise it posts match_id and
 * notice to the publicNotice endpoint under a progress dialog and reports the server status with a
 * toast. The screen stays open after publishing; only back(View) or the back key closes it.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TierlIVNoticeActivity extends Activity {
    private Context context;

    private String matchId;
    private String notice;

    private EditText noticeInput;
    private TextView publishButton;

    private void initViews() {
        TextView headerLabel = (TextView) findViewById(R.id.tv_header_label);
        headerLabel.setText("公告");

        noticeInput = (EditText)findViewById(R.id.et_content);
        // Only a non-empty existing notice is filled in; otherwise the input keeps its layout
        // default.
        if (null != notice && !TextUtils.isEmpty(notice)) {
            noticeInput.setText(notice);
        }

        publishButton = (TextView)findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called first, before validation, so it also runs when the input turns out to be
                // empty.
                CommonUtils.temporarilyDisableClick(publishButton);

                // Trimming makes whitespace-only input such as "   " become "" and get rejected.
                // The trimmed value also overwrites the notice field that publishNotice sends.
                notice = noticeInput.getText().toString().trim();
                if (null == notice || TextUtils.isEmpty(notice)) {
                    CommonUtils.showShortToast("请输入内容", context);
                } else {
                    publishNotice();
                }
            }
        });
    }

    private void publishNotice() {
        HashMap<String, String> params = new HashMap<>();
        // matchId comes from the "id" extra and is sent as it is.
        params.put("match_id", matchId);
        params.put("notice", notice);

        PostRequest postRequest = EasyHttp.post("catf/server/publicNotice.do");
        postRequest.params(params);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(TierlIVNoticeActivity.this, "发布中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // The base callback's onError runs first, then the exception message is shown as a
                // toast.
                super.onError(e);

                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String serverResponse) {
                if (!TextUtils.isEmpty(serverResponse)) {
                    JSONObject json = null;

                    try {
                        json = new JSONObject(serverResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (null != json) {
                        // Status "0" shows a success toast; any other status shows the server's
                        // msg text. The screen stays open in both cases.
                        if (json.optString("status").equals("0")) {
                            CommonUtils.showToast(TierlIVNoticeActivity.this, "发布成功");
                        } else {
                            CommonUtils.showToast(TierlIVNoticeActivity.this, json.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(TierlIVNoticeActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tier_iiv_notice);

        context = this;
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        MyApplication.getInstance().addActivity(this);

        matchId = getIntent().getStringExtra("id");
        notice = getIntent().getStringExtra("matchNotice");

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key only closes the screen, so text that has not been published is
            // discarded without a prompt.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
