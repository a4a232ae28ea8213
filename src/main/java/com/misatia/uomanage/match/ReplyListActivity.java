/*
 * Shows the replies under one parent comment, fetched page by page from the server through
 * EasyHttp, and lets the user post a new reply or delete one. onCreate reads parentId, eventsId
 * and mark from the intent, builds the views and the options popup, then calls loadReplies.
 * Pull-to-refresh resets pageIndex to 1, load-more raises it, and a failed page request lowers it
 * again. The replies list is shared by loading, deleting and the CommentChildAdapter. The emoji
 * panel takes the keyboard's place at the keyboard's measured or cached height, while the list
 * height is briefly fixed so the layout does not jump during the swap.
 */
package com.misatia.uomanage.match;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CommentChildAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CommentChildListBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.emoji.EmojiItem;
import com.misatia.uomanage.emoji.FaceFragment;
import com.misatia.uomanage.emoji.EmojiUtils;
import com.misatia.uomanage.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FaceFragment.OnFaceActionListener, the interface through which emoji picks and
 * backspace presses reach onEmojiSelected and onBackspace.
 */
public class ReplyListActivity extends FragmentActivity implements FaceFragment.OnFaceActionListener {

    /**
     * Builds a new ConfirmDialog on every call. The left button confirms: it calls deleteComment
     * and then dismisses. The right button only dismisses.
     */
    private void showDeleteDialog() {
        deleteDialog = new ConfirmDialog(this);
        deleteDialog.setTitleText("是否确定删除该评论？");
        deleteDialog.setLeftText("确定");
        deleteDialog.setRightText("取消");
        deleteDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOnRightClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Posts commentId and commentMark to the delete endpoint. On status "0" it clears the reply
     * target, removes the entries whose id equals commentId, and closes the screen if no replies
     * remain. Any other status shows the server's msg. A body that fails to parse shows a generic
     * failure toast. An empty body does nothing.
     */
    private void deleteComment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", commentId);
        map.put("mark", commentMark);
        PostRequest request = EasyHttp.post("mDelComment.do");
        request.params(map);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(ReplyListActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        if (result.optString("status").equals("0")) {
                            CommonUtils.showToast(ReplyListActivity.this, "删除成功");
                            // Resets the reply target, so later sends and the reply option pass
                            // parentId and beReplyId as "0", and loadReplies queries parentId "0".
                            parentId = "0";
                            beReplyId = "0";
                            beReplyName = "";
                            if (replies != null && replies.size() > 0) {
                                for (int i = 0; i < replies.size(); i++) {
                                    if (replies.get(i).getId().equals(commentId)) {
                                        replies.remove(i);
                                    }
                                }
                                // With nothing left in the thread the screen is closed instead of
                                // showing an empty list.
                                if (replies.size() == 0) {
                                    finish();
                                }
                            }
                            // Runs whenever the status is "0", even if replies was already empty,
                            // so the adapter always reflects the list.
                            replyAdapter.notifyDataSetChanged();
                        } else {
                            CommonUtils.showToast(ReplyListActivity.this, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(ReplyListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Gets the height of the bar from the gap between the full display height and the usable
     * height. For example, real 2340 minus usable 2214 gives 126. It returns 0 when there is no
     * gap. getRealMetrics needs API 17, hence the annotation.
     */
    @TargetApi(17)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int nomarlHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > nomarlHeight) {
            return (realHeight - nomarlHeight);
        }
        return 0;
    }

    /**
     * Takes the keyboard height as the root view height minus the bottom of the visible frame. For
     * example, 2340 - 1400 = 940. On API 20 and above the navigation bar also falls below the
     * visible frame, so its height is subtracted: 940 - 126 = 814.
     */
    private int getSoftInputHeight() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= 20) {
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }
        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        // Caches only positive heights, so showFacePanel can size the panel when the keyboard is
        // down and this measures 0.
        if (softInputHeight > 0) {
            prefs.edit().putInt("soft_input_height", softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * Offline, it only shows loadingView and sends nothing. Online, it hides loadingView and
     * requests page pageIndex for the current parentId and mark.
     */
    private void loadReplies() {
        if (CommonUtils.isNetworkAvailable(this)) {
            loadingView.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("parentId", parentId);
            map.put("mark", commentMark);
            map.put("pageIndex", "" + pageIndex);
            PostRequest request = EasyHttp.post("mReplys.do");
            request.params(map);
            request.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException e) {
                    // Rolls back the increment made by onLoadMore, so the next load-more asks for
                    // the same page again. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    CommonUtils.showToast(ReplyListActivity.this, e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result != null) {
                            if (result.optString("status").equals("0")) {
                                JSONObject data = result.optJSONObject("data");
                                pageCount = data.optInt("pageCount");
                                replyCount = data.optInt("replyCount");
                                String json = data.optString("replys");
                                // Page 1 replaces the whole list and builds a fresh adapter. Later
                                // pages append to replies and only notify the existing adapter.
                                if (pageIndex == 1) {
                                    replies.clear();
                                    List<CommentChildListBean> list = new Gson().fromJson(json, new TypeToken<List<CommentChildListBean>>(){}.getType());
                                    replies.addAll(list);
                                    replyAdapter = new CommentChildAdapter(ReplyListActivity.this, replies);
                                    replyListView.setAdapter(replyAdapter);
                                } else {
                                    List<CommentChildListBean> list = new Gson().fromJson(json, new TypeToken<List<CommentChildListBean>>(){}.getType());
                                    replies.addAll(list);
                                    replyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Same rollback as in onError, for a non-"0" status.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                CommonUtils.showToast(ReplyListActivity.this, result.optString("msg"));
                            }
                        } else {
                            // Same rollback when the body cannot be parsed as JSON.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            CommonUtils.showToast(ReplyListActivity.this, "请求失败");
                        }
                    }
                }
            });

        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measuring also refreshes the cached soft_input_height when the keyboard is up.
     */
    private boolean isKeyboardShown() {
        // Only a positive value counts as shown; a negative one is only logged.
        return getSoftInputHeight() > 0;
    }

    /**
     * Acts only while the panel is visible. With isFocus true, the keyboard comes up in the
     * panel's place.
     */
    private void hideFacePanel(boolean isFocus) {
        if (facePanel.isShown()) {
            facePanel.setVisibility(View.GONE);
            if (isFocus) {
                focusInputAndShowSoftInput();
            }
        }
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * Options popup with reply and delete actions, built once in initPopupMenu.
     */
    private PopupWindow popupMenu;

    private TextView deleteOption;
    private TextView replyOption;

    /**
     * option_one is the reply action and option_two the delete action. The cancel and close
     * entries both just dismiss.
     */
    private void initPopupMenu() {
        View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_activity_options, null);
        popupMenu = new PopupWindow(view);
        replyOption = ((TextView)view.findViewById(R.id.option_one));
        deleteOption = ((TextView)view.findViewById(R.id.option_two));
        view.findViewById(R.id.option_three);
        TextView cancelOption = ((TextView)view.findViewById(R.id.cancel_option));
        TextView closeOption = ((TextView)view.findViewById(R.id.close_options));
        replyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.dismiss();
                // No stored user "id" means nobody is logged in, so the login screen opens instead
                // of CommentActivity.
                if (TextUtils.isEmpty(prefs.getString("id", null))) {
                    Intent intent = new Intent(ReplyListActivity.this, LoginActivity.class);
                    intent.putExtra("activity", "Share");
                    startActivity(intent);
                    CommonUtils.showToast(ReplyListActivity.this, "请登录");
                } else {
                    // Passes the current reply target (parent, mark, event, replied-to id and
                    // name) on to CommentActivity.
                    Intent intent = new Intent(ReplyListActivity.this, CommentActivity.class);
                    intent.putExtra("parentId", parentId);
                    intent.putExtra("mark", commentMark);
                    intent.putExtra("eventsId", eventsId);
                    intent.putExtra("beReplyId", beReplyId);
                    intent.putExtra("beReplyName", beReplyName);
                    startActivity(intent);
                }
            }
        });
        deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
                popupMenu.dismiss();
            }
        });
        cancelOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.dismiss();
            }
        });
        closeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.dismiss();
            }
        });
        popupMenu.setFocusable(true);
        popupMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable together with outside-touchable lets taps outside the popup
        // dismiss it.
        popupMenu.setBackgroundDrawable(new BitmapDrawable());
        popupMenu.setOutsideTouchable(true);
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing any dimming applied through
                // setWindowAlpha.
                setWindowAlpha(1.0f);
            }
        });
        popupMenu.setAnimationStyle(R.style.pop_animation);
    }

    @Override
    public void onEmojiSelected(EmojiItem emoji) {
        // A selection start below 0 means there is no cursor, so the emoji text is appended
        // instead of inserted.
        if (emoji != null) {
            int index = inputEditText.getSelectionStart();
            Editable editable = inputEditText.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
            try {
                // Re-renders the whole text through EmojiUtils. The cursor position is then set
                // explicitly afterwards. For example, "ab" with the cursor at 1 plus "[smile]" (7
                // chars) becomes "a[smile]b" with the cursor at 8.
                EmojiUtils.setEmojiText(inputEditText, inputEditText.getText().toString(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Puts the cursor just after the inserted emoji, or at the end when it was appended.
            inputEditText.setSelection(index < 0 ? inputEditText.getText().length()
                    : index + emoji.getContent().length());
        }
    }

    // Removes a whole "[...]" emoji tag at the end, otherwise a single character.
    @Override
    public void onBackspace() {
        String text = inputEditText.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        // Always inspects the end of the text, not the cursor position.
        String character = text.substring(text.length() - 1, text.length());
        if ("]".equals(character)) {
            // For "hi[smile]", the last "[" is at 2, so delete(2, 9) leaves "hi". With no "[" it
            // falls back to a normal delete key press.
            int index = text.lastIndexOf("[");
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            } else {
                inputEditText.getText().delete(index, text.length());
            }
        } else {
            // Sends a synthetic DEL key down, so the EditText deletes as if the hardware key were
            // pressed.
            int action = KeyEvent.ACTION_DOWN;
            int code = KeyEvent.KEYCODE_DEL;
            KeyEvent event = new KeyEvent(action, code);
            inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        }
    }

    /**
     * Wires the refresh layout, list, input bar, emoji panel and send button. The adapter is first
     * bound to the empty replies list; loadReplies replaces it on page 1.
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.activity_title);
        title.setText("查看对话");
        loadingView = (LinearLayout) findViewById(R.id.loading_view);
        replyListView = (ListView) findViewById(R.id.reply_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The spinner is closed at once rather than when the request ends. pageIndex rises
                // only when online, because loadReplies sends nothing offline and no rollback
                // would happen.
                refreshHandle.finishLoadMore();
                if (CommonUtils.isNetworkAvailable(ReplyListActivity.this)) {
                    pageIndex++;
                }
                loadReplies();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                pageIndex = 1;
                loadReplies();
            }
        });
        // Binds an adapter up front so the list is not left without one before the first response.
        replyAdapter = new CommentChildAdapter(this, replies);
        replyListView.setAdapter(replyAdapter);

        facePanel = (FrameLayout) findViewById(R.id.container);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        inputEditText = (EditText) findViewById(R.id.input_content);
        sendButton = (Button) findViewById(R.id.send_btn);
        emojiToggle = (ImageView) findViewById(R.id.emoji_toggle_btn);
        FaceFragment faceFragment = FaceFragment.newInstance();
        // Puts the emoji grid into the container that acts as the face panel.
        getSupportFragmentManager().beginTransaction().add(R.id.container, faceFragment).commit();
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up while the panel is open, the list height is pinned, the panel is
                // swapped for the keyboard, and the list weight is restored later. Returning false
                // lets the EditText still handle the touch, for example for cursor placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (facePanel.isShown()) {
                        unlockListWeight();
                        hideFacePanel(true);
                        // This 200 ms delay stacks on restoreListWeight's own 200 ms, so the
                        // weight returns after about 400 ms.
                        inputEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                restoreListWeight();
                            }
                        }, 200);
                    }
                }
                return false;
            }
        });
        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panel open: switch the icon back and bring up the keyboard. Panel closed: show
                // the panel.
                if (facePanel.isShown()) {
                    emojiToggle.setBackgroundResource(R.mipmap.bq_normal);
                    unlockListWeight();
                    hideFacePanel(true);
                    restoreListWeight();
                } else {
                    emojiToggle.setBackgroundResource(R.mipmap.btn_biaoqing2);
                    // The list height is pinned only when the keyboard was up, because then the
                    // panel replaces it at the same height. From the closed state the panel just
                    // opens.
                    if (isKeyboardShown()) {
                        unlockListWeight();
                        showFacePanel();
                        restoreListWeight();
                    } else {
                        showFacePanel();
                    }
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Briefly disables the button so a double tap does not send the same reply twice.
                CommonUtils.temporarilyDisableClick(sendButton);
                sendComment();
            }
        });
    }

    // Pins the list to its current height so it does not jump while the keyboard and face panel swap.
    private void unlockListWeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
        // With weight 0, the LinearLayout sizes the list from this fixed pixel height instead of
        // giving it the leftover space.
        params.height = refreshLayout.getHeight();
        params.weight = 0.0f;
    }

    /**
     * Requires non-blank trimmed text, a logged-in user and a network connection, in that order.
     * It then posts the event id, text, parentId, beReplyId, userId and mark.
     */
    private void sendComment() {
        String text = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            CommonUtils.showShortToast("评论不能为空", this);
            return;
        }
        if (TextUtils.isEmpty(prefs.getString("id", null))) {
            Intent intent = new Intent(ReplyListActivity.this, LoginActivity.class);
            intent.putExtra("activity", "GameDetailActivity");
            startActivity(intent);
            CommonUtils.showToast(ReplyListActivity.this, "请登录");
        } else {
            if (!CommonUtils.isNetworkAvailable(this)) {
                CommonUtils.showToast(this, "请检查网络链接");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("id", eventsId);
            map.put("commentStr", text);
            map.put("parentId", parentId);
            map.put("beReplyId", beReplyId);
            if (!TextUtils.isEmpty(prefs.getString("id", null))) {
                map.put("userId", prefs.getString("id", null));
            }
            map.put("mark", commentMark);
            PostRequest request = EasyHttp.post("mAddComment.do");
            request.params(map);
            request.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException e) {
                    CommonUtils.showToast(ReplyListActivity.this, e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result != null) {
                            if (result.optString("status").equals("0")) {
                                // On success the input bar is hidden, the text is cleared and page
                                // 1 is reloaded. The keyboard and panel are closed without
                                // refocusing the input.
                                if (inputLayout.getVisibility() == View.VISIBLE) {
                                    inputLayout.setVisibility(View.GONE);
                                }
                                CommonUtils.showToast(ReplyListActivity.this, "评论成功");
                                inputEditText.setText("");
                                pageIndex = 1;
                                loadReplies();
                                CommonUtils.hideKeyboard(ReplyListActivity.this, inputEditText);
                                hideFacePanel(false);
                            } else {
                                CommonUtils.showToast(ReplyListActivity.this, result.optString("msg"));
                            }
                        } else {
                            CommonUtils.showToast(ReplyListActivity.this, "请求失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the live keyboard height if it is up. Otherwise it uses the cached height, or 800 px if
     * none was ever stored.
     */
    private void showFacePanel() {
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = prefs.getInt("soft_input_height", 800);
        }
        // The keyboard is hidden before the panel becomes visible at that height, so the input bar
        // stays where the keyboard had put it.
        hideSoftInput();
        facePanel.getLayoutParams().height = softInputHeight;
        facePanel.setVisibility(View.VISIBLE);
    }

    /**
     * showSoftInput is posted so it runs after the focus request has been handled.
     */
    private void focusInputAndShowSoftInput() {
        inputEditText.requestFocus();
        inputEditText.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputEditText, 0);
            }
        });
    }



    /**
     * Returns the list to weight 1 after 200 ms, so it fills the remaining space once the
     * keyboard/panel swap has settled.
     */
    private void restoreListWeight() {
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                params.weight = 1.0f;
            }
        }, 200);
    }

    /**
     * Sets the opacity of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Display name of the user being replied to. Passed to CommentActivity and cleared after a
     * delete.
     */
    private String beReplyName;
    /**
     * Id of the comment whose replies are listed. Used as the parent for new replies and reset to
     * "0" after a delete.
     */
    private String parentId;
    private String beReplyId;
    private String eventsId;
    /**
     * Id sent to the delete endpoint and matched against reply ids when removing entries.
     */
    private String commentId;
    /**
     * Backing list of the adapter. It is created in onCreate before initViews binds the adapter to
     * it.
     */
    private List<CommentChildListBean> replies;
    private LinearLayout loadingView;
    private SmartRefreshLayout refreshLayout;
    private EditText inputEditText;
    private Button sendButton;
    private SharedPreferences prefs;
    /**
     * 1-based page number of the last requested page.
     */
    private int pageIndex = 1;
    /**
     * Page and reply totals from the latest successful response.
     */
    private int pageCount;
    private int replyCount;
    private ListView replyListView;
    private CommentChildAdapter replyAdapter;
    /**
     * Mark value from the intent, sent with every load, send and delete request.
     */
    private String commentMark;
    private ConfirmDialog deleteDialog;

    private LinearLayout inputLayout;
    private FrameLayout facePanel;
    private ImageView emojiToggle;
    private InputMethodManager inputMethodManager;

    /**
     * The order matters here. replies must exist before initViews binds the adapter, and the
     * intent fields and views must be ready before the first loadReplies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        replies = new ArrayList<>();
        prefs =  MyApplication.getInstance().preferences;
        // commit writes the flag synchronously before the screen loads.
        prefs.edit().putBoolean("updateComment", true).commit();
        parentId = getIntent().getStringExtra("parentId");
        eventsId = getIntent().getStringExtra("eventsId");
        commentMark = getIntent().getStringExtra("mark");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
        initPopupMenu();
        loadReplies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the sendComment flag is set, page 1 is reloaded and the flag is cleared so it fires
        // only once.
        if (prefs.getBoolean("sendComment", false)) {
            pageIndex = 1;
            loadReplies();
            prefs.edit().putBoolean("sendComment", false).commit();
        }
    }

    /**
     * Takes a View so it can act as a click handler, and simply closes the screen.
     */
    public void back(View v) {
        finish();
    }


}
