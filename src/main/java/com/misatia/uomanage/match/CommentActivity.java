/*
 * A comment screen for a match: the user types text, mixes in emojis from an embedded emoji
 * fragment and posts it to mAddComment.do. Intent extras read in onCreate decide whether the post
 * is a top-level comment or a reply, and they must be read before initViews, which uses the reply
 * name for the hint. The soft keyboard and the emoji panel take turns at the bottom of the screen.
 * lockInputLayoutHeight and restoreInputLayoutWeight bracket each swap so the input area keeps its
 * size while one gives way to the other. The measured keyboard height is cached in shared
 * preferences under soft_input_height so the panel can match it later.
 */
package com.misatia.uomanage.match;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.emoji.FaceFragment;
import com.misatia.uomanage.emoji.EmojiItem;
import com.misatia.uomanage.emoji.EmojiUtils;
import com.misatia.uomanage.login.LoginActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends FragmentActivity implements FaceFragment.OnFaceActionListener {

    private SharedPreferences prefs;

    private EditText inputEdit;

    private TextView sendButton;

    private InputMethodManager inputMethodManager;

    private LinearLayout inputLayout;
    private FrameLayout emojiContainer;

    private ImageView emojiButton;

    // 评论页一级评论父id
	private String parentId;

    // 评论页父评论id
	private String beReplyId;

    // 评论页回复用户名（为null是正常评论，不为null则是回复评论）
	private String beReplyName;

    // 评论页赛事id
	private String eventsId;
	
	/**
	 * Sent unchanged as the mark parameter of the post; it comes from the launching intent.
	 */
	private String mark;


    /** 发送评论 */
    private void sendComment() {
        // The text is trimmed first, so input made only of spaces counts as empty. The
        // 200-character limit is checked on the trimmed length.
        String comment = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            CommonUtils.showShortToast("评论不能为空", this);
            return;
        }
        if (comment.length() > 200) {
            CommonUtils.showShortToast("评论不能超过200个字", this);
            return;
        }
        // A missing stored user id is taken to mean the user is not logged in, so the login screen
        // opens and nothing is sent.
        if (TextUtils.isEmpty(prefs.getString("id", null))) {
            Intent intent = new Intent(CommentActivity.this,
                    LoginActivity.class);
            intent.putExtra("activity", "GameDetailActivity");
            startActivity(intent);
            CommonUtils.showToast(this, "请登录");
            return;
        }
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, "请检查网络链接");
            return;
        }
        
        // Every extra read in onCreate goes into the request as it is, including null values when
        // the launching intent omitted them.
        Map<String, String> map = new HashMap<String, String>();
		map.put("id", eventsId);
		map.put("commentStr", comment);
		map.put("parentId", parentId);
		map.put("beReplyId", beReplyId);
		if (!TextUtils.isEmpty(prefs.getString("id", null))) {
			map.put("userId", prefs.getString("id", null));
		}
		map.put("mark", mark);
        String url = "mAddComment.do";
        PostRequest httpRequest = EasyHttp.post(url);
        httpRequest.params(map);
        
        httpRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                // An empty response body is ignored without any message, and the screen stays
                // open.
                if (!TextUtils.isEmpty(json)) {
                    // 解析返回的JSon
                    JSONObject root = null;
                    try {
                        root = new JSONObject(json);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (root != null) {
                        // Only status "0" counts as success; any other status shows the server's
                        // msg text and keeps the screen open so the user can edit and retry.
                        if (root.optString("status").equals("0")) {
                            CommonUtils.showToast(CommentActivity.this, "评论成功");
                            CommonUtils.hideKeyboard(CommentActivity.this, inputEdit);
                            // commit writes the flag synchronously, so it is already stored when
                            // finish runs.
                            prefs.edit().putBoolean("sendComment", true).commit();
                            finish();
                        } else {
                            CommonUtils.showToast(CommentActivity.this, root.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(CommentActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(CommentActivity.this, e.getMessage());
            }

        });
    }

    /** 显示表情面板 */
    private void showEmojiPanel() {
        // The height is measured while the keyboard may still be open, before hideKeyboard runs;
        // once the keyboard is hidden the measurement would be 0.
        int keyboardHeight = getSoftInputHeight();

        if (keyboardHeight == 0) {
            // With the keyboard closed, the panel falls back to the last cached keyboard height,
            // or to 261dp when nothing has been cached yet.
            keyboardHeight = prefs.getInt("soft_input_height", CommonUtils.dpToPx(this, 261.0F));
        }
        hideKeyboard();
        // 更新表情布局高度
        emojiContainer.getLayoutParams().height = keyboardHeight;
        // 显示表情布局
        emojiContainer.setVisibility(View.VISIBLE);
    }

    /** 显示键盘 */
    private void showKeyboard() {
        // Focus is requested first, because showSoftInput targets the focused view. The show call
        // itself is posted so it runs after the focus change has been processed.
        inputEdit.requestFocus();
        // 弹出键盘
        inputEdit.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager
                        .showSoftInput(inputEdit, 0);
            }
        });
    }

    /** 恢复LayoutWeight */
    private void restoreInputLayoutWeight() {
        // Waits 200 ms so the keyboard or panel transition can settle before the input area may
        // stretch again. A weight of 1 lets it take the remaining space once more.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams) inputLayout
                        .getLayoutParams();
                inputLayoutParams.weight = 1.0F;
            }
        }, 200L);
    }

    /** 获取底部虚拟按键高度 */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        // The difference between the usable display height and the real screen height is the
        // navigation bar, e.g. 1920 real minus 1794 usable gives 126 px; if they are equal, 0 is
        // returned.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;

        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;

        if (realHeight > displayHeight) {
            return realHeight - displayHeight;
        }
        return 0;
    }

    /**
     * 获取软键盘高度
     */
    private int getSoftInputHeight() {
        Rect r = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = this.getWindow().getDecorView().getRootView()
                .getHeight();
        // The keyboard height is the part of the root view below the visible frame, e.g. a 1920 px
        // root with a visible bottom of 1100 gives 820 px.
        int softInputHeight = screenHeight - r.bottom;

        /**
         * Some Android devices have a virtual navigation bar at the bottom of the screen.
         * 
         * Native keyboard also occupies the bottom of the screen. So, when the keyboard is
         * displayed, the navigation bar may also displayed, and the keyboard height needs to plus
         * the navigation bar height.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }

        // A negative result is only logged and then returned as is. It is not cached, and
        // isKeyboardShown treats it as a shown keyboard because it is non-zero.
        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }

        // Only positive measurements are cached, so a closed keyboard never overwrites a known
        // height with 0.
        if (softInputHeight > 0) {
            prefs.edit().putInt("soft_input_height", softInputHeight).apply();
        }
        return softInputHeight;
    }

    /** 隐藏表情面板 */
    private void hideEmojiPanel(boolean showKeyboard) {
        // Does nothing when the panel is already hidden, so the keyboard is not reopened in that
        // case either.
        if (emojiContainer.isShown()) {
            emojiContainer.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    /** 隐藏软键盘的方法 */
    private void hideKeyboard() {
        // Uses the input field's window token, so it closes the keyboard whichever view has focus
        // in this window.
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    private void initViews() {
        // 返回按钮
        ImageView backbtn = (ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击返回按钮，隐藏键盘并关闭页面
                hideKeyboard();
                finish();
            }
        });
        // 发表评论
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("发表评论");
        // 发送
        sendButton = (TextView) findViewById(R.id.right_text);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Briefly disables the send button so rapid taps do not post the same comment
                // twice.
                CommonUtils.temporarilyDisableClick(sendButton);
                // 发送评论
                sendComment();
            }
        });

        inputLayout = (LinearLayout) this.findViewById(R.id.input_layout);
        emojiContainer = (FrameLayout) this.findViewById(R.id.fl_emotionview_main);

        inputEdit = (EditText) findViewById(R.id.edit_text);
        // The hint marks reply mode only when a non-empty reply name came from the intent.
        if (beReplyName != null && !"".equals(beReplyName)) {
            inputEdit.setHint("回复  " + beReplyName);
        }
        emojiButton = (ImageView) findViewById(R.id.btn_emotion);

        // 显示表情布局
        FaceFragment faceFragment = FaceFragment.newInstance();
        // The emoji fragment is added to the same container that showEmojiPanel later sizes and
        // shows.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_emotionview_main, faceFragment)
                .commit();

        // 输入框触摸事件
        inputEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 判断是抬起事件
                if (event.getAction() == MotionEvent.ACTION_UP && emojiContainer.isShown()) {
                    emojiButton.setBackgroundResource(R.drawable.btnyx);
                    lockInputLayoutHeight();
                    // 隐藏表情布局，显示键盘
                    hideEmojiPanel(true);

                    // The restore runs after 200 ms and then waits its own 200 ms, so the weight
                    // comes back roughly 400 ms after the touch.
                    inputEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 恢复inputLayout的权重
                            restoreInputLayoutWeight();
                        }
                    }, 200L);
                }
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and taking focus.
                return false;
            }
        });

        // 表情按钮
        emojiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button's background flips between the two drawables to show which input the
                // next tap will bring up.
                if (emojiContainer.isShown()) {
                    emojiButton.setBackgroundResource(R.drawable.btnyx);
                    lockInputLayoutHeight();
                    // 隐藏表情布局，显示键盘
                    hideEmojiPanel(true);
                    restoreInputLayoutWeight();
                } else {
                    emojiButton.setBackgroundResource(R.drawable.btnemoj);
                    // The height is locked only when the keyboard is actually open; otherwise
                    // nothing is about to shrink and the panel is simply shown.
                    if (isKeyboardShown()) {
                        lockInputLayoutHeight();
                        showEmojiPanel();
                        // 恢复inputLayout的权重
                        restoreInputLayoutWeight();
                    } else {
                        showEmojiPanel();
                    }
                }
            }
        });

        // Opens the keyboard shortly after the screen appears, once the window is ready to receive
        // input.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputEdit,
                        0);
            }
        }, 200L);

        // Measures again 500 ms in, when the keyboard opened above should be up, so a real height
        // is cached for the emoji panel.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 记录软键盘高度
                getSoftInputHeight();
            }

        }, 500L);
    }

    /** 是否显示键盘 */
    private boolean isKeyboardShown() {
        // Any non-zero measurement counts as shown, including a negative one.
        return getSoftInputHeight() != 0;
    }

    /*
     * 锁定输入框的高度，使之不会因为键盘的隐藏而改变高度
     */
    private void lockInputLayoutHeight() {
        // Pins the current pixel height and drops the weight to 0. The input area then keeps its
        // size while the keyboard hides or the panel appears, until restoreInputLayoutWeight sets
        // the weight back.
        LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams) inputLayout
                .getLayoutParams();
        inputLayoutParams.height = inputLayout.getHeight();
        inputLayoutParams.weight = 0.0F;
    }

    @Override
    public void onEmojiSelected(EmojiItem emojiItem) {
        if (emojiItem != null) {
            // A negative selection start means there is no cursor, so the emoji is appended.
            // Otherwise it goes in at the cursor, e.g. start 2 with 4-character content puts the
            // cursor at 6.
            int start = inputEdit.getSelectionStart();
            Editable et = inputEdit.getEditableText();
            if (start < 0) {
                et.append(emojiItem.getContent());
            } else {
                et.insert(start, emojiItem.getContent());
            }
            try {
                // The whole text is re-rendered, not just the inserted part. A failure there is
                // only printed and the plain text stays.
                EmojiUtils.renderEmojis(inputEdit, inputEdit.getText().toString(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Puts the cursor just after the inserted emoji, or at the end when it was appended.
            inputEdit.setSelection(start < 0 ? inputEdit.getText().length()
                    : start + emojiItem.getContent().length());
        }
    }

    public void back(View vRb) {
        this.finish();
    }

    @Override
    public void onEmojiDelete() {
        String text = inputEdit.getText().toString();
        if (text.isEmpty()) {
            return;
        }

        // A trailing ']' is treated as the end of an emoji token, and everything from the last '['
        // onward is removed in one step, e.g. "hi[ok]" becomes "hi". This always works on the end
        // of the text, not at the cursor.
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A ']' with no '[' before it is handled like ordinary text: one simulated delete key
            // press.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            inputEdit.getText().delete(index, text.length());
            return;
        }
        // For any other last character, the delete key is simulated so the EditText removes one
        // character as a keyboard press would.
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        prefs = MyApplication.getInstance().preferences;

        Intent intent = getIntent();

        parentId = intent.getStringExtra("parentId");

        beReplyId = intent.getStringExtra("beReplyId");

        beReplyName = intent.getStringExtra("beReplyName");

        eventsId = intent.getStringExtra("eventsId");
        
        mark = intent.getStringExtra("mark");

        // Initialize inputMethodManager for later use.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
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
    }
}
