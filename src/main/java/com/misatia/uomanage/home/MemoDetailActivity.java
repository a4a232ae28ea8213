/*
 * Shows one memo and lets its author delete it or open it for editing. start() passes a
 * serializable MemoBean under "data" with request code 101, and initViews fills the name, date and
 * content from it. initViews shows the more-options area only when the memo's userId matches the
 * "id" stored in the app's preferences. That menu leads either to a confirm dialog and the delete
 * request, or to AddMemoActivity. A successful delete, or an OK result from a sub-activity with
 * request code 101, sets RESULT_OK and closes this screen.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MemoBean;
import com.misatia.uomanage.dialog.ActionPopupWindow2;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private MemoBean memo;
    private SharedPreferences prefs;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String userId;
    /**
     * Created on first use and then reused, so both menu callbacks always refer to the same popup
     * instance.
     */
    private ActionPopupWindow2 moreMenu;
    /**
     * Kept in a field so its own confirm and cancel callbacks can dismiss it.
     */
    private ConfirmDialog2 deleteDialog;

    /**
     * Posts the memo id to the delete endpoint. A response whose "status" is "0" shows a toast,
     * returns RESULT_OK and closes the screen. Any other status shows the server's "msg", and
     * unparsable JSON shows "请求失败". An empty response body does nothing, and a network or API
     * error shows the exception message.
     */
    private void deleteMemo() {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns the numeric id into the string the params map needs.
        params.put("id", memo.id + "");

        PostRequest request = EasyHttp.post("partner/memo/delete.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String paramT) {
                if (!TextUtils.isEmpty(paramT)) {
                    // This stays null when parsing fails, and the null check below then picks the
                    // generic failure toast.
                    JSONObject result = null;

                    try {
                        result = new JSONObject(paramT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (result != null) {
                        // optString returns "" for a missing key, so a response without "status"
                        // goes to the msg branch.
                        if (result.optString("status").equals("0")) {
                            MemoDetailActivity.this.showToast2("已删除");
                            MemoDetailActivity.this.setResult(-1);
                            MemoDetailActivity.this.finish();
                        } else {
                            CommonUtils.showToast(MemoDetailActivity.this, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MemoDetailActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(MemoDetailActivity.this, e.getMessage());
            }
        });
    }


    /**
     * A new dialog is built on every call. deleteMemo only starts the request, so the dialog
     * closes before the server replies.
     */
    private void showDeleteDialog() {
        deleteDialog = new ConfirmDialog2(this, "确认删除备忘录？", "取消", "确定", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteMemo();
                deleteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * The popup's first option leads to delete confirmation, and the second opens the editor with
     * the memo's content, id and omId as strings.
     */
    private void showMoreMenu() {
        if (this.moreMenu == null) {
            this.moreMenu = new ActionPopupWindow2(this, new ActionPopupWindow2.PopupActionListener() {
                @Override
                public void onFirstOptionSelected() {
                    MemoDetailActivity.this.moreMenu.dismiss();
                    MemoDetailActivity.this.showDeleteDialog();
                }

                @Override
                public void onSecondOptionSelected() {
                    MemoDetailActivity.this.moreMenu.dismiss();
                    AddMemoActivity.start(MemoDetailActivity.this, memo.content, "" + memo.id, "" + memo.omId);
                }
            });
        }
        // The popup is anchored below the back button with a fixed horizontal offset of 580
        // pixels.
        this.moreMenu.showAsDropDown(this.ivBack, 580, 0);
    }

    /**
     * Callers must check request code 101, and RESULT_OK means the memo was deleted or edited.
     */
    public static void start(Activity activity, MemoBean memo) {
        Intent intent = new Intent(activity, MemoDetailActivity.class);
        intent.putExtra("data", memo);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memodetail;
    }

    @Override
    public void initViews() {
        this.tvTitle.setText("备忘录详情");
        this.tvTitle.getPaint().setFakeBoldText(true);
        this.prefs = MyApplication.getInstance().preferences;
        this.memo = (MemoBean) getIntent().getSerializableExtra("data");
        // An empty default means no match unless the memo's userId also concatenates to an empty
        // string.
        this.userId = this.prefs.getString("id", "");

        // The parent of ivRight is toggled so the whole options container appears only for the
        // memo's author.
        if ((this.memo.userId + "").equals(this.userId)) {
            ((View) this.ivRight.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) this.ivRight.getParent()).setVisibility(View.GONE);
        }

        if (this.memo != null) {
            this.tvName.setText(this.memo.createBy);
            this.tvDate.setText(this.memo.createTime);
            this.tvContent.setText(this.memo.content);
        }
    }

    /**
     * A RESULT_OK from a sub-activity with request code 101 is passed up as this screen's own
     * RESULT_OK before it closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setResult(-1);
            finish();
        }
    }

    /**
     * Both bound views share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.ivBack, R.id.ivRight})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivBack) {
            finish();
        } else if (i == R.id.ivRight) {
            showMoreMenu();
        }
    }
}
