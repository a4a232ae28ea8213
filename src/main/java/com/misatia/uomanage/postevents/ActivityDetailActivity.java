/*
 * Shows one posted activity, identified by the "id" intent extra, inside a pull-to-zoom scroll
 * view, and lets its poster resubmit it, delete it, share it, browse its images and read its
 * comments. onCreate builds the views and the comment popup, then loadData starts two independent
 * POST requests. fetchActivityDetail parses the response into detail, which fillDetail renders.
 * loadComments pages through comments, keeping pageIndex, pageCount and the shared comments list
 * in step with the adapter. Handlers that need the detail check it first, so they do nothing until
 * that request has succeeded; onResume reloads the first comment page when preference flags show
 * that comments changed elsewhere.
 */
package com.misatia.uomanage.postevents;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CommentListAdapter;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ActivityDetailBean;
import com.misatia.uomanage.bean.CommentList2Bean;
import com.misatia.uomanage.bean.RegisterBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.match.CommentActivity;
import com.misatia.uomanage.match.Image.Gallery2Activity;
import com.misatia.uomanage.view.PullToZoomScrollViewEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouyou.http.request.PostRequest;
import com.misatia.uomanage.umeng.ShareWebDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 赛事简介
 */
public class ActivityDetailActivity extends FragmentActivity implements View.OnClickListener {
    private View rootView;
    /**
     * Almost every view is looked up through this container's pull root view rather than the
     * activity, because setZoomViews inflates the header, zoom and content layouts separately and
     * hands them to the container.
     */
    private PullToZoomScrollViewEx zoomScrollView;

    /**
     * Null until fetchActivityDetail succeeds. The gallery, apply and share handlers check it
     * before use, while fillDetail reads it unchecked because it runs only right after this field
     * is assigned.
     */
    private ActivityDetailBean detail;
    /**
     * 广告Banner
     */
    private ImageView bannerImage;
    /**
     * Each of these is filled by fillDetail from the matching field of detail; before the detail
     * request succeeds they show whatever the layout holds.
     */
    private TextView subTypeText, titleText, startPriceText, mainTypeText, registerNumText, typeDescText,
            priceText, startTimeText, endTimeText, addressText, detailAddressText, registEndText, relationCountText;
    /**
     * 报名人容器
     */
    private LinearLayout registerContainer, addressLayout;
    /**
     * 关联赛事
     */
    private RelativeLayout relationLayout;
    private TextView relationHintText;

    /**
     * 收藏数量
     */
    private TextView collectionNumText;

    /**
     * 留言数量
     */
    private TextView commentNumText, commentTitleText;

    /**
     * 说明
     */
    private TextView explainText;


    /**
     * Its label, background and enabled state are chosen in fillDetail from the activity status;
     * only the rejected status leaves it enabled.
     */
    private Button submitButton;
    /**
     * fillDetail toggles the parents of the share and delete icons, not the icons themselves, so
     * whatever wraps them in the layout is hidden or shown as a unit.
     */
    private ImageView shareButton, galleryButton, deleteIcon, collectionIcon, relationIcon;
    /**
     * 数据
     */
    private List<CommentList2Bean> comments;
    /**
     * Replaced with a new instance whenever comment page 1 loads, and only notified when later
     * pages are appended to the same list.
     */
    private CommentListAdapter commentAdapter;
    /**
     * bannerUrl is the API base URL joined to the banner path. It is set in fillDetail and read by
     * shareActivity to build the share thumbnail.
     */
    private String bannerUrl, parentId;
    /**
     * 分享
     */
    private UMImage shareImage;
    /**
     * The three share strings are rewritten on every shareActivity call; address is captured in
     * fillDetail so the fallback share text can include it.
     */
    private String shareTitle, shareContent, shareUrl, status, address;
    /**
     * 评论
     */
    private int pageCount;
    /**
     * One-based comment page. It is raised before a load-more request, stepped back by one when
     * that request fails, and reset to 1 when onResume sees a comment flag.
     */
    private int pageIndex = 1;
    /**
     * Total comment count reported by the server. It feeds both the counter beside the message
     * icon and the list title.
     */
    private int  commentsCount;
    private RelativeLayout loadMoreLayout;
    private TextView loadMoreText;
    private ProgressBar loadingBar;
    private String beReplyId;
    private String beReplyName;
    private ListView commentList;
    /**
     * The same value goes into the comment request, the adapter and the CommentActivity extras, so
     * comments are listed and posted under one matching kind.
     */
    private String mark="3";
    /**
     * 评论弹出框
     */
    private PopupWindow menuPopup;
    private TextView replyItem, deleteItem;
    /**
     * Application-wide preferences. The "id" key holds the signed-in user id, with empty or
     * missing meaning signed out; "updateComment" and "sendComment" are one-shot flags read in
     * onResume.
     */
    private SharedPreferences prefs;

