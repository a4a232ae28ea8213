/*
 * Shows a match-related web page whose address comes from the launching intent's extras, and links
 * that page to native code both ways. onCreate sets the context, wires the toolbar and WebView in
 * initViews, then loadPageFromIntent reads the extras and picks a URL from the type values. The
 * toolbar save button makes the page run its own saveSign script. The page can call back through
 * the androidMsg bridge to open the score recording screen. For type "4" the draw page is loaded
 * again on every resume.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.tierIiv.TierlIVRecordScoreActivity;

public class GameDetailWebView extends Activity {

    private String type, type1, sign, title, mdId, eventsId, persons;
    private WebView webView;
    private TextView titleView, saveButton;
    /**
     * Both default to -1 when the extra is missing; with matchGroup -1, a type "4" launch falls
     * through to the signboth page.
     */
    private int matchGroup, matchNum;
    private ImageView backButton;

    private Context context;

    /**
     * 初始化界面控件
     */
    private void initViews() {

        titleView = (TextView) findViewById(R.id.activity_title);
        backButton = (ImageView) findViewById(R.id.activity_back);
        saveButton = (TextView) findViewById(R.id.activity_edit);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Pages reach the bridge as window.androidMsg, which only works with JavaScript enabled
        // above; the bridge is built from the context field, so onCreate must assign it before
        // initViews.
        webView.addJavascriptInterface(new AndroidBridge(context), "androidMsg");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 保存按钮点击事件
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("javascript:saveSign()");
            }
        });
    }

    /**
     * 获取参数化加载webview
     */
    private void loadPageFromIntent() {
        eventsId = getIntent().getStringExtra("eventsId");
        mdId = getIntent().getStringExtra("mdId");
        sign = getIntent().getStringExtra("sign");
        type = getIntent().getStringExtra("type");
        type1 = getIntent().getStringExtra("type1");
        persons = getIntent().getStringExtra("persons");
        title = getIntent().getStringExtra("title");
        matchGroup = getIntent().getIntExtra("matchGroup", -1);
        matchNum = getIntent().getIntExtra("matchNum", -1);
        titleView.setText(title);
        //启用支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Without an mdId the page shows the match explanation for eventsId instead of a draw
        // page; with an mdId but a type outside "1" to "4", nothing is loaded and the save button
        // stays visible from initViews.
        if (!TextUtils.isEmpty(mdId)) {
            //mGetSign.do
            if ("1".equals(type)) {
                saveButton.setVisibility(View.VISIBLE);
                // With type1 "2" the request drops sign and sends type=2 instead of type=1; for
                // example mdId "15" loads mGetSign.do?mdId=15&type=2.
                if ("2".equals(type1)) {
                    webView.loadUrl(ApiUrls.apiBaseUrl + "mGetSign.do?mdId=" + mdId + "&type=" + type1);
                } else {
                    webView.loadUrl(ApiUrls.apiBaseUrl + "mGetSign.do?mdId=" + mdId + "&sign=" + sign + "&type=" + type);
                }
            } else if ("2".equals(type)) {
                saveButton.setVisibility(View.GONE);
                // Here sign carries the team number and persons the promotion count, sent as
                // teamNum and promo.
                webView.loadUrl(ApiUrls.h5BaseUrl + "sign/signTeam?mcdId=" + mdId + "&teamNum=" + sign + "&promo=" + persons);
            } else if ("3".equals(type)) {
                saveButton.setVisibility(View.GONE);
                String url = ApiUrls.h5BaseUrl + "sign/sign?mrid=" + mdId + "&group=" + sign;
                LogUtils.errorWithTag("TAG", "UrlUtils========" + url);
                webView.loadUrl(url);
            } else if ("4".equals(type)) {
                // 根据比赛分组和场次选择排签页面
                String url;
                // Group 0 uses signTao, group 1 with match number up to 6 uses signLevel, anything
                // else uses signboth; for example matchGroup 1 and matchNum 8 give signboth, while
                // matchGroup 1 with no matchNum extra (-1) gives signLevel.
                if (matchGroup == 0) {
                    url = ApiUrls.h5BaseUrl + "sign/signTao?match_id=" + mdId;
                } else {
                    if (matchGroup == 1 && matchNum <= 6) {
                        url = ApiUrls.h5BaseUrl + "sign/signLevel?match_id=" + mdId;
                    } else {
                        url = ApiUrls.h5BaseUrl + "sign/signboth?match_id=" + mdId;
                    }
                }
                saveButton.setVisibility(View.GONE);
                LogUtils.errorWithTag("TAG", "url========" + url);
                webView.loadUrl(url);
            }
        } else {
            webView.loadUrl(ApiUrls.apiBaseUrl + "getMatchesExplain.do?mcId=" + eventsId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_webview);
        context = this;
        // initViews must run first because loadPageFromIntent writes to titleView, saveButton and
        // webView.
        initViews();
        loadPageFromIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the type "4" URL choice from loadPageFromIntent, so the first resume requests
        // the draw page a second time and each return to this screen, such as back from score
        // recording, reloads it; a change to the URL rules must be made in both places.
        if ("4".equals(type)) {
            // 根据比赛分组和场次选择排签页面
            String url;
            if (matchGroup == 0) {
                url = ApiUrls.h5BaseUrl + "sign/signTao?match_id=" + mdId;
            } else {
                if (matchGroup == 1 && matchNum <= 6) {
                    url = ApiUrls.h5BaseUrl + "sign/signLevel?match_id=" + mdId;
                } else {
                    url = ApiUrls.h5BaseUrl + "sign/signboth?match_id=" + mdId;
                }
            }
            saveButton.setVisibility(View.GONE);
            LogUtils.errorWithTag("TAG", "url========" + url);
            webView.loadUrl(url);
        }
    }

    /**
     * 自定义一个android与js交互的类
     */
    public class AndroidBridge {

        public AndroidBridge(Context context) {
        }

        /**
         * Called from page script on a WebView background thread; opens TierlIVRecordScoreActivity
         * only when both arguments are non-null and non-empty, passing them as the matchid and
         * groupName extras, otherwise shows a short toast.
         */
        @JavascriptInterface
        public void callAndroid(String matchid, String groupName) {
            LogUtils.errorWithTag("TAG", "callAndroid===0000====matchid====" + matchid + "=====groupName====" + groupName);
            if (null != matchid && !"".equals(matchid) && null != groupName && !"".equals(groupName)) {
                Intent intent = new Intent(GameDetailWebView.this, TierlIVRecordScoreActivity.class);
                intent.putExtra("matchid", matchid);
                intent.putExtra("groupName", groupName);
                startActivity(intent);
            } else {
                CommonUtils.showShortToast("参数异常", GameDetailWebView.this);
            }
        }

        /**
         * Exposed to script but only logs; all four arguments are ignored.
         */
        @JavascriptInterface
        public void showToast(String title, String text, String url, String yesOrNo) {
            LogUtils.errorWithTag("TAG", "showToast===0000=====");
        }
    }
}
