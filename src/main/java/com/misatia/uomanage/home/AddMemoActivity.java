/*
 * Lets the user write a new memo or edit an existing one, then posts it to the server. start
 * passes the memo id, an omId and the current text as extras, and initViews reads them, choosing
 * edit mode when the id is non-empty and prefilling the text. A TextWatcher keeps the character
 * count and the choice between the active and the gray submit button in step with the text. A tap
 * on the active button starts one request at a time, guarded by the submitting flag. When the
 * server replies with status "0", the screen returns RESULT_OK to its caller and closes.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMemoActivity extends BaseActivity {
    /**
     * Bound by AddMemoActivity_ViewBinding. Only iv_back and tv_submit are routed to onClick, so a
     * tap on tvSubmitGray does nothing.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_gray)
    TextView tvSubmitGray;
    @BindView(R.id.noNetworkLayout)
    LinearLayout noNetworkLayout;

    /**
     * Held in a field so the dialog's own listener can dismiss it.
     */
    private ConfirmDialog2 confirmDialog;

    //编辑备忘录id
    private String memoId;
    //编辑备忘录原始内容
    private String originalContent;
    /**
     * Sent with the request only when non-empty.
     */
    private String omId;
    //输入字数
    private int textCount;
    /**
     * True from a tap on tv_submit until either request callback runs; it blocks a second submit
     * in the meantime.
     */
    private boolean submitting;

    /**
     * Attached only after initViews has set any prefilled text, so the prefill does not fire it.
     */
    private void initTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text, not the change; for example, typing one character into
                // "abc" shows 4/100.
                textCount = etContent.getText().length();
                tvNum.setText(textCount + "/100");
                // Base rule: the active button shows only when there is text.
                if (textCount > 0) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvSubmitGray.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                    tvSubmitGray.setVisibility(View.VISIBLE);
                }

                // In edit mode the base rule is overridden: empty or unchanged text shows the gray
                // button. For example, with original "milk", retyping "milk" gives gray and
                // "milk!" gives active.
                if (!TextFormatUtils.isEmptyString(originalContent)) {
                    String newText = etContent.getText().toString();
                    if (originalContent.equals(newText) || textCount == 0) {
                        tvSubmit.setVisibility(View.GONE);
                        tvSubmitGray.setVisibility(View.VISIBLE);
                    }else{
                        tvSubmit.setVisibility(View.VISIBLE);
                        tvSubmitGray.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * id and omId are added only when non-empty; content is always sent, even when it matches the
     * original.
     */
    private void submitMemo() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextFormatUtils.isEmptyString(memoId)) {
            params.put("id", memoId);
        }
        if (!TextFormatUtils.isEmptyString(omId)){
            params.put("omId", omId);
        }
        params.put("content", etContent.getText().toString());
        PostRequest request = EasyHttp.post("partner/memo/addOrUpdate.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both callbacks clear submitting first, so the user can submit again after any
                // outcome.
                submitting = false;
                CommonUtils.showToast(AddMemoActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                submitting = false;
                // An empty body clears submitting but shows nothing and leaves the screen open.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject=null;

                    // A body that is not valid JSON leaves jsonObject null, which falls through to
                    // the generic failure toast below.
                    try {
                        jsonObject=new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject!=null) {
                        // optString returns an empty string when status is missing, so this
                        // comparison cannot throw; any status other than "0" shows the server's
                        // msg.
                        if (jsonObject.optString("status").equals("0")){
                            // RESULT_OK reaches the caller's onActivityResult under request code
                            // 101, which start sets.
                            AddMemoActivity.this.setResult(RESULT_OK);
                            AddMemoActivity.this.finish();
                        }else {
                            CommonUtils.showToast(AddMemoActivity.this, jsonObject.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(AddMemoActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void showExitDialog() {
        // Confirming dismisses the dialog and closes the screen without saving; cancelling only
        // dismisses the dialog.
        confirmDialog = new ConfirmDialog2(AddMemoActivity.this, "确定返回上一页面吗？", "取消", "确定", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_add;
    }

    /**
     * from must be an Activity because the result comes back through startActivityForResult with
     * request code 101; an empty memoId opens create mode.
     */
    public static void start(Activity from, String content, String memoId, String omId) {
        Intent intent = new Intent(from, AddMemoActivity.class);
        intent.putExtra("id", memoId);
        intent.putExtra("omId", omId);
        intent.putExtra("content", content);
        from.startActivityForResult(intent, 101);
    }

    @Override
    public void initViews() {
        // The mode depends only on whether memoId is empty; omId and content are only stored here.
        memoId = getIntent().getStringExtra("id");
        omId = getIntent().getStringExtra("omId");
        originalContent = getIntent().getStringExtra("content");

        SharedPreferences mSharedPreferences = MyApplication.getInstance().preferences;

        if (TextFormatUtils.isEmptyString(memoId)) {
            tvTitle.setText("新增备忘录");
            tvSubmit.setText("发布");
            tvSubmitGray.setText("发布");
        } else {
            tvTitle.setText("编辑备忘录");
            tvSubmit.setText("再次发布");
            tvSubmitGray.setText("再次发布");
            // The prefill and the count are set by hand here because the watcher is not attached
            // yet.
            etContent.setText(originalContent);
            textCount = etContent.getText().length();
            tvNum.setText(textCount + "/100");
        }
        tvTitle.getPaint().setFakeBoldText(true);

        initTextWatcher();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A new memo closes at once, even with typed text. An edited memo always asks
                // first, whether or not the text changed.
                if (TextFormatUtils.isEmptyString(memoId)) {
                    finish();
                } else {
                    showExitDialog();
                }

                break;
            case R.id.tv_submit:
                // Taps are ignored while a request is in flight.
                if (!submitting) {
                    submitting = true;
                    submitMemo();
                }
                break;
        }
    }
}
