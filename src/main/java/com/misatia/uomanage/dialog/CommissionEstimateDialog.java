/*
 * Lets the user enter a numeric target, posts it to the server on every edit, and shows the
 * estimated pay the server returns. onCreate makes the dialog non-cancelable, picks the tip text
 * from commissionRule, and attaches the text watcher. Each edit updates target, caps it at 450 and
 * calls requestCourseTarget, whose callback stores estimate and updates estimateView and unitView.
 * The clear icon posts "0" and then reports cancel; confirm reports confirm. Neither action
 * dismisses the dialog, so the listener must close it.
 */
package com.misatia.uomanage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionEstimateDialog extends Dialog implements View.OnClickListener {

    private EditText targetInput;
    private TextView estimateView;
    private TextView unitView;
    private TextView tipView;
    private TextView confirmView;
    private ImageView clearButton;

    /**
     * The value sent as the "target" form parameter; it is null until the first edit or clear.
     */
    private String target;
    /**
     * The data string from the last successful response with status "0".
     */
    private String estimate;

    private Context context;
    private CommissionListener listener;

    /**
     * The value "-1" means no pay rule is set; it selects the tip text and hides the amount.
     * equals is called on it, so it must not be null.
     */
    private String commissionRule;

    public CommissionEstimateDialog(Context context, String commissionRule, CommissionListener listener) {

        super(context, R.style.coursebuz_my_dialog2);

        this.context = context;
        this.commissionRule = commissionRule;
        this.listener = listener;
    }


    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_clear:

                // Sends "0" so the server records a reset target before onCancel is reported.
                target = "0";

                // The request is asynchronous, so onCancel runs before the response arrives, and
                // the callback may still update the views afterwards.
                requestCourseTarget();


                listener.onCancel();
                break;

            case R.id.confirm:


                listener.onConfirm();

                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_commission_estimate_dialog);

        clearButton = (ImageView) findViewById(R.id.iv_clear);
        targetInput = (EditText) findViewById(R.id.comment);
        estimateView = (TextView) findViewById(R.id.estimate);
        unitView = (TextView) findViewById(R.id.unit);
        tipView = (TextView) findViewById(R.id.tv_tip);
        confirmView = (TextView) findViewById(R.id.confirm);

        clearButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        SharedPreferences preferences = MyApplication.getInstance().preferences;

        // With both disabled, neither back nor an outside tap closes the dialog; only the listener
        // can, in response to onConfirm or onCancel.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        if (commissionRule.equals("-1")) {

            tipView.setText("暂未设置具体课酬计算规则，请联系俱乐部人员设定。");

        } else {

            tipView.setText("此预估课酬仅为参考，一切以最终课酬。");
        }

        addTextWatcher();
    }


    private void addTextWatcher() {

        targetInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 输入框内容有变化时

                target = targetInput.getText().toString();

                if (!TextUtils.isEmpty(target)) {

                    // Compared as BigInteger so a long digit string cannot overflow an int.
                    // Example: typing "4500" exceeds 450, so target becomes "450" and the field is
                    // rewritten.
                    if (new BigInteger(target).compareTo(BigInteger.valueOf(450)) > 0) {

                        target = "450";
                        // setText re-enters this watcher with "450", which passes the cap and
                        // sends its own request before the outer call continues to the request
                        // below. Moving the selection puts the cursor at the end.
                        targetInput.setText(target);
                        targetInput.setSelection(target.length());
                    }
                }


                // Runs on every change, including when the field is emptied, in which case target
                // is the empty string.
                requestCourseTarget();

            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void requestCourseTarget() {


        String url = "uc/addCourseTarget.do";

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("target", target);

        com.zhouyou.http.request.PostRequest request = EasyHttp.post(url);
        request.params(map);

        request
                .execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {

                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty body leaves the views as they are.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jo = null;
                            try {
                                // On a parse failure jo stays null, and the generic failure toast
                                // is shown below.
                                jo = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (jo != null) {

                                String status = jo.optString("status");

                                // Status "0" is success; any other status shows the server's msg
                                // text.
                                if (status.equals("0")) {


                                    String data = jo.optString("data");

                                    Gson gson = new Gson();

                                    Type type = new TypeToken<String>() {
                                    }.getType();
                                    // If data is missing, optString yields an empty string, which
                                    // Gson turns into null, so the views keep their previous
                                    // values.
                                    estimate = gson.fromJson(data, type);

                                    if (estimate != null) {


                                        // With no rule set, the amount is hidden and the unit
                                        // shows dashes even when the server returns a value.
                                        if (commissionRule.equals("-1")) {

                                            estimateView.setVisibility(View.GONE);
                                            unitView.setText("--元");

                                        } else {

                                            estimateView.setVisibility(View.VISIBLE);
                                            estimateView.setText(estimate);
                                            unitView.setText("元");

                                        }
                                    }

                                } else {

                                    CommonUtils.showToast(context, jo.optString("msg"));
                                }


                            } else {

                                CommonUtils.showToast(context, "请求失败");
                            }

                        }

                    }
                });

    }


    public interface CommissionListener {

        void onConfirm();

        void onCancel();
    }
}