    private Context context;
    private Activity activity;
    private String activityId;

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request started by the share
     * button.
     */
    private static final int PERMISSION_REQUEST_CODE_SAVE = 12;
    /**
     * Written by UrlCheckTask on a background thread and read by shareActivity on the UI thread.
     * It stays false until the reachability check finishes, so an early share falls back to the
     * bundled icon.
     */
    private boolean shareImageReady = false;
    private LinearLayout auditReasonLayout;
    private TextView auditReasonText;
    /**
     * Captured in fillDetail and used by shareActivity when the server supplies no share title or
     * content of its own.
     */
    private String eventTitle,startDate;

    /**
     * Shared by both confirmation flows (comment delete and activity delete); each flow overwrites
     * it with a new dialog before showing it, so the listeners always dismiss the current one.
     */
    private  ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the setup below in order: views are inflated and bound, the popup is built, and
        // only then does loadData start requests that touch loadMoreText and loadingBar.
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_inevent_detail, null);
        setContentView(rootView);
        context = this;
        activity = this;
        prefs = MyApplication.getInstance().preferences;
        getIntent().getStringExtra("activity");
        // May be null if the extra is missing; it is sent as-is in every request and passed to the
        // adapter and child screens.
        activityId = getIntent().getStringExtra("id");
        comments = new ArrayList<>();
        initViews();
        initPopupWindow();
        // Must run after initViews, because loadComments immediately changes the visibility of
        // views bound there.
        loadData();
    }

    /**
     * Builds a fresh confirmation dialog each time. The left button runs deleteComment and the
     * right button only dismisses.
     */
    private void showDeleteCommentDialog() {
        confirmDialog=new ConfirmDialog(this);
        confirmDialog.setTitleText("是否确定删除该评论？");
        confirmDialog.setLeftText("确定");
        confirmDialog.setRightText("取消");
        confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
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

    private void deleteComment() {
    }


    /**
     * 删除赛事
     */
    private void deleteActivity() {
        // The request carries the activity id and the signed-in user id, which is empty when
        // nobody is signed in.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", activityId);
        params.put("userId", prefs.getString("id", ""));
        PostRequest request = com.zhouyou.http.EasyHttp.post("mDeleteActivity.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(ActivityDetailActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty response body is ignored without any message to the user.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jobj != null) {
                        // A "status" of "0" is treated as success here, as in the other response
                        // handlers in this screen.
                        if (jobj.optString("status").equals("0")) {
                            // The list screen exposes a static handler; if it is set, message 2 is
                            // posted to it before this screen closes, and if it is null the screen
                            // just closes.
                            Handler handler = EventListActivity.handler;
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                            finish();
                        } else {
                            // On any other status the server's own "msg" text is shown and the
                            // screen stays open.
                            Toast.makeText(ActivityDetailActivity.this, jobj.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(ActivityDetailActivity.this,"请求失败");
                    }
                }
            }
        });

    }

    /**
     * With a network, the detail and comment requests start together with no ordering between
     * their callbacks; without one, only a toast appears and nothing loads.
     */
    private void loadData() {
        if (CommonUtils.isNetworkAvailable(ActivityDetailActivity.this)) {
            fetchActivityDetail();
            loadComments();
        } else {
            Toast.makeText(ActivityDetailActivity.this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化评论弹出框
     */
    private void initPopupWindow() {
        // Inflates the comment action menu (reply, delete, cancel, and a background area) into a
        // popup that is built once and reused.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_comment, null);
        menuPopup = new PopupWindow(contentView);
        replyItem = contentView.findViewById(R.id.dialog_comment_item1);
        deleteItem = contentView.findViewById(R.id.dialog_comment_item2);
        contentView.findViewById(R.id.dialog_comment_item4);
        TextView textView3 = contentView.findViewById(R.id.dialog_comment_item3);
        TextView clearView = contentView.findViewById(R.id.bg);
        replyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                // Replying requires a signed-in user; otherwise the login screen opens with an
                // "activity" extra naming this screen, and a toast asks the user to sign in.
                String userId = prefs.getString("id", null);
                if (TextUtils.isEmpty(userId)) {
                    Intent intent2 = new Intent(ActivityDetailActivity.this, LoginActivity.class);
                    intent2.putExtra("activity", "ActivityDetailActivity");
                    startActivity(intent2);
                    CommonUtils.showToast(ActivityDetailActivity.this, "请登录");
                }else {
                    // The reply screen gets the comment kind, this activity's id and the reply
                    // target fields as they currently stand.
                    Intent intent = new Intent(ActivityDetailActivity.this, CommentActivity.class);
                    intent.putExtra("parentId", parentId);
                    intent.putExtra("mark", mark);
                    intent.putExtra("eventsId", activityId);
                    intent.putExtra("beReplyId", beReplyId);
                    intent.putExtra("beReplyName", beReplyName);
                    startActivity(intent);
                }
            }
        });
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete choice goes through a confirmation dialog instead of deleting at
                // once; the popup closes either way.
                showDeleteCommentDialog();
                menuPopup.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        // Tapping the background view closes the menu in the same way as the cancel item.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        // Focusable, a non-null background drawable and outside-touchable together let a touch
        // outside the popup or the back key dismiss it; on older platform versions outside touches
        // are not delivered without a background drawable.
        menuPopup.setFocusable(true);
        menuPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setOutsideTouchable(true);
        // Whatever window dimming applies while the menu is open, closing it always restores full
        // opacity.
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        menuPopup.setAnimationStyle(R.style.dialog_anim_style);
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // The header, zoom and content views must be attached before any lookup below, and
        // setHeaderSize must follow setZoomViews so that the header has something to size.
        zoomScrollView = (PullToZoomScrollViewEx) findViewById(R.id.tab_personcenter_scrollview);
        setZoomViews(zoomScrollView);
        zoomScrollView.setParallax(false);
        setHeaderSize(zoomScrollView);
        // Lookups go through getPullRootView because the content layout lives inside the scroll
        // view's own tree.
        zoomScrollView.getPullRootView().findViewById(R.id.f_page_back).setOnClickListener(this);
        shareButton = zoomScrollView.getPullRootView().findViewById(R.id.im_share);
        shareButton.setOnClickListener(this);

        deleteIcon = zoomScrollView.getPullRootView().findViewById(R.id.icon_delete);
        deleteIcon.setOnClickListener(this);

        galleryButton = zoomScrollView.getPullRootView().findViewById(R.id.im_gallery);
        galleryButton.setVisibility(View.VISIBLE);
        galleryButton.setOnClickListener(this);

        bannerImage = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_banner);
        zoomScrollView.getPullRootView().findViewById(R.id.tab_home_banner_title).setVisibility(View.GONE);

        subTypeText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventtitle2);
        zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventtypename).setVisibility(View.GONE);
        titleText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_tv_title);
        startPriceText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_tv_sprice);
        mainTypeText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_tv_maintype);
        zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_title).setOnClickListener(this);
        registerContainer = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_register_container);
        registerContainer.setOnClickListener(this);
        registerNumText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_registernum);
        typeDescText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_typedesc);
        priceText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_price);
        startTimeText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_time_start);
        endTimeText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_time_end);
        addressText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_adr);
        detailAddressText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventframe_adrdetail);
        // Found with the scroll view's findViewById, which searches its whole subtree; the other
        // lookups go through the pull root view.
        addressLayout = zoomScrollView.findViewById(R.id.layout_address);

        registEndText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventpeople_endtime);
        //选择关联赛事
        relationIcon = zoomScrollView.getPullRootView().findViewById(R.id.icon_relation);
        relationLayout = zoomScrollView.getPullRootView().findViewById(R.id.layout_relevance);
        relationCountText = zoomScrollView.getPullRootView().findViewById(R.id.tv_relevance_count);
        relationHintText = zoomScrollView.getPullRootView().findViewById(R.id.tv_relevance_hint);
        // Opens the related-activities screen. The extra key is spelled "acvivityId", so the
        // receiving screen must read that exact key.
        relationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityRelevanceActivity.class);
                intent.putExtra("acvivityId", activityId);
                startActivity(intent);
            }
        });
        zoomScrollView.getPullRootView().findViewById(R.id.layout_collection).setOnClickListener(this);
        zoomScrollView.getPullRootView().findViewById(R.id.layout_message).setOnClickListener(this);
        collectionIcon = zoomScrollView.getPullRootView().findViewById(R.id.icon_collection);
        collectionNumText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_collectionnum);
        ImageView messageIcon = zoomScrollView.getPullRootView().findViewById(R.id.icon_message);
        commentNumText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_commentnum);
        explainText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventdetail);
        commentTitleText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventcomment_title);
        commentList = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventcomment_listview);
        // The action button belongs to the activity layout outside the scroll view; its sibling
        // button_apply is hidden so that only this one is visible and clickable.
        submitButton = findViewById(R.id.button_apply1);
        findViewById(R.id.button_apply).setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        //审核结果
        auditReasonLayout = zoomScrollView.findViewById(R.id.layout_auditreason);
        auditReasonText = zoomScrollView.getPullRootView().findViewById(R.id.tv_auditreason);
        loadMoreLayout = findViewById(R.id.layout_loadmore);
        loadMoreText = zoomScrollView.getPullRootView().findViewById(R.id.tab_home_eventcomment_loadmore);
        loadMoreText.setOnClickListener(this);
        loadingBar = zoomScrollView.getPullRootView().findViewById(R.id.pb_forum);
        // The adapter is built over the same list object that loadComments clears and appends to,
        // which is why a later page only needs notifyDataSetChanged.
        commentAdapter = new CommentListAdapter(context, comments, activityId, mark);
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Requests the comment page held in pageIndex for this activity and comment kind, then either
     * replaces the list (page 1) or appends to it (later pages).
     */
    private void loadComments() {
        // The spinner replaces the load-more text until a non-empty response or a request failure
        // arrives.
        loadMoreText.setVisibility(View.INVISIBLE);
        loadingBar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", pageIndex + "");
        params.put("id",activityId);
        params.put("mark",mark);
        PostRequest request = com.zhouyou.http.EasyHttp.post("mComments.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context,e.getMessage());
                // Undoing the increment made by the load-more click lets the next tap ask for the
                // same page again. For example, at page 2 a tap raises pageIndex to 3; a failure
                // sets it back to 2, and the next tap requests 3 again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                loadMoreText.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jobj != null) {
                        if(jobj.optString("status").equals("0")){
                            JSONObject data = jobj.optJSONObject("data");
                            pageCount = data.optInt("pageCount");
                            commentsCount = data.optInt("commentsCount");
                            String commentStr = data.optString("comments");
                            // Page 1 clears the list, refreshes both comment counters and installs
                            // a new adapter; later pages append to the same list and only notify
                            // the existing adapter.
                            if (pageIndex == 1) {
                                comments.clear();
                                final List<CommentList2Bean> commentsData = parseComments(commentStr);
                                comments.addAll(commentsData);
                                commentNumText.setText(commentsCount+"");
                                commentTitleText.setText("评论(" + commentsCount + ")");
                                commentAdapter = new CommentListAdapter(context, comments, activityId ,mark);
                                commentList.setAdapter(commentAdapter);
                            } else {
                                final List<CommentList2Bean> commentsData = parseComments(commentStr);
                                comments.addAll(commentsData);
                                commentAdapter.notifyDataSetChanged();
                            }
                        } else{
                            CommonUtils.showToast(ActivityDetailActivity.this , jobj.optString("msg"));
                            if (pageIndex > 1) {
                                pageIndex = pageIndex - 1;
                            }
                        }
                    } else {
                        CommonUtils.showToast(ActivityDetailActivity.this, "请求失败");
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }
                    // The load-more row stays visible only while pages remain. With pageCount 3 it
                    // shows at pageIndex 2 and hides at 3. After a failed request pageCount keeps
                    // its last successful value.
                    if (pageCount > pageIndex) {
                        loadMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreLayout.setVisibility(View.INVISIBLE);
                    }
                    loadMoreText.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The TypeToken carries the generic element type, so Gson builds CommentList2Bean objects
     * instead of untyped maps; the empty list created first is replaced by Gson's result.
     */
    private List<CommentList2Bean> parseComments(String str){
        List<CommentList2Bean> list  = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(str, new TypeToken<List<CommentList2Bean>>(){}.getType());
        return list;
    }

    /**
     * The user id is added only for a signed-in user, so a signed-out viewer's request carries the
     * activity id alone.
     */
    private void fetchActivityDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", activityId);
        if (!TextUtils.isEmpty(prefs.getString("id",""))) {
            params.put("userId", prefs.getString("id", ""));
        }
        PostRequest request = com.zhouyou.http.EasyHttp.post("mActivityDetail.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(ActivityDetailActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jobj != null) {
                        if (jobj.optString("status").equals("0")) {
                            String data = jobj.optString("data");
                            Gson gson = new Gson();
                            // The whole "data" object is mapped onto ActivityDetailBean, and
                            // fillDetail renders it straight away on the UI thread.
                            detail = gson.fromJson(data, ActivityDetailBean.class);
                            fillDetail();
                        } else {
                            // A non-zero status shows a generic failure text instead of the
                            // server's message, unlike deleteActivity.
                            CommonUtils.showToast(ActivityDetailActivity.this,"请求失败");
                        }
                    } else {
                        CommonUtils.showToast(ActivityDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Inflates three separate layouts and gives them to the scroll view as its header, its
     * zoomable image area and its scrolling body.
     */
    private void setZoomViews(PullToZoomScrollViewEx scrollView) {
        View topView = LayoutInflater.from(context).inflate(R.layout.top_view, null);
        View zoomView = LayoutInflater.from(context).inflate(R.layout.zoom_view, null);
        View contentView = LayoutInflater.from(context).inflate(R.layout.content_view, null);
        scrollView.setHeaderView(topView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    /**
     * 报名
     */
    private void signUp() {

    }

    /**
     * 点击申请
     */
    private void onApplyClick() {
        // Does nothing before the detail has loaded. A signed-out user is sent to the login screen
        // with this screen's name and returns early; a signed-in user goes on to signUp.
        if (detail != null) {
            String id = prefs.getString("id", null);
            if (TextUtils.isEmpty(id)) {
                Intent intent = new Intent(ActivityDetailActivity.this, LoginActivity.class);
                intent.putExtra("activity", "ActivityDetailActivity");
                startActivity(intent);
                CommonUtils.showToast(ActivityDetailActivity.this, "请登录");
                return;
            }
            signUp();
        }
    }

    /**
     * 填充赛事数据
     */
    private void fillDetail() {
        // Clearing first keeps the avatars from doubling when fillDetail runs again, for example
        // after onNewIntent triggers loadData.
        registerContainer.removeAllViews();
        List<RegisterBean> registers = detail.getRegisters();
        for (int i = 0; i < registers.size(); i++) {
            RegisterBean registerBean = registers.get(i);
            View view = View.inflate(this, R.layout.item_register, null);
            ImageView header = view.findViewById(R.id.tab_home_eventpeople_register_header);
            TextView name = view.findViewById(R.id.tab_home_eventpeople_registername);
            ImageLoaderUtils.displayImage(ActivityDetailActivity.this, ApiUrls.apiBaseUrl + registerBean.getHeader(), header, R.drawable.zhanwei);
            name.setText(registerBean.getNickName());
            registerContainer.addView(view);
        }
        // Only the first avatar loses its padding; every later avatar keeps the padding from its
        // item layout.
        View view = registerContainer.getChildAt(0);
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
        bannerUrl = ApiUrls.apiBaseUrl + detail.getBannerImgSrc();
        // Starts the background reachability check whose result decides whether the banner or the
        // bundled icon becomes the share thumbnail.
        new UrlCheckTask().execute(bannerUrl);
        eventTitle = detail.getTitle();
        // Keeps the first ten characters of the start time; for example a "yyyy-MM-dd HH:mm"
        // string yields its "yyyy-MM-dd" part. The time string must be at least ten characters
        // long.
        startDate = detail.getStartTime().substring(0,10);
        address=detail.getAddress();
        ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl +detail.getBannerImgSrc(), bannerImage, R.mipmap.letter_time);
        titleText.setText(detail.getTitle());
        subTypeText.setText(detail.getSubType());
        startPriceText.setText(detail.getStartPrice() + "元/人起");
        mainTypeText.setText(detail.getMainType());
        registerNumText.setText(detail.getRegisterNum() + "/" + detail.getNum());
        typeDescText.setText(detail.getTypeDesc());

        // A pay rule of "0" shows the free label, "1" a single per-person price and "2" separate
        // male and female prices; any other value leaves priceText as the layout set it.
        switch (detail.getPayRule()){
            case "0":
                priceText.setText("免费");
                break;
            case "1":
                priceText.setText(detail.getPrice() +"元/人");
                break;
            case "2":
                priceText.setText("男(" + detail.getPrice() + "元/人)   女("+detail.getFemalPrice()+"元/人)");
                break;
        }
        startTimeText.setText(detail.getStartTime());
        endTimeText.setText(detail.getEndTime());
        addressText.setText(detail.getAddress());
        if (detail.getDetailAddress() == null || "".equals(detail.getDetailAddress())) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            detailAddressText.setText(detail.getDetailAddress());
        }
        registEndText.setText(detail.getRegistEndTime());

        // The collected icon is only ever switched on here; for any other value the layout's
        // default icon stays.
        if ("1".equals(detail.getIsCollection())) {
            collectionIcon.setBackgroundResource(R.mipmap.collection_blue);
        }
        collectionNumText.setText(detail.getCollectionNum());

        if (TextUtils.isEmpty(detail.getExplains())) {
            explainText.setText("无相关活动说明");
        } else {
            explainText.setText(detail.getExplains());
        }

        status = detail.getStatus();
        // "-2" (rejected) enables resubmission and shows the audit reason when there is one. "-1"
        // (under review) shows a disabled gray button. Every other status shows a disabled
        // published label. Only that last case shows the share icon.
        switch (status) {
            case "-2":
                //未通过
                submitButton.setEnabled(true);
                submitButton.setText("重新提交审核");
                submitButton.setBackgroundColor(getResources().getColor(R.color.mainBgColor));
                if (detail.getAuditReason() == null || "".equals(detail.getAuditReason())) {
                    auditReasonLayout.setVisibility(View.GONE);
                } else {
                    auditReasonLayout.setVisibility(View.VISIBLE);
                    auditReasonText.setText(detail.getAuditReason());
                }
                ((View) shareButton.getParent()).setVisibility(View.GONE);
                break;
            case "-1":
                //审核中
                submitButton.setEnabled(false);
                submitButton.setText("审核中");
                submitButton.setBackgroundColor(Color.GRAY);
                auditReasonLayout.setVisibility(View.GONE);
                ((View) shareButton.getParent()).setVisibility(View.GONE);
                break;
            default:
                //其他状态
                submitButton.setEnabled(false);
                submitButton.setText("发布成功  Inside app可报名");
                submitButton.setBackgroundColor(getResources().getColor(R.color.mainBgColor));
                auditReasonLayout.setVisibility(View.GONE);
                ((View) shareButton.getParent()).setVisibility(View.VISIBLE);
                break;
        }
        ((View) deleteIcon.getParent()).setVisibility(View.VISIBLE);
        String relationCount = detail.getRelationCount();
        // Only the exact string "0" hides the related-activities block. Any other value, for
        // example "2", shows it as "2个" along with a hint that carries the limit number from the
        // detail.
        if ("0".equals(relationCount)) {
            relationLayout.setVisibility(View.GONE);
            relationIcon.setVisibility(View.GONE);
            relationHintText.setVisibility(View.GONE);
        } else {
            relationLayout.setVisibility(View.VISIBLE);
            relationIcon.setVisibility(View.VISIBLE);
            relationHintText.setVisibility(View.VISIBLE);
            relationCountText.setText(relationCount+"个");
            relationHintText.setText("(该系列个人报名次数不能超过"+detail.getLimitNum()+"个噢)");

        }


    }

    /**
     * Runs the reachability check off the main thread, because network access on the main thread
     * is refused by the platform. The result travels through shareImageReady rather than the
     * task's return value.
     */
    private class UrlCheckTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            shareImageReady = CommonUtils.isUrlReachable(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * 分享
     */
    private void shareActivity() {
        // Builds the share card only after the detail has loaded. The thumbnail is the banner when
        // its URL is non-empty and was found reachable, and the bundled icon otherwise.
        if (detail != null) {
            if (bannerUrl != null && !"".equals(bannerUrl) && shareImageReady) {
                shareImage = new UMImage(context, bannerUrl);
            } else {
                shareImage = new UMImage(context, R.mipmap.xiaofang_icon);
            }
            // The share path always carries userId=0 and this activity's id, whichever title and
            // content are chosen below.
            String shareUrlPath = "share/acti?userId=0&dataId=" + activityId;
            String shareTitle = detail.getShareTitle();
            String shareContent = detail.getShareContent();
            prefs.getString("username", "");
            prefs.getString("phone", "");
            // Picks the text in three tiers. Server share title and content are used when both are
            // non-empty; otherwise the event title is used with start date and address; otherwise
            // fixed default text. The URL is the same in all three.
            if (shareTitle != null && !"".equals(shareTitle) && shareContent != null && !"".equals(shareContent)) {
                this.shareTitle = shareTitle;
                this.shareContent = shareContent;
                shareUrl = ApiUrls.h5BaseUrl + shareUrlPath;
            } else if (eventTitle != null && !"".equals(eventTitle)) {
                this.shareTitle = eventTitle;
                this.shareContent = "时间："+startDate+"；\n地址："+address;
                shareUrl = ApiUrls.h5BaseUrl + shareUrlPath;
            } else {
                this.shareTitle = "我是你的运动圈子-Inside";
                this.shareContent = "Inside-你的运动小伙伴!赛事、活动、场馆，Inside在手，应有尽有!";
                shareUrl = ApiUrls.h5BaseUrl + shareUrlPath;
            }
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(this.shareTitle);//标题
            web.setDescription(this.shareContent);//描述
            web.setThumb(shareImage);  //缩略图
            new ShareWebDialog(ActivityDetailActivity.this, web).show();
        }
    }

    /**
     * Sizes the header to the full screen width at a 75:43 ratio; for example a 1080-pixel-wide
     * screen gives a height of (int)(1080 / 75 * 43) = 619.
     */
    private void setHeaderSize(PullToZoomScrollViewEx scrollView) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenWidth = localDisplayMetrics.widthPixels;
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 75.0F * 43.0F));
        scrollView.setHeaderLayoutParams(localObject);
    }

    /**
     * Changes the whole window's opacity; the popup's dismiss listener calls it with 1.0 to return
     * to normal.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library must receive the results of the apps it launched so that its share
        // callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_page_back:
                finish();
                break;
            case R.id.icon_delete:
                // Deleting the activity needs confirmation; only the left button calls
                // deleteActivity.
                confirmDialog=new ConfirmDialog(this);
                confirmDialog.setTitleText("是否删除活动？");
                confirmDialog.setLeftText("确定");
                confirmDialog.setRightText("取消");
                confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteActivity();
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

                break;
            case R.id.im_gallery:
                if (detail != null) {
                    List<String> imgs = detail.getImgs();
                    // The image list is copied into an array because the gallery screen receives
                    // it as a String[] extra under "imgUrls".
                    int size = imgs.size();
                    String[] arrayImages = imgs.toArray(new String[size]);
                    Intent intent= new Intent(context, Gallery2Activity.class);
                    intent.putExtra("imgUrls", arrayImages);
                    context.startActivity(intent);
                }

                break;
            // Sharing needs storage access first. If the user has already refused it, a toast
            // explains and the app settings page opens; if it was never asked for, the permission
            // request starts; if it is granted, sharing starts at once.
            case R.id.im_share:
                //先检测文件访问权限
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this,
                                "您已禁止【存储】权限，请在--权限--中重新开启【存储】权限。",
                                Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_REQUEST_CODE_SAVE);
                    }
                } else {
                    shareActivity();
                }
                break;
            // The participants title and the avatar row both open the applicant list for this
            // activity.
            case R.id.tab_home_eventpeople_title:
            case R.id.tab_home_eventpeople_register_container:
                Intent intentApplicant = new Intent(activity, ActivityApplicantActivity.class);
                intentApplicant.putExtra("id", activityId);
                startActivity(intentApplicant);
                break;
            // A tap on the collection area goes through onApplyClick, with its sign-in check.
            case R.id.layout_collection:
                onApplyClick();
                break;
            case R.id.button_apply1:
                //重新提交审核
                if (status != null && !"".equals(status) && status.equals("-2")) {
                    Intent postEvent = new Intent(activity, PostEventActivity.class);
                    postEvent.putExtra("mActivityDetailBean", detail);
                    startActivity(postEvent);
                }
                break;
            case R.id.tab_home_eventcomment_loadmore:
                // The page number is raised before the request; loadComments lowers it again if
                // the request fails.
                pageIndex = pageIndex + 1;
                loadComments();
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the detail and the comment page currently held in pageIndex. The new intent's
        // extras are not read, so activityId stays the one from onCreate.
        loadData();
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag resets to page 1, reloads the comments and clears itself synchronously with
        // commit. If both flags are set, two page-1 requests go out.
        if (prefs.getBoolean("updateComment", false)) {
            pageIndex = 1;
            loadComments();
            prefs.edit().putBoolean("updateComment", false).commit();
        }

        if (prefs.getBoolean("sendComment", false)) {
            pageIndex = 1;
            loadComments();
            prefs.edit().putBoolean("sendComment", false).commit();
        }
        // Page tracking for the analytics library, paired with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("ActivityDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActivityDetailActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press closes the screen directly; repeated key events from holding the
        // key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_SAVE) {
            // A cancelled request delivers an empty result array, which is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限申请成功
                shareActivity();
            } else {
                Toast.makeText(this, "亲，没有权限许可，不能分享哦", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
