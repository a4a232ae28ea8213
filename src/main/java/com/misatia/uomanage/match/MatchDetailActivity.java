/*
 * Shows one match's detail screen for a manager, keyed by the "eventsId" intent extra. On creation
 * it requests the match record and the first page of comments. The record is bound into the
 * banner, status icon, a four-step timeline, contact fields and the like and comment counts.
 * Comments page through a shared pageIndex that the load-more button advances and failures roll
 * back. Buttons open result, list and editor screens, and editor results return through
 * onActivityResult. A popup offers reply and delete on a comment, and sharing builds a web link
 * after a storage-permission check.
 */
package com.misatia.uomanage.match;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CommentListAdapter;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CommentList2Bean;
import com.misatia.uomanage.bean.GameDetailBean;
import com.misatia.uomanage.bean.MdInfoBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.webview.MyEditTextActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.misatia.uomanage.umeng.ShareWebDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailActivity extends FragmentActivity implements OnClickListener {
    /**
     * Parallel arrays for the four timeline steps; bindMatchDetail reads both with the same index
     * 0..3, so they must keep the same length and order as the four time fields it formats.
     */
    private static final String[] stepLabels = {"报名开始", "报名截止", "比赛开始", "比赛结束"};
    private static final int[] stepIconResIds = {R.drawable.ic_match_status_progress,
            R.drawable.ic_match_status_signup, R.drawable.ic_match_status_race_start,
            R.drawable.ic_match_status_race_end};
    private ScrollView scrollView;
    private ConfirmDialog confirmDialog;
    private ImageView bannerImage;
    private TextView imageHintText;
    private TextView titleText;
    private ImageView backButton;
    private TextView shareButton;
    private TextView groupResultButton;
    /**
     * Set to this activity in onCreate, before any view or request code uses it.
     */
    private Context context;
    private String eventsId;
    private String shareImageUrl;
    private String matchTitle;
    private SharedPreferences preferences;
    private WindowManager windowManager;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private LinearLayout commentLayout;
    private LinearLayout resultActions;
    private TextView signListButton;
    private LinearLayout statusContainer;
    private ImageView statusIcon;
    private TextView regStartText;
    private TextView regEndText;
    private TextView addressText;
    private TextView phoneText;
    private TextView noticeText;
    private TextView likeCountText;
    private TextView commentCountText;
    private TextView officialNoticeButton;
    private TextView offShelfButton;
    /**
     * Last successfully parsed match record; null until loadMatchDetail succeeds, which is why
     * click handlers check it before building intents.
     */
    private GameDetailBean matchDetail;
    private ListViewForScrollView commentListView;
    private RelativeLayout loadMoreLayout;
    private ProgressBar loadProgress;
    private TextView loadMoreButton;
    /**
     * Current comment page, 1-based. refreshIfOnline, deleteComment and onResume reset it to 1
     * before loading; the load-more button increments it and onCommentLoadFailed steps it back, so
     * it tracks the last page requested, not always the last page shown.
     */
    private int pageIndex = 1;
    private List<CommentList2Bean> commentList;
    private CommentListAdapter commentAdapter;
    /**
     * Comment category sent with the list request, the delete request, the adapter and the reply
     * screen; all of them must use the same value so lists and actions refer to the same comment
     * set.
     */
    private String commentMark = "5";
    /**
     * Total pages and total comments from the last successful page response; pageCount decides
     * whether the load-more row stays visible.
     */
    private int pageCount = 1;
    private int commentsCount = 1;
    private PopupWindow commentPopup;
    private String startDate;
    private String location;
    private View rootView;
    /**
     * Ids of the comment being acted on and of the user being replied to, sent by the popup's
     * reply action and by deleteComment; a successful delete resets them to "0" and an empty name.
     */
    private String commentId;
    private String replyToId;
    private String replyToName;
    private TextView deleteCommentText;
    private TextView replyText;
    private TextView commentTitleText;
    private LinearLayout networkErrorView;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    private UMImage shareImage;
    /**
     * Written on a background thread by ImageCheckTask and read by shareMatch; it stays false
     * until that check reports the banner URL reachable, so a share started earlier uses the
     * bundled image.
     */
    private boolean imageLoaded = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled editor changes nothing here.
        if (resultCode != 0) {
            switch (requestCode) {
                case 4:
                    if (data != null && resultCode == -1) {
                        String noticeContent = data.getStringExtra("content");
                        matchDetail.setNotice(noticeContent);
                        noticeText.setText(matchDetail.getNotice());
                    }
                    break;
                case 3:
                    if (data != null && resultCode == -1) {
                        String replyContent = data.getStringExtra("content");
                        matchDetail.setExplains(replyContent);
                    }
                    break;
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Builds a fresh confirmation dialog on each call: the left button runs deleteComment and then
     * dismisses, the right one only dismisses. The dialog is stored in confirmDialog, the same
     * field the off-shelf confirmation uses, so only the most recent dialog is referenced.
     */
    private void showDeleteCommentDialog() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitleText("是否确定删除该评论？");
        confirmDialog.setLeftText("确定");
        confirmDialog.setRightText("取消");
        confirmDialog.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnRightClickListeners(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
    /**
     * Deletes the comment in commentId within commentMark. On status "0" it clears the reply
     * target and reloads page 1, so list and counts are rebuilt from the server rather than edited
     * locally. Other statuses show the server's msg, an unparseable body shows a generic failure
     * toast, and an empty body is ignored.
     */
    private void deleteComment() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", commentId);
        params.put("mark", commentMark);
        PostRequest request = EasyHttp.post("mDelComment.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }
            @Override
            public void onSuccess(String message) {
                if (!TextUtils.isEmpty(message)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        if (jb.optString("status").equals("0")) {
                            // 更新评论列表
                            commentId = "0";
                            replyToId = "0";
                            replyToName = "";
                            pageIndex = 1;
                            loadComments();
                        } else {
                            CommonUtils.showToast(MatchDetailActivity.this, jb.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MatchDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }
    /**
     * Asks the server to withdraw the match in eventsId. On status "0" it sets the isUpdateMatch
     * preference and closes this screen; commit() writes synchronously, so the flag is stored
     * before finish(). Other statuses show the server message, an unparseable body shows a generic
     * toast, and an empty body does nothing.
     */
    private void cancelMatch() {
        // 用于管理员下架赛事
        HashMap<String, String> params = new HashMap<>();
        params.put("matchId", eventsId);
        PostRequest request = EasyHttp.post("cancelMatch.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(MatchDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String message) {
                if (!TextUtils.isEmpty(message)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        if (jb.optString("status").equals("0")) {
                            // 标记赛事列表需要刷新
                            preferences.edit().putBoolean("isUpdateMatch", true).commit();
                            MatchDetailActivity.this.finish();
                        } else {
                            Toast.makeText(MatchDetailActivity.this, jb.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(MatchDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens VPIListActivity in table mode, passing the match's mdInfo list as a
            // Serializable extra together with eventsId and the match title.
            case R.id.tv_group_result:// 小组赛成绩表
                if (matchDetail != null) {
                List<MdInfoBean> mdInfos = matchDetail.getMdInfo();
                Intent intent = new Intent(MatchDetailActivity.this, VPIListActivity.class);
                intent.putExtra("eventsId", eventsId);
                intent.putExtra("mdInfos", (Serializable) mdInfos);
                intent.putExtra("isTable", true);
                intent.putExtra("title", matchDetail.getMcTitle());
                startActivity(intent);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
                break;
            // Opens the text editor on the match explanation with request code 3; onActivityResult
            // stores the edited text back into matchDetail.
            case R.id.tv_replay_notice:// 比赛介绍及章程
                if (matchDetail != null) {
                    Intent i = new Intent(this, MyEditTextActivity.class);
                    i.putExtra("title", "比赛介绍及章程");
                    i.putExtra("content", matchDetail.getExplains());
                    i.putExtra("eventsId", eventsId);
                    i.putExtra("isMatchManager", true);
                    startActivityForResult(i, 3);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
                break;
            // Same editor in official-notice mode with request code 4, whose result also updates
            // the notice text view.
            case R.id.tv_official_notice:// 官方公告
                if (matchDetail != null) {
                    Intent i = new Intent(this, MyEditTextActivity.class);
                    i.putExtra("title", "官方公告");
                    i.putExtra("content", matchDetail.getNotice());
                    i.putExtra("eventsId", eventsId);
                    i.putExtra("isOfficial", true);
                    i.putExtra("isMatchManager", true);
                    startActivityForResult(i, 4);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
                break;
            // Opens VPIListActivity with only eventsId and mdInfo, without the mode flags the
            // table, sign and group-result buttons add.
            case R.id.tv_sign_list:// 分组名单
                if (matchDetail != null) {
                List<MdInfoBean> mdInfos = matchDetail.getMdInfo();

                Intent intent2 = new Intent(MatchDetailActivity.this, VPIListActivity.class);
                intent2.putExtra("eventsId", eventsId);
                intent2.putExtra("mdInfos", (Serializable) mdInfos);
                startActivity(intent2);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");

                }

                break;
            // Opens MatchResultActivity with the same eventsId and mdInfo extras the list screens
            // receive.
            case R.id.tv_detail_in:
                if (matchDetail != null) {
                List<MdInfoBean> mdInfos = matchDetail.getMdInfo();
                Intent intent2 = new Intent(MatchDetailActivity.this, MatchResultActivity.class);
                intent2.putExtra("eventsId", eventsId);
                intent2.putExtra("mdInfos", (Serializable) mdInfos);
                startActivity(intent2);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");

                }
                break;
            // The real-time score screen also receives the match's managerId.
            case R.id.tv_real_time_result:// 实时比分
                if (matchDetail != null) {
                    Intent i = new Intent(this, RealTimeResultActivity.class);
                    i.putExtra("eventsId", eventsId);
                    i.putExtra("managerId", matchDetail.getManagerId());
                    startActivity(i);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
                break;
            case R.id.img_back:
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_notice_detail_publish, null);
        context = this;
        setContentView(rootView);
        // Read once; used as the match id in every request and outgoing intent.
        eventsId = getIntent().getStringExtra("eventsId");
        preferences = MyApplication.getInstance().preferences;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        initViews();
        initPopupWindow();
        refreshIfOnline();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        refreshIfOnline();
        super.onNewIntent(intent);
    }

    /**
     * Resets to page 1 and starts the detail and comment requests side by side. Without a
     * connection it only reveals the error view, leaving earlier content in place.
     */
    private void refreshIfOnline() {
        // 检测网络,有网络加载数据，没有网络显示无网络页面
        if (CommonUtils.isNetworkAvailable(this)) {
            networkErrorView.setVisibility(View.GONE);
            pageIndex = 1;
            loadMatchDetail();
            loadComments();
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the reply/delete popup once per activity. The confirm and cancel buttons both only
     * dismiss it.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_deletecomment, null);
        commentPopup = new PopupWindow(dialogView);
        replyText = (TextView) dialogView.findViewById(R.id.tv_reply);
        deleteCommentText = (TextView) dialogView.findViewById(R.id.tv_delete);
        dialogView.findViewById(R.id.tv_title);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.tv_concel);
        // 点击回复评论（或楼）
        replyText.setOnClickListener(new OnClickListener() {
            // Reply needs a logged-in user, judged by a non-empty "id" preference. Without it the
            // popup closes, the login screen opens tagged with this activity's name, and no reply
            // screen starts. Otherwise CommentActivity receives the parent comment, the reply
            // target and the comment mark.
            public void onClick(View v) {
                commentPopup.dismiss();
                if (TextUtils.isEmpty(preferences.getString("id", null))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("activity", "MatchDetailActivity");
                    startActivity(intent);
                    CommonUtils.showToast(MatchDetailActivity.this, "请登录");
                    return;
                }
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("parentId", commentId);
                intent.putExtra("mark", commentMark);
                intent.putExtra("eventsId", eventsId);
                intent.putExtra("beReplyId", replyToId);
                intent.putExtra("beReplyName", replyToName);
                startActivity(intent);
            }
        });
        // 删除评论
        deleteCommentText.setOnClickListener(new OnClickListener() {
            // Deletion always goes through the confirmation dialog; the popup is dismissed right
            // after that dialog is shown.
            public void onClick(View v) {
                showDeleteCommentDialog();
                commentPopup.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
        // Focusable plus a background drawable and outside-touchable settings let a tap outside
        // the popup close it.
        commentPopup.setFocusable(true);
        commentPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setOutsideTouchable(true);
        // 为弹出窗口popWindow设置一个dismiss监听
        commentPopup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复窗口背景为不透明
                setWindowAlpha(1.0f);
            }
        });
        // 设置一个动画效果
        commentPopup.setAnimationStyle(R.style.main_menu_animstyle);
    }
    private void initViews() {
        // Must run after setContentView, since findViewById searches the content view set in
        // onCreate.
        networkErrorView = (LinearLayout) findViewById(R.id.network_error_layout);
        loadMoreLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        loadProgress = (ProgressBar) findViewById(R.id.loading_progress);
        loadMoreButton = (TextView) findViewById(R.id.loading_help);
        // Advances pageIndex before requesting. loadComments appends pages above 1, and a failure
        // steps the index back so the next tap retries the same page.
        loadMoreButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                pageIndex += 1;
                loadComments();
            }
        });

        backButton = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_header_title);
        shareButton = (TextView) findViewById(R.id.tv_header_right);
        shareButton.setText("分享");
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is gated on WRITE_EXTERNAL_STORAGE. If the system says a rationale
                // should be shown, a toast explains and the app-details settings page opens.
                // Otherwise the permission is requested with code 12 and
                // onRequestPermissionsResult continues. Only an already-granted permission shares
                // at once.
                if (ContextCompat.checkSelfPermission(MatchDetailActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 权限曾被拒绝时引导用户到设置页开启
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MatchDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(MatchDetailActivity.this, "您已禁止【存储】权限，请在--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(MatchDetailActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                } else {
                    // 已经授予了WRITE_EXTERNAL_STORAGE权限
                    shareMatch();
                }
            }
        });
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        scrollView.smoothScrollTo(0, 0);
        bannerImage = (ImageView) findViewById(R.id.iv_img);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        imageHintText = (TextView) findViewById(R.id.tv_img_info);
        statusContainer = (LinearLayout) findViewById(R.id.ll_status);
        regStartText = (TextView) findViewById(R.id.tv_begin_time);
        regEndText = (TextView) findViewById(R.id.tv_over_time);
        addressText = (TextView) findViewById(R.id.tv_addr);
        phoneText = (TextView) findViewById(R.id.tv_tel);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        officialNoticeButton = (TextView) findViewById(R.id.tv_official_notice);
        // Second header button withdraws the match through cancelMatch after a confirmation
        // dialog; it is made visible unconditionally.
        offShelfButton = (TextView) findViewById(R.id.tv_header_right2);
        offShelfButton.setText("下架");
        offShelfButton.setVisibility(View.VISIBLE);
        offShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = new ConfirmDialog(MatchDetailActivity.this);
                confirmDialog.setTitleText("真的要取消该赛事发布吗？");
                confirmDialog.setLeftText("确定");
                confirmDialog.setRightText("取消");
                confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelMatch();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });
        likeLayout = (LinearLayout) findViewById(R.id.ll_likenum);
        likeIcon = (ImageView) findViewById(R.id.iv_likenum);
        likeCountText = (TextView) findViewById(R.id.tv_likenum);
        commentLayout = (LinearLayout) findViewById(R.id.ll_commentnum);
        commentCountText = (TextView) findViewById(R.id.tv_commentnum);
        resultActions = (LinearLayout) findViewById(R.id.ll_btn);
        signListButton = (TextView) findViewById(R.id.tv_sign_info);
        groupResultButton = (TextView) findViewById(R.id.tv_group_info);
        commentTitleText = (TextView) findViewById(R.id.tv_comment_title);
        commentListView = (ListViewForScrollView) findViewById(R.id.lv_comment);
        backButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        officialNoticeButton.setOnClickListener(this);
        officialNoticeButton.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_detail_out).setOnClickListener(this);
        findViewById(R.id.tv_replay_notice).setOnClickListener(this);
        findViewById(R.id.tv_sign_list).setOnClickListener(this);
        findViewById(R.id.tv_group_result).setOnClickListener(this);
        findViewById(R.id.tv_real_time_result).setOnClickListener(this);
        findViewById(R.id.tv_detail_in).setOnClickListener(this);
        // The banner is half as tall as the screen is wide, e.g. a 1080 px wide display gives a
        // 540 px tall banner; -1 is MATCH_PARENT for the width.
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = width / 2;
        bannerImage.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        // Created empty so loadComments always has a list to fill; a page-1 load later replaces
        // this adapter with a new one over the same list.
        commentList = new ArrayList<>();
        commentAdapter = new CommentListAdapter(this, commentList, eventsId, commentMark);
        commentListView.setAdapter(commentAdapter);
    }
    /**
     * Requests the page in pageIndex. Page 1 clears commentList, refills it, binds a new adapter
     * and updates both comment counters; later pages append and only notify the adapter. Example:
     * with pageCount 3, load-more stays visible after pages 1 and 2 and hides once page 3 has
     * loaded.
     */
    private void loadComments() {
        // The load-more button is hidden and the spinner shown until the request finishes.
        loadMoreButton.setVisibility(View.INVISIBLE);
        loadProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", eventsId);
        params.put("mark", commentMark);
        params.put("pageIndex", "" + pageIndex);
        PostRequest request = EasyHttp.post("mComments.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // A transport error toasts and rolls the page index back.
                CommonUtils.showToast(MatchDetailActivity.this, e.getMessage());
                onCommentLoadFailed();
            }

            @Override
            public void onSuccess(String message) {
                if (!TextUtils.isEmpty(message)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        if (jb.optString("status").equals("0")) {
                            JSONObject data = jb.optJSONObject("data");
                            pageCount = data.optInt("pageCount");
                            commentsCount = data.optInt("commentsCount");
                            String comments = data.optString("comments");
                            if (pageIndex == 1) {
                                commentList.clear();
                                List<CommentList2Bean> ce3s = new Gson().fromJson(comments, new TypeToken<List<CommentList2Bean>>() {
                                }.getType());
                                commentList.addAll(ce3s);
                                commentAdapter = new CommentListAdapter(context, commentList, eventsId, commentMark);
                                commentListView.setAdapter(commentAdapter);
                                commentCountText.setText("" + commentsCount);
                                commentTitleText.setText("评论(" + commentsCount + ")");
                            } else {
                                List<CommentList2Bean> ce3s = new Gson().fromJson(comments, new TypeToken<List<CommentList2Bean>>() {
                                }.getType());
                                commentList.addAll(ce3s);
                                commentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            CommonUtils.showToast(MatchDetailActivity.this, jb.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MatchDetailActivity.this, "请求失败");
                    }

                    // Load-more visibility follows pageCount from the most recent successful
                    // response, and runs even after an error status or unparseable body, which
                    // also restore the button and spinner.
                    if (pageCount > pageIndex) {
                        loadMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreLayout.setVisibility(View.GONE);
                    }
                    loadMoreButton.setVisibility(View.VISIBLE);
                    loadProgress.setVisibility(View.INVISIBLE);
                } else {
                    // An empty body counts as a failure, so the page index rolls back as in
                    // onError.
                    onCommentLoadFailed();
                }
            }
        });
    }
    /**
     * Undoes a failed page request: only indices above 1 step back, e.g. a failed request for page
     * 3 leaves pageIndex at 2, while page 1 stays 1. The button and spinner return to their idle
     * state either way.
     */
    private void onCommentLoadFailed() {
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        loadMoreButton.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.INVISIBLE);
    }
    /**
     * Fetches the match record behind a progress-dialog callback. Only status "0" replaces
     * matchDetail and rebinds the screen, so a failed refresh keeps the previous record and the
     * buttons keep using it.
     */
    private void loadMatchDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mcId", eventsId);
        PostRequest request = EasyHttp.post("matchDetail.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(MatchDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String message) {
                if (!TextUtils.isEmpty(message)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        if (jb.optString("status").equals("0")) {
                            String detailJson = jb.optString("data");
                            matchDetail = new Gson().fromJson(detailJson, GameDetailBean.class);
                            bindMatchDetail();
                        } else {
                            CommonUtils.showToast(MatchDetailActivity.this, jb.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MatchDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Fills the screen from matchDetail, so it must only run after that field is set.
     * statusContainer is emptied first because this runs on every successful detail load, and the
     * timeline would otherwise be appended again.
     */
    private void bindMatchDetail() {
        statusContainer.removeAllViews();
        titleText.setText("赛事详情");
        // The banner and the share thumbnail both use base URL plus psImg; ImageCheckTask starts
        // checking that URL in the background and shareMatch reads the outcome later.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + matchDetail.getPsImg(), bannerImage, R.drawable.img_loading_banner);
        imageHintText.setVisibility(View.INVISIBLE);
        shareImageUrl = ApiUrls.apiBaseUrl + matchDetail.getPsImg();
        new ImageCheckTask().execute(shareImageUrl);
        // Status maps to an icon in two steps: the string picks a drawable id, then the id sets
        // the icon. An unknown status leaves iconResId at -1, matching no case, so the previous
        // icon stays. A null status would throw in the string switch.
        String mcStatus = matchDetail.getMcStatus();
        int iconResId = -1;

        switch (mcStatus) {
            case "1":
                iconResId = R.drawable.ic_match_status_enroll;
                break;
            case "2":
                iconResId = R.drawable.ic_match_status_ongoing;
                break;
            case "6":
                iconResId = R.drawable.ic_match_status_open;
                break;
            case "3":
                iconResId = R.drawable.ic_match_status_start;
                break;
            case "4":
                iconResId = R.drawable.ic_match_status_ended;
                break;
            case "5":
                iconResId = R.drawable.ic_match_status_cancelled;
                break;
        }
        switch (iconResId) {
            case R.drawable.ic_match_status_enroll:
                statusIcon.setImageResource(R.drawable.ic_match_status_enroll);
                break;
            case R.drawable.ic_match_status_open:
                statusIcon.setImageResource(R.drawable.ic_match_status_open);
                break;
            case R.drawable.ic_match_status_ongoing:
                statusIcon.setImageResource(R.drawable.ic_match_status_ongoing);
                break;
            case R.drawable.ic_match_status_start:
                statusIcon.setImageResource(R.drawable.ic_match_status_start);
                break;
            case R.drawable.ic_match_status_ended:
                statusIcon.setImageResource(R.drawable.ic_match_status_ended);
                break;
            case R.drawable.ic_match_status_cancelled:
                statusIcon.setImageResource(R.drawable.ic_match_status_cancelled);
                break;
        }
        // 3比赛开始4比赛已经结束5赛事已经取消
        if ("3".equals(mcStatus) || "4".equals(mcStatus) || "5".equals(mcStatus)) {
            // 显示按钮
            resultActions.setVisibility(View.VISIBLE);
        } else {
            resultActions.setVisibility(View.GONE);
        }
        // Listeners are rebound on every bind: the sign button opens the list in sign mode, the
        // group button in group-result mode with the match title.
        signListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchDetail != null) {
                    Intent intent = new Intent(context, VPIListActivity.class);
                    List<MdInfoBean> mdInfos = matchDetail.getMdInfo();
                    intent.putExtra("eventsId", eventsId);
                    intent.putExtra("mdInfos", (Serializable) mdInfos);
                    intent.putExtra("isSign", true);
                    context.startActivity(intent);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
            }
        });

        groupResultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchDetail != null) {
                    List<MdInfoBean> mdInfos = matchDetail.getMdInfo();
                    Intent intent = new Intent(MatchDetailActivity.this, VPIListActivity.class);
                    intent.putExtra("eventsId", eventsId);
                    intent.putExtra("mdInfos", (Serializable) mdInfos);
                    intent.putExtra("isGroupResult", true);
                    intent.putExtra("title", matchDetail.getMcTitle());
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(context, "请检查网络 ");
                }
            }
        });
        // 向四个步骤节点中添加图片文字
        for (int i = 0; i < 4; i++) {
            // Children end up in this order: node 0, divider, node 1, divider, rule image,
            // divider, node 2, divider, node 3, nine views in all. Dividers have width 0 and
            // weight 1 so they share the leftover width equally, while nodes and the rule image
            // keep their natural width.
            if (i > 0) {
                // The top margin is half the decoded height of the progress icon, e.g. a 48 px
                // icon gives 24 px, so the divider sits at half the icon's height. The bitmap is
                // decoded again for each divider.
                int r = BitmapFactory.decodeResource(getResources(), R.drawable.ic_match_status_progress).getHeight();
                ImageView lineImage = new ImageView(this);
                lineImage.setScaleType(ImageView.ScaleType.FIT_XY);
                lineImage.setImageResource(R.drawable.divider_match_timeline);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                lineParams.topMargin = r / 2;
                lineImage.setLayoutParams(lineParams);
                statusContainer.addView(lineImage);
            }
            // 第三个步骤前插入赛制图片和分隔线
            if (i == 2) {
                int r = BitmapFactory.decodeResource(getResources(), R.drawable.ic_match_status_progress).getHeight();
                ImageView lineImage = new ImageView(this);
                lineImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // Rule "1" and "2" pick different images; any other rule value still adds an
                // ImageView with no image at this position.
                if ("1".equals(matchDetail.getRule())) {
                    lineImage.setImageResource(R.drawable.ic_on_load);
                } else if ("2".equals(matchDetail.getRule())) {
                    lineImage.setImageResource(R.drawable.iv_custom_process);
                }
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lineImage.setLayoutParams(lineParams);
                statusContainer.addView(lineImage);
                ImageView lineImage2 = new ImageView(this);
                lineImage2.setScaleType(ImageView.ScaleType.FIT_XY);
                lineImage2.setImageResource(R.drawable.divider_match_timeline);
                LinearLayout.LayoutParams lineParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                lineParams2.topMargin = r / 2;
                lineImage2.setLayoutParams(lineParams2);
                statusContainer.addView(lineImage2);
            }
            View nodeView = View.inflate(this, R.layout.item_match_status_node, null);
            ImageView img = (ImageView) nodeView.findViewById(R.id.iv_icon);
            TextView titleText = (TextView) nodeView.findViewById(R.id.tv_title);
            TextView timeText = (TextView) nodeView.findViewById(R.id.tv_time);
            // Each node shows a month-day string made from its time field, converted to seconds
            // and then formatted by CommonUtils; index i selects the time field as well as the
            // entries in stepLabels and stepIconResIds.
            if (i == 0) {
                timeText.setText(CommonUtils.formatTimestampAsMonthDay(CommonUtils.parseDateTimeToSeconds(matchDetail.getRegStartTime())));
            } else if (i == 1) {
                timeText.setText(CommonUtils.formatTimestampAsMonthDay(CommonUtils.parseDateTimeToSeconds(matchDetail.getRegEndTime())));
            } else if (i == 2) {
                timeText.setText(CommonUtils.formatTimestampAsMonthDay(CommonUtils.parseDateTimeToSeconds(matchDetail.getMcStartTime())));
            } else if (i == 3) {
                timeText.setText(CommonUtils.formatTimestampAsMonthDay(CommonUtils.parseDateTimeToSeconds(matchDetail.getMcEndTime())));
            }
            statusContainer.addView(nodeView);
            img.setImageResource(stepIconResIds[i]);
            titleText.setText(stepLabels[i]);
        }
        // Unlike the timeline, these fields show the raw time strings; the address is shown as
        // "city:address".
        regStartText.setText(matchDetail.getRegStartTime());
        regEndText.setText(matchDetail.getRegEndTime());
        addressText.setText(matchDetail.getCity() + ":" + matchDetail.getAddress());
        phoneText.setText(matchDetail.getPhone());
        noticeText.setText(matchDetail.getNotice());

        // The liked icon is only ever set, never reset, so a later bind whose liked value is not
        // "1" keeps whatever icon is showing.
        likeCountText.setText(matchDetail.getLikeCount());
        if ("1".equals(matchDetail.getLiked())) {
            likeIcon.setImageResource(R.drawable.ic_notice_detail_liked);
        }

    }
    /**
     * Builds and shows the share dialog, and does nothing until matchDetail is loaded. Title and
     * description come from the server's share fields only when both are non-empty; otherwise from
     * the match title with registration start date and location, or from fixed app text when there
     * is no title. The link is h5BaseUrl plus the share path with eventsId in all three cases.
     */
    private void shareMatch() {
        if (matchDetail != null) {
            // 分享图片地址可访问时使用该图片，否则使用默认图片
            if (shareImageUrl != null && !"".equals(shareImageUrl) && imageLoaded) {
                shareImage = new UMImage(context, shareImageUrl);
            } else {
                shareImage = new UMImage(context, R.drawable.share_img);
            }
            String webpageStrPre = "share/game?userId=0&dataId=" + eventsId;
            String shareDetailTitle = matchDetail.getShareDetailTitle();
            String shareDetaileContent = matchDetail.getShareDetaileContent();

            matchTitle = matchDetail.getMcTitle();
            // Requires regStartTime of at least ten characters, since substring throws otherwise;
            // with a value shaped "yyyy-MM-dd HH:mm:ss" this keeps the yyyy-MM-dd part.
            startDate = (matchDetail.getRegStartTime()).substring(0, 10);
            shareImageUrl = ApiUrls.apiBaseUrl + matchDetail.getPsImg();

            location = matchDetail.getCity() + matchDetail.getAddress();
            if (shareDetailTitle == null || "".equals(shareDetailTitle) || shareDetaileContent == null || "".equals(shareDetaileContent)) {
                if (matchTitle != null && !"".equals(matchTitle)) {
                    shareTitle = matchTitle;
                    shareContent = "时间：" + startDate + "；\n地址：" + location;
                    shareUrl = ApiUrls.h5BaseUrl + webpageStrPre;
                } else {
                    shareTitle = "我是你的运动圈子-Inside";
                    shareContent = "Inside-你的运动小伙伴!赛事、活动、场馆，Inside在手，应有尽有!";
                    shareUrl = ApiUrls.h5BaseUrl + webpageStrPre;
                }
            } else {
                shareTitle = shareDetailTitle;
                shareContent = shareDetaileContent;
                shareUrl = ApiUrls.h5BaseUrl + webpageStrPre;
            }
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setDescription(shareContent);//描述
            web.setThumb(shareImage);  //缩略图
            ShareWebDialog dialog = new ShareWebDialog(MatchDetailActivity.this,web);
            dialog.show();
        }
    }
    /**
     * 设置屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 分享
                    shareMatch();
                } else {
                    Toast.makeText(MatchDetailActivity.this, "亲，没有权限许可，不能分享哦", Toast.LENGTH_LONG).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Checks the banner URL off the main thread and records the outcome in imageLoaded. It returns
     * nothing and onPostExecute is empty, so the result reaches the UI only when shareMatch next
     * reads the field. Each bind starts a new task.
     */
    private class ImageCheckTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String urlString = params[0];
            // 在后台线程中执行URL可用性检查操作
            boolean urlReachable = CommonUtils.isUrlReachable(urlString);
            // 保存检查结果供分享时使用
            imageLoaded = urlReachable;
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MatchDetailActivity");
    }
    @Override
    public void onResume() {
        super.onResume();
        // 评论有更新时刷新评论列表
        if (preferences.getBoolean("updateComment", false)) {
            pageIndex = 1;
            loadComments();
            preferences.edit().putBoolean("updateComment", false).commit();
        }
        // 发表评论后刷新评论列表
        if (preferences.getBoolean("sendComment", false)) {
            pageIndex = 1;
            loadComments();
            preferences.edit().putBoolean("sendComment", false).commit();
        }
        MobclickAgent.onPageStart("MatchDetailActivity");
    }
}
