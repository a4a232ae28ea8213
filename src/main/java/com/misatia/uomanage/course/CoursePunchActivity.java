/*
 * Shows a paged list of course registrations, filtered by one of three tabs, and lets the user
 * check a trainee in, evaluate them, or view their comments. initViews wires the views, the
 * adapter and the refresh listener, then loadData fetches the first page. Each fetch goes through
 * loadReviewList, which appends rows to registList via updateList; pageNum, reviewType and
 * punchBean carry the paging state between calls. Tapping a row's remind action stores that row in
 * selectedRegist and the string fields, queryTrainee looks up its trainees, and submitCheckIn
 * posts their record ids and opens ClockSuccessActivity for a result. A result code 101 from that
 * screen, a new intent, a pull-to-refresh or a tab change all restart from page 1 through
 * reloadFirstPage.
 */
package com.misatia.uomanage.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.adapter.CoursePunchAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CoursePunchBean;
import com.misatia.uomanage.bean.NoticePunchBean;
import com.misatia.uomanage.bean.RegistsBean;
import com.misatia.uomanage.bean.StudentBean;
import com.misatia.uomanage.dialog.ClockRemindedDialog;
import com.misatia.uomanage.dialog.MessageDialog3;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursePunchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_nopunch)
    TextView tvNopunch;
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.tv_view3)
    View tvView3;
    /**
     * Each tab exists twice: once inline in the scrolling content and once in llTitle1, which the
     * scroll listener shows past 300 px. switchTab and onClick always treat each pair together.
     */
    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.tv_nopunch1)
    TextView tvNopunch1;
    @BindView(R.id.tv_view11)
    View tvView11;
    @BindView(R.id.tv_comment1)
    TextView tvComment1;
    @BindView(R.id.tv_view21)
    View tvView21;
    @BindView(R.id.tv_whole1)
    TextView tvWhole1;
    @BindView(R.id.tv_view31)
    View tvView31;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_nopunch)
    LinearLayout llNopunch;
    @BindView(R.id.ll_nopunch1)
    LinearLayout llNopunch1;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_comment1)
    LinearLayout llComment1;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.ll_whole1)
    LinearLayout llWhole1;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;
    /**
     * recordId, phone and username are copied as strings from the row tapped in onRemindClick.
     * queryTrainee, showMultiStudentDialog and submitCheckIn read them from these fields instead
     * of taking parameters.
     */
    private String recordId;
    private String userId;
    private String phone;
    /**
     * 用户名
     */
    private String username;
    private ClockRemindedDialog remindDialog;
    /**
     * Trainees returned by the latest queryTrainee call; showMultiStudentDialog partitions this
     * list.
     */
    private List<StudentBean> students;
    private NoticePunchBean noticeBean;
    private MessageDialog3 messageDialog;
    /**
     * Row whose remind action was tapped last. submitCheckIn reads its status on success, so a
     * check-in has to follow onRemindClick.
     */
    private RegistsBean selectedRegist;
    private CoursePunchAdapter adapter;
    private Context context;
    /**
     * Latest page response; onLoadMore reads its hasNext flag to decide whether another page
     * exists.
     */
    private CoursePunchBean punchBean;
    private List<RegistsBean> registList;
    /**
     * 1-based page index sent to the server. loadNextPage increments it before the request, and
     * the failure paths roll it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Filter sent as "type": 1 for the first tab, 2 for the second and 0 for the third (see
     * onClick). It starts at 1 to match switchTab(1) in initViews.
     */
    private int reviewType = 1;

    /**
     * Must run after initViews has created registList and adapter, because both callbacks end in
     * code that uses them.
     */
    private void initRefreshListener() {
        // 上拉加载、下拉刷新
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation is stopped at once, not when the request returns, so only
                // the loading dialog of loadReviewList shows progress. If there is no punchBean
                // yet or hasNext is false, the pull ends without any request.
                refreshLayout.finishLoadMore();
                if (punchBean != null && punchBean.isHasNext()) {
                    loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stopped immediately, as with load more; reloadFirstPage then clears the rows and
                // fetches page 1.
                refreshLayout.finishRefresh();
                reloadFirstPage();
            }
        });
    }

    /**
     * Posts one check-in request covering every given student, identified only by record id. For
     * two students with record ids A and B, the body is a single "data" parameter holding the JSON
     * of a NoticePunchBean whose recordIds are [A, B].
     */
    private void submitCheckIn(List<StudentBean> students) {
        noticeBean = new NoticePunchBean();
        List<String> recordIds = new ArrayList<>();
        for (StudentBean item : students) {
            recordIds.add(item.getRecordId());
        }
        noticeBean.setRecordIds(recordIds);
        String data = BaseActivity.toJson2(noticeBean);
        HashMap<String, String> map = new HashMap<>();
        map.put("data", data);
        String url = "partner/course/checkIn.do";
        PostRequest request = EasyHttp.post(url);
        request.params(map);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty response body is ignored with no message. An unparsable one
                        // leaves jsonObject null and falls through to the generic failure toast.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                // Status "0" means success. The returned student list goes to
                                // ClockSuccessActivity with the record id and the tapped row's
                                // status, and request code 101 lets onActivityResult reload the
                                // list when that screen reports back.
                                if (status.equals("0")) {
                                    List<StudentBean> list = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<StudentBean>>() {
                                    }.getType());
                                    Intent intent = new Intent(CoursePunchActivity.this, ClockSuccessActivity.class);
                                    intent.putExtra("recordId", recordId);
                                    intent.putExtra("status", selectedRegist.getStatus() + "");
                                    intent.putExtra("students", (Serializable) list);
                                    startActivityForResult(intent, 101);
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    CommonUtils.showToast(context, msg);
                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * The request is sent only when the connectivity check passes. Otherwise the content is
     * swapped for the no-network layout and nothing is sent.
     */
    private void loadData() {
        if(CommonUtils.isNetworkAvailable(this)){
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            loadReviewList();
        }else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            networkReloadTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the page given by pageNum for the current reviewType. Success replaces punchBean and
     * appends its rows. A server or transport failure undoes a page advance, so the next load more
     * asks for the same page again.
     */
    private void loadReviewList() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum + "");
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("type", reviewType + "");
        String url = "partner/course/review/list.do";
        // The two true flags ask the library to show the loading dialog from CommonUtils while the
        // request runs and to let the user cancel it.
        ProgressDialogCallBack<String> httpCallback = new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                // Example: loadNextPage moved pageNum from 2 to 3 and the request failed. pageNum
                // returns to 2, so the next load more requests page 3 again. Page 1 is never
                // decremented, which keeps the index at 1 or more.
                if (pageNum > 1) {
                    pageNum--;
                }
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            // punchBean is replaced, not merged, so its hasNext reflects the page
                            // just received.
                            punchBean = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<CoursePunchBean>() {
                            }.getType());
                            if (punchBean != null) {
                                updateList();
                            }
                        } else {
                            // A non-zero status rolls the page back the same way as a transport
                            // error does.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            String msg = jsonObject.optString("msg");
                            CommonUtils.showToast(CoursePunchActivity.this, msg);
                        }
                    } else {
                        CommonUtils.showToast(CoursePunchActivity.this, "请求失败");
                    }
                }
            }
        };
        PostRequest request = EasyHttp.post(url);
        request.params(paramMap);
        request.execute(httpCallback);
    }

    /**
     * Advances first and requests afterwards; the error paths of loadReviewList undo the
     * increment.
     */
    private void loadNextPage() {
        pageNum++;
        loadReviewList();
    }

    /**
     * Looks up the trainees under the tapped row's record id and phone, then branches on how many
     * come back. More than one opens the selection dialog, exactly one is checked in directly, and
     * none or a null list shows the server message.
     */
    private void queryTrainee() {
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("phone", phone);
        String url = "partner/course/trainee.do";
        PostRequest request = EasyHttp.post(url);
        request.params(map);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                if (status.equals("0")) {
                                    students = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<StudentBean>>() {
                                    }.getType());
                                    if (students != null && students.size() > 1) {
                                        showMultiStudentDialog();
                                    } else if (students != null && students.size() > 0) {
                                        submitCheckIn(students);
                                    } else {
                                        CommonUtils.showToast(CoursePunchActivity.this, jsonObject.optString("msg"));
                                    }
                                } else if (status.equals("54")) {
                                    showNotInsideDialog();
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    CommonUtils.showToast(CoursePunchActivity.this, msg);
                                }
                            } else {
                                CommonUtils.showToast(CoursePunchActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Resets paging and empties the list before requesting, so stale rows from another tab or page
     * disappear at once and updateList appends page 1 onto an empty list. It needs registList and
     * adapter from initViews, so it must not run before them.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        registList.clear();
        adapter.notifyDataSetChanged();
        loadReviewList();
    }

    /**
     * Highlights tab 1, 2 or 3 by giving its label the darker colour and showing its underline,
     * and does the same on the inline and the pinned copies so they agree. Any other value changes
     * nothing. The tab index is not the request type: tab 3 pairs with reviewType 0.
     */
    private void switchTab(int current) {
        switch (current) {
            case 1:
                tvNopunch.setTextColor(getResources().getColor(R.color.color_333333));
                tvComment.setTextColor(getResources().getColor(R.color.color_666666));
                tvWhole.setTextColor(getResources().getColor(R.color.color_666666));
                tvView1.setVisibility(View.VISIBLE);
                tvView2.setVisibility(View.INVISIBLE);
                tvView3.setVisibility(View.INVISIBLE);
                tvNopunch1.setTextColor(getResources().getColor(R.color.color_333333));
                tvComment1.setTextColor(getResources().getColor(R.color.color_666666));
                tvWhole1.setTextColor(getResources().getColor(R.color.color_666666));
                tvView11.setVisibility(View.VISIBLE);
                tvView21.setVisibility(View.INVISIBLE);
                tvView31.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvNopunch.setTextColor(getResources().getColor(R.color.color_666666));
                tvComment.setTextColor(getResources().getColor(R.color.color_333333));
                tvWhole.setTextColor(getResources().getColor(R.color.color_666666));
                tvView1.setVisibility(View.INVISIBLE);
                tvView2.setVisibility(View.VISIBLE);
                tvView3.setVisibility(View.INVISIBLE);
                tvNopunch1.setTextColor(getResources().getColor(R.color.color_666666));
                tvComment1.setTextColor(getResources().getColor(R.color.color_333333));
                tvWhole1.setTextColor(getResources().getColor(R.color.color_666666));
                tvView11.setVisibility(View.INVISIBLE);
                tvView21.setVisibility(View.VISIBLE);
                tvView31.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvNopunch.setTextColor(getResources().getColor(R.color.color_666666));
                tvComment.setTextColor(getResources().getColor(R.color.color_666666));
                tvWhole.setTextColor(getResources().getColor(R.color.color_333333));
                tvView1.setVisibility(View.INVISIBLE);
                tvView2.setVisibility(View.INVISIBLE);
                tvView3.setVisibility(View.VISIBLE);
                tvNopunch1.setTextColor(getResources().getColor(R.color.color_666666));
                tvComment1.setTextColor(getResources().getColor(R.color.color_666666));
                tvWhole1.setTextColor(getResources().getColor(R.color.color_333333));
                tvView11.setVisibility(View.INVISIBLE);
                tvView21.setVisibility(View.INVISIBLE);
                tvView31.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Appends rather than replaces, because registList accumulates every loaded page. The
     * empty-state layout appears only when page 1 comes back empty. An empty later page leaves the
     * rows already shown as they are.
     */
    private void updateList() {
        if (punchBean.getList() != null && punchBean.getList().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            registList.addAll(punchBean.getList());
        } else {
            if (pageNum == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch;
    }

    /**
     * Splits students into those that match the tapped row on phone, record id and username, and
     * all the rest. Only the rest are offered in the dialog, and the dialog's choice goes to
     * submitCheckIn.
     */
    private void showMultiStudentDialog() {
        List<StudentBean> others = new ArrayList<>();
        List<StudentBean> matched = new ArrayList<>();
        for (StudentBean item : students) {
            if (item.getPhone().equals(phone) && item.getRecordId().equals(recordId) && item.getUsername().equals(username)) {
                matched.add(item);
            } else {
                others.add(item);
            }
        }
        remindDialog = new ClockRemindedDialog(this, "", "",
                others, new ClockRemindedDialog.StudentsSelectedListener() {
            @Override
            public void onStudentsSelected(List<StudentBean> list) {
                // The dialog lists only the other students, so the tapped student is appended back
                // here. If none matches only the selected students are sent, and the first one is
                // taken if several match.
                if (!matched.isEmpty()) {
                    list.add(matched.get(0));
                }
                submitCheckIn(list);
                // The dialog closes right after submitCheckIn sends its request, without waiting
                // for the response.
                remindDialog.dismiss();
            }
        });
        remindDialog.show();
    }

    /**
     * Shown for status "54" from queryTrainee. It only informs the user and starts no further
     * request.
     */
    private void showNotInsideDialog() {
        messageDialog = new MessageDialog3(context, "提示", "该用户不是Inside用户\n邀请他下载Inside进行打卡吧！");
        messageDialog.show();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        SharedPreferences settings = MyApplication.getInstance().preferences;
        // context is set first because the callbacks in this class show toasts or start activities
        // through it.
        context = this;
        tvTitle.setText("课程打卡");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("课程打卡");
        topTitleTv.getPaint().setFakeBoldText(true);
        ClassicsFooter footer = new ClassicsFooter(this);
        // A colour int of 0 is fully transparent ARGB, so the footer and header are given no
        // visible primary colour.
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        // Touches on the content are blocked while a refresh or a load more is in progress.
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 300 pixels of scroll, the toolbar title and the pinned tab row appear. When
                // hidden, the pinned row is GONE and takes no space, while the title is INVISIBLE
                // and keeps its place in the toolbar.
                if (scrollY > 300) {
                    tvTitle.setVisibility(View.VISIBLE);
                    llTitle1.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    llTitle1.setVisibility(View.GONE);
                }
            }
        });
        switchTab(1);
        // registList is created before the adapter and the same object is passed to it. Later code
        // only changes this list in place and then calls notifyDataSetChanged, so the field must
        // not be reassigned.
        registList = new ArrayList<>();
        adapter = new CoursePunchAdapter(CoursePunchActivity.this,
                registList, new CoursePunchAdapter.OnPunchActionListener() {
            @Override
            public void onRemindClick(int position) {
                // The row's values are stored in the activity fields before the lookup, because
                // the check-in flow that follows reads them from there.
                selectedRegist = registList.get(position);
                recordId = "" + selectedRegist.getRecordId();
                userId = "" + selectedRegist.getUserId();
                phone = "" + selectedRegist.getPhone();
                username = "" + selectedRegist.getUsername();
                queryTrainee();
            }

            @Override
            public void onCommentClick(int position) {
                // Passes the row as a one-element students list, together with its record id, to
                // the evaluation screen.
                RegistsBean regist = registList.get(position);
                List<StudentBean> list = new ArrayList<>();
                list.clear();
                list.add(new StudentBean("" + regist.getRecordId(), "" + regist.getUserId(),
                        regist.getUsername(), regist.getPhone(), regist.getTimes(),regist.getId()));
                Intent intent = new Intent(context, CoachEvaluationActivity.class);
                intent.putExtra("recordId", regist.getRecordId());
                intent.putExtra("students", (Serializable) list);
                context.startActivity(intent);
            }

            @Override
            public void onWatchClick(int position) {
                // Opens the comment screen for the row, keyed by the row's id as a string and its
                // phone.
                RegistsBean regist=registList.get(position);
                CourseCommentActivity.start(CoursePunchActivity.this,regist.getId()+"",regist.getPhone());
            }
        });
        lvData.setAdapter(adapter);
        // loadData sends the first request before the refresh listener is attached; the listener
        // only affects later pulls.
        loadData();
        initRefreshListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, which submitCheckIn uses for ClockSuccessActivity, combined with
        // result code 101 triggers a reload. Other results keep the list as it is.
        if (requestCode == 101) {
            if (resultCode == 101) {
                reloadFirstPage();
            }
        }
    }

    /**
     * The two copies of each tab, inline and pinned, share one case. Choosing a tab sets the
     * request type, updates the highlight and reloads from page 1, even when that tab is already
     * selected.
     */
    @OnClick({R.id.iv_back, R.id.ll_nopunch, R.id.ll_nopunch1, R.id.ll_comment, R.id.ll_comment1, R.id.ll_whole, R.id.ll_whole1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.ll_nopunch:
            case R.id.ll_nopunch1:{
                reviewType = 1;
                switchTab(1);
                reloadFirstPage();
                break;
            }
            case R.id.ll_comment:
            case R.id.ll_comment1:
                reviewType = 2;
                switchTab(2);
                reloadFirstPage();
                break;
            case R.id.ll_whole:
            case R.id.ll_whole1:
                reviewType = 0;
                switchTab(3);
                reloadFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reloadFirstPage();
    }

    @Override
    protected void onPause() {
        // Pause and resume are reported to the analytics SDK in matching pairs, so it can track
        // time spent on this screen.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
