/*
 * Shows a form for the rejection reason of one charge-back record and submits it to the server.
 * onCreate reads the "cbId" extra into chargeBackId. The confirm button's listener checks the
 * typed reason and posts cbId, type "1" and the reason to payRefund.do. A reply with status "0"
 * opens ChargeBackListActivity and closes this screen; any other parsed reply shows the server's
 * msg.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectReasonActivity extends Activity {
	private String chargeBackId;
	private EditText reasonInput;

	/** 返回按钮的处理 */
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rejectreason);
		getSharedPreferences("Diretor", MODE_PRIVATE);
		Bundle bundle = getIntent().getExtras();
		// The launching Intent must carry extras with a "cbId" string; it is kept in chargeBackId
		// and sent with the request.
		chargeBackId = bundle.getString("cbId");
		((TextView) findViewById(R.id.api)).setText("订单驳回");
		this.reasonInput = (EditText) findViewById(R.id.reason_input);
		findViewById(R.id.reason_confirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String reasonStr = reasonInput.getText().toString();
						// Only an exactly empty string is refused; a reason made only of spaces
						// passes the check and is sent as typed.
						if (reasonStr.equals("")) {
							Toast.makeText(RejectReasonActivity.this, "请填写驳回原因",
									Toast.LENGTH_SHORT).show();
						} else {
							HashMap<String, String> param = new HashMap<>();
							param.put("cbId", chargeBackId);
							param.put("type", "1");
							param.put("explains", reasonStr);
							PostRequest httpRequest = EasyHttp.post("payRefund.do");
							httpRequest.params(param);
							httpRequest.execute(new SimpleCallBack<String>() {
								@Override
								public void onError(ApiException exception) {
									CommonUtils.showToast(RejectReasonActivity.this, exception.getMessage());
								}

								@Override
								public void onSuccess(String json) {
									// An empty body ends here with no toast. A body that is not
									// valid JSON leaves jsonObj null and reaches the "请求失败" toast.
									if (!TextUtils.isEmpty(json)) {
										JSONObject jsonObj = null;
										try {
											jsonObj = new JSONObject(json);
										} catch (JSONException e) {
											e.printStackTrace();
										}
										if (jsonObj != null) {
											// optString returns "" when "status" is absent, so
											// such a reply takes the msg toast branch.
											if (jsonObj.optString("status")
													.equals("0")) {
												CommonUtils.showToast(RejectReasonActivity.this, "提交成功");
												Intent intent = new Intent(RejectReasonActivity.this, ChargeBackListActivity.class);
												// The list screen is started before finish(), so the
												// user lands on it after a successful submit.
												startActivity(intent);
												finish();
											} else {
												CommonUtils.showToast(RejectReasonActivity.this, jsonObj.optString("msg"));
											}
										} else {
											CommonUtils.showToast(RejectReasonActivity.this, "请求失败");
										}
									}
								}
							});
						}
					}

				});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
