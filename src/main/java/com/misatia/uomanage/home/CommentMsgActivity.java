/*
 * Shows a paged list of comments split into stadium, match, class and active tabs, plus an
 * all-comments view and an unreplied view, and lets the user reply to a comment or delete a reply.
 * Callers open it through start() with four unread counts and a flag. initViews parses the counts
 * to show unread markers, picks the first tab, and wires the list, adapter and pull-to-refresh.
 * Every list load goes through loadData, refreshData or loadNextPage, which share pageNo and
 * tabIndex and choose between loadCommentList and loadUnreplyList. Reply and delete read fields
 * that the adapter's click callbacks fill before a dialog opens, and the server's answer replaces
 * the replies of the row at selectedPosition.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MsgCommentAdapter;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MsgCommentBean;
import com.misatia.uomanage.dialog.ActionPopupWindow;
import com.misatia.uomanage.dialog.CommentDialog;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.ListViewForScrollView2;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab and paging state live in plain fields, so each network callback reads the tab and page
 * current when it returns, not when the request was sent.
 */
public class CommentMsgActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.load_reload_tv)
    TextView loadReloadTv;
    /**
     * The red_* views are unread markers. initViews shows each one whose count is above zero, and
     * onClick hides a marker once its tab is opened.
     */
    @BindView(R.id.red_stadium)
    View redstadium;
    @BindView(R.id.tv_stadium_comment)
    TextView tvStadiumComment;
    @BindView(R.id.ll_stadium_comment)
    RelativeLayout llStadiumComment;
    @BindView(R.id.red_match)
    View redmatch;
    @BindView(R.id.tv_match_comment)
    TextView tvMatchComment;
    @BindView(R.id.ll_match_comment)
    RelativeLayout llMatchComment;
    @BindView(R.id.red_active)
    View redactive;
    @BindView(R.id.tv_active_comment)
    TextView tvActiveComment;
    @BindView(R.id.ll_active_comment)
    RelativeLayout llActiveComment;
    @BindView(R.id.red_class)
    View redclass;
    @BindView(R.id.tv_class_comment)
    TextView tvClassComment;
    @BindView(R.id.ll_class_comment)
    RelativeLayout llClassComment;
    /**
     * List of comment rows fed by MsgCommentAdapter; each row carries its own replies as child
     * items.
     */
    @BindView(R.id.lv_data)
    ListViewForScrollView2 lvData;
    @BindView(R.id.stickyScroll)
    StickyScrollView2 stickyScroll;
    /**
     * Hosts pull-down refresh and pull-up load more, wired in setRefreshListener.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Shown only by loadData when no network is available; noDataLayout below is shown when the
     * first page comes back empty.
     */
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_loading_layout)
    LinearLayout noLoadingLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * tvView2 to tvView5 are the underlines for the stadium, match, class and active tabs in that
     * order. updateTabStyle shows at most one of them.
     */
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.tv_view3)
    View tvView3;
    @BindView(R.id.tv_view4)
    View tvView4;
    @BindView(R.id.tv_view5)
    View tvView5;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * 1-based page index shared by both list loaders. refreshData resets it to 1, loadNextPage
     * raises it before the request, and the error handlers lower it again.
     */
    private int pageNo = 1;
    /**
     * Unread counts from the launching Intent, kept as strings and parsed in initViews.
     */
    private String stadiumCount;
    private String matchCount;
    private String classCount;
    private String activeCount;
    /**
     * Backing list handed to MsgCommentAdapter by reference. It is only changed in place, followed
     * by notifyDataSetChanged or refreshItem, so the adapter sees every change.
     */
    private ArrayList<MsgCommentBean> commentList;
    private MsgCommentAdapter adapter;
    private SharedPreferences sharedPrefs;
    /**
     * Also sent as mark to commentList.do. 0 is the all-comments view set by ll_all_comment, and 5
     * switches loading to unreplyList.do.
     */
    private int tabIndex = 0; // 1=球馆, 2=赛事, 3=班级, 4=活动, 5=未回复

    // 回复相关
    private int replyId;
    /**
     * parentCommentId, commentId, commentType, replyUserId and parentTid are copied from the
     * tapped row in onReply and read by postReply as request parameters. commentType is also set
     * by onContentClick for deletes.
     */
    private int parentCommentId;
    private String commentId;
    private int commentType;
    private int replyUserId;
    private int selectedPosition; // 保存当前点击的评论位置
    /**
     * Launch flag from the Intent. 1 hides every tab except the match tab, and the value is also
     * sent as type to unreplyList.do.
     */
    private int flag;
    /**
     * Sent as ctype by markAllRead, so it must be updated before that call. The all and unreplied
     * views set it to 0 and 5.
     */
    private int readType = 1; // 1=球馆, 2=赛事, 3=班级, 4=活动
    /**
     * Both dialogs are rebuilt on every open; keeping them in fields lets their own listeners
     * dismiss them.
     */
    private CommentDialog replyDialog;
    private ActionPopupWindow deleteDialog;
    private String parentTid; // 从列表项中获取的parent_tid

    /**
     * Launches the screen. The four counts travel as strings and must parse as integers in
     * initViews, and a flag of 1 selects the match-only layout.
     */
    public static void start(Context context, String stadium, String match, String clas, String active, int flag) {
        Intent intent = new Intent(context, CommentMsgActivity.class);
        intent.putExtra("stadium", stadium);
        intent.putExtra("match", match);
        intent.putExtra("class", clas);
        intent.putExtra("active", active);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_msg;
    }

    /**
     * API 23 is required because View.setOnScrollChangeListener, used below, was added at that
     * level.
     */
    @RequiresApi(api = 23)
    @Override
    public void initViews() {
        // Application-wide preferences; postReply reads the logged-in user id from them.
        sharedPrefs = MyApplication.getInstance().preferences;

        ivBack.setVisibility(View.VISIBLE);
        tvRightTitle.setVisibility(View.GONE);
        tvRightTitle.setText("未回复");
        tvTitle.setText("评论列表");
        tvTitle.getPaint().setFakeBoldText(true);
        tvTip.setText("评论从哪里来的");
        tvNotice.setText("暂无数据");

        // Classic header and footer for the refresh layout, with content blocked from touches
        // while either is refreshing or loading.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColor(0);
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(classicsHeader);
        refreshlayout.setRefreshFooter(classicsFooter);

        //接收传过来的参数
        Intent intent = getIntent();
        // Missing extras come back as null for these strings and as 0 for flag.
        stadiumCount = intent.getStringExtra("stadium");
        matchCount = intent.getStringExtra("match");
        classCount = intent.getStringExtra("class");
        activeCount = intent.getStringExtra("active");
        flag = getIntent().getIntExtra("flag", 0);

        // The four counts must be numeric strings; Integer.valueOf throws NumberFormatException on
        // null or non-numeric extras, so start() callers must always pass all four.
        if (Integer.valueOf(stadiumCount) > 0) {
            // Reached when the count parses above zero, for example "3". A count of "0" leaves the
            // marker as the layout defines it.
            redstadium.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(matchCount) > 0) {
            redmatch.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(classCount) > 0) {
            redclass.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(activeCount) > 0) {
            redactive.setVisibility(View.VISIBLE);
        }


        // A flag of 1 leaves only the match tab visible, so match must be the starting tab; any
        // other flag starts on the stadium tab. tabIndex and readType are set here because
        // loadData reads both at the end of initViews.
        if (flag == 1) {
            llStadiumComment.setVisibility(View.GONE);
            llClassComment.setVisibility(View.GONE);
            llActiveComment.setVisibility(View.GONE);
            // 默认显示赛事评论
            readType = 2;
            tabIndex = 2;
            updateTabStyle(2);
        } else {
            tabIndex = 1;
            readType = 1;
            updateTabStyle(1);

        }
        // Empty sticky-state listener; the scroll listener below drives the title instead.
        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isTopOver) {
            }
        });

        // 添加滚动监听
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动距离超过阈值时显示标题
                int threshold = 100;
                // The comparison is strict: at scrollY 150 the title shows, and at 100 it stays
                // INVISIBLE, which keeps its space in the layout, unlike GONE.
                if (scrollY > threshold) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The list must exist before the adapter is built around it, because the adapter keeps
        // this same instance.
        commentList = new ArrayList<>();
        // Adapter callbacks only record the tapped row into fields and open a dialog. The network
        // call happens later, from the dialog's listener.
        adapter = new MsgCommentAdapter(this, commentList, new MsgCommentAdapter.CommentActionListener() {
            @Override
            public void onReply(int parentPosition) {
                // 点击评论，显示评论弹窗
                MsgCommentBean parentItem = commentList.get(parentPosition);
                // postReply later overwrites the replies of this row with the server's reply list.
                selectedPosition = parentPosition;
                parentCommentId = parentItem.getParentId();
                commentId = parentItem.getCid();
                commentType = parentItem.getType();
                replyUserId = parentItem.getUserId();
                parentTid = parentItem.getParentTid();
                String userName = parentItem.getUserName();

                showReplyDialog(userName);
            }

            @Override
            public void onContentClick(int parentPosition, int childPosition) {
                // 点击回复内容，显示删除弹窗
                selectedPosition = parentPosition;
                // The reply id comes from the child row, but the type comes from its parent
                // comment; deleteComment sends both.
                MsgCommentBean.DataBean childItem = commentList.get(parentPosition).getReplies().get(childPosition);
                replyId = childItem.getId();
                commentType = commentList.get(parentPosition).getType();
                showDeleteDialog();
            }
        });
        lvData.setAdapter(adapter);

        // 加载数据
        loadData();

        // 设置上拉加载更多和下拉刷新监听器
        setRefreshListener();
    }

    /**
     * 设置上拉加载更多和下拉刷新监听器
     */
    private void setRefreshListener() {
        // Both handlers end the refresh layout's own animation at once, and the request's progress
        // callback takes over from there.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Next page for the current tab; pageNo is raised inside loadNextPage.
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                // Pulling down resets the current tab to page 1.
                refreshData();
            }
        });
    }


    /**
     * ll_all_comment and ll_no_reply are used only as click targets here. Unlike the four category
     * tabs, they neither mark anything read nor hide a marker.
     */
    @OnClick({R.id.iv_back, R.id.ll_all_comment, R.id.tv_tip, R.id.ll_match_comment,
            R.id.ll_stadium_comment, R.id.ll_class_comment, R.id.ll_active_comment, R.id.ll_no_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_stadium_comment:
                // Each category tab follows the same order. readType is set first because
                // markAllRead reads it, and tabIndex is set before refreshData because refreshData
                // picks the loader and mark from it.
                readType = 1;
                updateTabStyle(1);
                tabIndex = 1;
                // refreshData starts at page 1 and clears the old tab's rows immediately.
                refreshData();
                // 标记已读
                markAllRead();
                // The marker is hidden locally without waiting for the readAll response.
                redstadium.setVisibility(View.GONE);
                break;
            case R.id.ll_match_comment:
                readType = 2;
                updateTabStyle(2);
                tabIndex = 2;
                refreshData();
                // 标记已读
                markAllRead();
                redmatch.setVisibility(View.GONE);
                break;
            case R.id.ll_class_comment:
                readType = 3;
                updateTabStyle(3);
                tabIndex = 3;
                refreshData();
                // 标记已读
                markAllRead();
                redclass.setVisibility(View.GONE);
                break;
            case R.id.ll_active_comment:
                readType = 4;
                updateTabStyle(4);
                tabIndex = 4;
                refreshData();
                // 标记已读
                markAllRead();
                redactive.setVisibility(View.GONE);
                break;
            // Tab 5 loads through unreplyList.do. readType 5 is stored, but this branch does not
            // call markAllRead.
            case R.id.ll_no_reply:
                readType = 5;
                updateTabStyle(5);
                tabIndex = 5;
                refreshData();
                break;
            case R.id.ll_all_comment:
                // tabIndex 0 is sent as mark 0 to commentList.do, and updateTabStyle(0) clears
                // every tab highlight.
                tabIndex = 0;
                updateTabStyle(0);
                readType = 0;
                refreshData();
                break;
            case R.id.tv_tip:
                // Opens the in-app web page with fixed extras that MyWebViewActivity interprets.
                Intent it = new Intent(CommentMsgActivity.this, MyWebViewActivity.class);
                it.putExtra("tag", "type2");
                it.putExtra("arrindex", "1");
                it.putExtra("id", "8");
                startActivity(it);
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Offline, only the no-network layout is shown and neither request is sent. Online, the
        // current page is fetched and the current readType is marked read, with both requests
        // issued back to back without waiting on each other.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            if (tabIndex == 5) {
                loadUnreplyList();
            } else {
                loadCommentList();
            }
            markAllRead();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Raised before the request so the loader asks for the new page. The loader's onError
        // lowers it on failure: if page 3 fails, pageNo drops back to 2, so the next pull asks for
        // 3 again.
        pageNo++;
        if (tabIndex == 5) {
            loadUnreplyList();
        } else {
            loadCommentList();
        }
    }

    /**
     * 标记所有评论为已读
     */
    private void markAllRead() {
        // type is always "1" here and ctype is the current readType, so each call covers a single
        // category.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("ctype", "" + readType);

        PostRequest request = EasyHttp.post("partner/message/readAll.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(CommentMsgActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body is ignored silently. A parsed body with any status other than "0"
                // shows the server's msg.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    if (!jsonObject.optString("status").equals("0")) {
                        CommonUtils.showToast(CommentMsgActivity.this, jsonObject.optString("msg"));
                    }
                } else {
                    CommonUtils.showToast(CommentMsgActivity.this, "请求失败");
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets to page 1 and clears before the request so old rows disappear while loading. The
        // page-1 success path clears again before adding.
        pageNo = 1;
        commentList.clear();
        adapter.notifyDataSetChanged();
        if (tabIndex == 5) {
            loadUnreplyList();
        } else {
            loadCommentList();
        }
    }

    /**
     * 根据标签索引加载对应数据
     */
    private void loadCommentList() {
        // mark carries tabIndex (0 to 4 on this path), and pageNo is 1-based.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("mark", tabIndex + "");
        PostRequest request = EasyHttp.post("commentList.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(
                CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Calls through to the base progress callback before adjusting paging.
                super.onError(e);
                // Undoes the pageNo++ from loadNextPage so the same page is requested next time.
                // Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                CommonUtils.showToast(CommentMsgActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // A status of "0" marks success. data is a JSON array that Gson turns into
                    // MsgCommentBean rows; optString yields an empty string when data is absent.
                    if (jsonObject.optString("status").equals("0")) {
                        Gson gson = new Gson();
                        List<MsgCommentBean> dataList = gson.fromJson(jsonObject.optString("data"),
                                new TypeToken<List<MsgCommentBean>>() {
                                }.getType());
                        // An empty or unparsed list still toasts msg, but only page 1 shows the
                        // no-data layout. Running out of rows while paging leaves the loaded rows
                        // in place.
                        if (dataList == null || dataList.size() <= 0) {
                            CommonUtils.showToast(CommentMsgActivity.this, jsonObject.optString("msg"));
                            if (pageNo == 1) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append, so two pages of 10
                            // rows each give 20 rows.
                            if (pageNo == 1) {
                                // 如果是第一页，清空原有数据后再添加
                                commentList.clear();
                                commentList.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // 如果是后续页，直接添加到现有数据末尾
                                commentList.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-zero status shows the no-data layout only on page 1; later pages
                        // stay as they were, with no toast.
                        if (pageNo == 1) {
                            // 第一页就没数据，显示无数据提示
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    CommonUtils.showToast(CommentMsgActivity.this, "请求失败");
                }
            }
        });
    }

    /**
     * Same flow as loadCommentList but against unreplyList.do, with the launch flag sent as type
     * instead of a tab mark. pageNo is shared with the other loader, so refreshData must reset it
     * when tabs switch.
     */
    private void loadUnreplyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("type", flag + "");
        PostRequest request = EasyHttp.post("unreplyList.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(
                CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                // Undoes the pageNo++ from loadNextPage so a failed page is requested again on the
                // next pull.
                if (pageNo > 1) {
                    pageNo--;
                }
                CommonUtils.showToast(CommentMsgActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // On success, data is parsed into the same MsgCommentBean rows as the comment
                    // list, so the adapter shows both views alike.
                    if (jsonObject.optString("status").equals("0")) {
                        Gson gson = new Gson();
                        List<MsgCommentBean> dataList = gson.fromJson(jsonObject.optString("data"),
                                new TypeToken<List<MsgCommentBean>>() {
                                }.getType());
                        if (dataList == null || dataList.size() <= 0) {
                            CommonUtils.showToast(CommentMsgActivity.this, jsonObject.optString("msg"));
                            if (pageNo == 1) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append.
                            if (pageNo == 1) {
                                // 如果是第一页，清空原有数据后再添加
                                commentList.clear();
                                commentList.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // 如果是后续页，直接添加到现有数据末尾
                                commentList.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (pageNo == 1) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    CommonUtils.showToast(CommentMsgActivity.this, "请求失败");
                }
            }
        });
    }

    /**
     * 更新标签样式
     */
    private void updateTabStyle(int selectedIndex) {
        // Cases 1 to 4 each bold one category label, color it with content_color and show its
        // underline, leaving the other three NORMAL in home_bg with their underlines GONE. For
        // example, 3 bolds tvClassComment and shows tvView4. Cases 0 and 5 reset all four labels
        // and hide every underline, and any other value changes nothing.
        switch (selectedIndex) {
            case 0:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMatchComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvClassComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvActiveComment.setTextColor(getResources().getColor(R.color.home_bg));

                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);
                break;
            case 1:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMatchComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.content_color));
                tvClassComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvActiveComment.setTextColor(getResources().getColor(R.color.home_bg));

                tvView2.setVisibility(View.VISIBLE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);
                break;
            case 2:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMatchComment.setTextColor(getResources().getColor(R.color.content_color));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvClassComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvActiveComment.setTextColor(getResources().getColor(R.color.home_bg));

                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.VISIBLE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);
                break;
            case 3:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMatchComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvClassComment.setTextColor(getResources().getColor(R.color.content_color));
                tvActiveComment.setTextColor(getResources().getColor(R.color.home_bg));

                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.VISIBLE);
                tvView5.setVisibility(View.GONE);
                break;
            case 4:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvMatchComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvClassComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvActiveComment.setTextColor(getResources().getColor(R.color.content_color));

                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.VISIBLE);
                break;
            // The unreplied view has no label among these four, so the tab row looks the same as
            // in the all view.
            case 5:
                tvMatchComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvClassComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvActiveComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMatchComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvStadiumComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvClassComment.setTextColor(getResources().getColor(R.color.home_bg));
                tvActiveComment.setTextColor(getResources().getColor(R.color.home_bg));

                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提交回复的网络请求
     */
    private void postReply(String replyContent) {
        // Without a stored user id, the user is sent to LoginActivity and nothing is posted.
        if (TextUtils.isEmpty(sharedPrefs.getString("id", null))) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activity", "GameDetailActivity");
            startActivity(intent);
            CommonUtils.showToast(this, "请登录");
            return;
        }

        // Checked after the login test, so a logged-out user is sent to log in even when offline.
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, "请检查网络链接");
            return;
        }

        // Every value comes from fields that onReply filled for the row at selectedPosition, so
        // onReply must run before this call.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", commentId);
        params.put("commentStr", replyContent);
        params.put("parentId", parentCommentId + "");
        params.put("beReplyId", replyUserId + "");
        if (!TextUtils.isEmpty(sharedPrefs.getString("id", null))) {
            params.put("userId", sharedPrefs.getString("id", null));
        }
        params.put("mark", commentType + "");
        params.put("parentTid", parentTid);
        PostRequest request = EasyHttp.post("addPartberComment.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(CommentMsgActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // On success, data holds the parent comment's full reply list. It replaces the
                    // existing replies rather than appending one item, so an empty or missing list
                    // leaves the comment with no replies.
                    if (jsonObject.optString("status").equals("0")) {
                        Gson gson = new Gson();
                        List<MsgCommentBean.DataBean> dataList = gson.fromJson(jsonObject.optString("data"),
                                new TypeToken<List<MsgCommentBean.DataBean>>() {
                                }.getType());
                        CommonUtils.showToast(CommentMsgActivity.this, "评论成功");
                        // 用返回的data数据刷新该评论的回复子条目
                        MsgCommentBean parentItem = commentList.get(selectedPosition);
                        parentItem.getReplies().clear();
                        if (dataList != null && dataList.size() > 0) {
                            parentItem.getReplies().addAll(dataList);
                        }
                        // set stores the same object back, and refreshItem then redraws only that
                        // row instead of the whole list.
                        commentList.set(selectedPosition, parentItem);
                        adapter.refreshItem(lvData, selectedPosition);
                    } else {
                        CommonUtils.showToast(CommentMsgActivity.this, jsonObject.optString("msg"));
                    }
                } else {
                    CommonUtils.showToast(CommentMsgActivity.this, "请求失败");
                }
            }
        });
    }

    /**
     * 删除评论的网络请求
     */
    private void deleteComment(){
        // replyId and commentType come from onContentClick for the tapped reply.
        HashMap<String, String > params = new HashMap<>();
        params.put("id", replyId + "");
        params.put("type", commentType + "");
        PostRequest request = EasyHttp.post("delPartnerComment.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(CommentMsgActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // As in postReply, the returned list replaces all of the parent's replies at
                    // selectedPosition, and the row is redrawn alone.
                    if (jsonObject.optString("status").equals("0")) {
                        Gson gson = new Gson();
                        List<MsgCommentBean.DataBean> dataList = gson.fromJson(jsonObject.optString("data"),
                                new TypeToken<List<MsgCommentBean.DataBean>>() {
                                }.getType());
                        CommonUtils.showToast(CommentMsgActivity.this, "删除成功");
                        // 用返回的data数据刷新该评论的回复子条目
                        MsgCommentBean parentItem = commentList.get(selectedPosition);
                        parentItem.getReplies().clear();
                        if (dataList != null && dataList.size() > 0) {
                            parentItem.getReplies().addAll(dataList);
                        }
                        commentList.set(selectedPosition, parentItem);
                        adapter.refreshItem(lvData, selectedPosition);
                    } else {
                        CommonUtils.showToast(CommentMsgActivity.this, jsonObject.optString("msg"));
                    }
                } else {
                    CommonUtils.showToast(CommentMsgActivity.this, "请求失败");
                }
            }
        });
    }

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        // A new popup is built on each call, so the isShowing check applies only to this new
        // instance. It opens anchored at the bottom of main.
        deleteDialog = new ActionPopupWindow(this, new ActionPopupWindow.ActionListener() {
            @Override
            public void onConfirm() {
                // 点击确定按钮的处理
                deleteComment();
                deleteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // 点击取消按钮的处理
                deleteDialog.dismiss();
            }
        });
        if (!deleteDialog.isShowing())
            deleteDialog.showAtLocation(main, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示回复弹窗
     *
     * @param userName 用户名
     */
    private void showReplyDialog(String userName) {
        // Built per tap with the name of the user being answered. Submitting posts the reply and
        // closes the dialog without waiting for the result.
        replyDialog = new CommentDialog(this, userName, new CommentDialog.CommentListener() {
            @Override
            public void onCommentSubmitted(String content) {
                // 处理评论内容
                postReply(content);
                replyDialog.dismiss();
            }

            @Override
            public void onCancel() {
                replyDialog.dismiss();
            }

        });
        replyDialog.show();
    }
}
