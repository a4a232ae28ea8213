/*
 * Shows the message center: a paged message list from partner/message/list.do, filtered by msgType
 * and by the flag given to start, plus an icon that shows whether new comments exist. initViews
 * builds the adapter over msgList once. onResume then calls checkNetworkAndLoad on every return,
 * which reloads page 1 and fetches the comment counts. Tab clicks change msgType and reload,
 * refresh resets to page 1, and load-more raises pageNumber, which failures step back. Messages
 * can be marked read one at a time on click or all at once. The comment counts are kept in four
 * fields and passed on to CommentMsgActivity.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MsgCenterAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CommentCountBean;
import com.misatia.uomanage.bean.MsgCenterBean;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_system_msg)
    LinearLayout llSystemMsg;
    @BindView(R.id.ll_refund_msg)
    LinearLayout llRefundMsg;
    @BindView(R.id.ll_comment_msg)
    LinearLayout llCommentMsg;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;

    @BindView(R.id.iv_comment)
    ImageView iv_comment;

    @BindView(R.id.stickyScroll)
    StickyScrollView2 stickyScroll;

    /**
     * Page requested by the next load, starting at 1. Load-more raises it, and a failed or
     * rejected later page lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Sent as the type parameter. It starts at "0", and the system and refund tabs change it to
     * "1" and "2". The shown code never sets it back to "0", so later onResume reloads keep the
     * last tab.
     */
    private String msgType = "0";
    /**
     * Read from the "flag" extra, defaulting to 0. It is sent as rtype and passed to the detail
     * and comment screens.
     */
    private int msgFlag;
    /**
     * Read in initViews to decide whether the refund entry is shown.
     */
    private SharedPreferences prefs;
    private ArrayList<MsgCenterBean> msgList;
    private MsgCenterAdapter adapter;
    /**
     * This field and the next three hold the counts from partner/message/new.do. They stay null
     * until that call succeeds and are passed unchanged to CommentMsgActivity.
     */
    private String pground;
    private String match;
    private String course;
    private String activity;

    /**
     * Sends no parameters. On success it reloads the whole list from page 1, so the list shows the
     * server's updated state.
     */
    private void markAllRead() {
        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("partner/message/readAll.do");

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(MsgCenterActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            reloadAfterReadAll();
                        } else {
                            CommonUtils.showToast(MsgCenterActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MsgCenterActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * On success it only redraws the adapter. msgList itself is not changed here.
     */
    private void markRead(String msgId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", msgId);

        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("partner/message/read.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(MsgCenterActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            adapter.notifyDataSetChanged();
                        } else {
                            CommonUtils.showToast(MsgCenterActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MsgCenterActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Depends on the adapter built in initViews. It empties and redraws the list before the
     * request, so stale items vanish at once.
     */
    private void reloadList() {
        pageNumber = 1;
        msgList.clear();
        adapter.notifyDataSetChanged();
        loadMessages();
    }

    private void reloadAfterReadAll() {
        reloadList();
    }

    /**
     * Starts the screen normally, not for a result. flag becomes msgFlag.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void setListeners() {
        // 设置列表点击事件
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            // The message id is sent as a string, so id 15 becomes "15".
            MsgCenterBean bean = msgList.get(position);
            markRead(bean.id + "");

            // The detail screen opens right away, without waiting for the read request to finish.
            MsgDetailActivity.start(MsgCenterActivity.this, bean, msgFlag);
        });

        // 设置刷新监听器
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The indicator is closed before the request starts. The loading dialog from
                // loadMessages shows progress instead.
                refreshHandle.finishLoadMore();
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                reloadList();
            }
        });
    }

    /**
     * Runs from onResume, so each return to this screen reloads the list from page 1 and
     * re-requests the comment counts.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            reloadList();
            loadCommentCounts();
        } else {
            // When offline, the list and comment icon keep whatever they showed before.
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: from page 2 this requests page 3. If the request errors or returns a non-zero
     * status, pageNumber goes back to 2.
     */
    private void loadNextPage() {
        pageNumber++;
        loadMessages();
    }

    private void loadCommentCounts() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for counts with type "1".
        params.put("type", "1");

        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("partner/message/new.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(MsgCenterActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            CommentCountBean commentCountBean = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<CommentCountBean>() {}.getType());
                            // total is a numeric string. "3" shows the new-comment icon, and "0"
                            // shows the plain one.
                            if (Integer.valueOf(commentCountBean.total) > 0) {
                                iv_comment.setImageResource(R.mipmap.comment_new);
                            } else {
                                iv_comment.setImageResource(R.mipmap.comment);
                            }
                            // Kept for the comment entry's click handler.
                            pground = commentCountBean.pground;
                            match = commentCountBean.match;
                            course = commentCountBean.course;
                            activity = commentCountBean.activity;
                        } else {
                            CommonUtils.showToast(MsgCenterActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MsgCenterActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void loadMessages() {
        HashMap<String, String> params = new HashMap<>();
        // This endpoint takes pageNumber and sends no page size.
        params.put("pageNumber", pageNumber + "");
        params.put("type", msgType);
        params.put("rtype", msgFlag + "");

        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("partner/message/list.do");
        request.params(params);
        // This callback shows a loading dialog built by CommonUtils while the request runs.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(MsgCenterActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                // The parent's error handling runs first, then the page is stepped back and the
                // message shown.
                super.onError(e);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                CommonUtils.showToast(MsgCenterActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            List<MsgCenterBean> msgCenterBeans = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<MsgCenterBean>>() {}.getType());
                            // A null or empty page on page 1 shows the no-data layout. On later
                            // pages it changes nothing, so pageNumber stays raised. Example: an
                            // empty page 3 leaves pageNumber at 3, and the next load-more asks for
                            // page 4.
                            if (msgCenterBeans != null && msgCenterBeans.size() > 0) {
                                no_data_layout.setVisibility(View.GONE);
                                // Page 1 replaces the list and later pages append to it. The same
                                // adapter is redrawn in both cases.
                                if (pageNumber == 1) {
                                    msgList.clear();
                                    msgList.addAll(msgCenterBeans);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    msgList.addAll(msgCenterBeans);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (pageNumber == 1) {
                                    no_data_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero status shows no toast here. On page 1 it shows the
                            // no-data layout, and on later pages it steps the page number back.
                            if (pageNumber == 1) {
                                no_data_layout.setVisibility(View.VISIBLE);
                            } else {
                                pageNumber--;
                            }
                        }
                    } else {
                        // Reached when the body is not valid JSON.
                        CommonUtils.showToast(MsgCenterActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.ll_system_msg, R.id.ll_refund_msg, R.id.ll_comment_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                markAllRead();
                break;
            case R.id.ll_system_msg:
                // The system and refund tabs only change the filter and reload from page 1.
                msgType = "1";
                reloadList();
                break;
            case R.id.ll_refund_msg:
                msgType = "2";
                reloadList();
                break;
            case R.id.ll_comment_msg:
                // The comment screen gets the stored counts, which are null if the counts request
                // has not yet succeeded.
                CommentMsgActivity.start(MsgCenterActivity.this, pground, match, course, activity, msgFlag);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after initViews. The list is
        // therefore loaded here, not in initViews.
        checkNetworkAndLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    /**
     * View.setOnScrollChangeListener, used below, needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        tvTitle.setText("消息中心");
        tvRightTitle.setText("全标已读");
        tvRightTitle.setVisibility(View.VISIBLE);

        prefs = MyApplication.getInstance().preferences;

        // 初始化刷新布局头
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(Color.TRANSPARENT);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(Color.TRANSPARENT);

        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);

        // Must be read before any load, since loadMessages sends it as rtype.
        msgFlag = getIntent().getIntExtra("flag", 0);
        msgList = new ArrayList<>();

        // Built once over msgList. Every later update only changes that list and calls
        // notifyDataSetChanged.
        adapter = new MsgCenterAdapter(this, msgList);
        lvData.setAdapter(adapter);

        setListeners();

        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The small title appears once the content is scrolled more than 100 pixels and
                // hides again above that.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 隐藏退款消息
        if (prefs.getString("roleIds", "").contains("22")) {
            // contains is a substring test on the stored roleIds text. Any value that includes
            // "22", such as "122", hides the refund entry.
            llRefundMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started with request code 101 returns RESULT_OK, the list reloads from
        // page 1.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            reloadList();
        }
    }
}
