/*
 * Displays a web page in a WebView, chosen by the "tag" intent extra. initViews maps the tag (plus
 * optional "arrindex", "id" and "url" extras) to pageUrl. It then sets up the WebView and its
 * clients, exposes JsBridge to page scripts and calls loadPageUrl. onPageFinished stores the page
 * title in pageTitle. The hardware back key and back(View) both read that title to decide between
 * showing the directory list again and closing the activity.
 */
package com.misatia.uomanage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.BaseActivity;

public class MyWebViewActivity extends BaseActivity {
    /**
     * Holds a path relative to ApiUrls.apiBaseUrl for about_us, contact and agreement, and a full
     * address for the other tags; loadPageUrl uses the tag to tell these apart.
     */
    private String pageUrl;
    private TextView titleView;
    private WebView webView;
    private Context context;
    /**
     * arrIndex and itemId come from the "arrindex" and "id" extras; pageTitle is written by
     * onPageFinished and read by both back handlers.
     */
    private String tag, arrIndex, itemId, pageTitle;


    /**
     * Loads nothing and only shows a toast when there is no network. For example, tag about_us
     * loads ApiUrls.apiBaseUrl + "about_user.do?type=1", while url, type1, type2, type3 and yinsi
     * load pageUrl unchanged.
     */
    private void loadPageUrl() {
        LogUtils.error("url======" + pageUrl);
        if (CommonUtils.isNetworkAvailable(this)) {
            if("url".equals(tag)){
                webView.loadUrl(pageUrl);
            }else if(tag.equals("type1") ||tag.equals("type2") || tag.equals("type3")|| tag.equals("yinsi")){
                webView.loadUrl(pageUrl);
            }else {
                webView.loadUrl(ApiUrls.apiBaseUrl + pageUrl);
            }
        } else {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares its logic with the KEYCODE_BACK branch of onKeyDown. If the current title contains 详情
     * and the activity was opened as type1 or type2 with neither arrindex nor id, the WebView
     * returns to the directory list instead of the activity finishing. pageUrl is updated so it
     * matches the page shown.
     */
    public void back(View v) {
        if(!TextUtils.isEmpty(pageTitle) && pageTitle.contains("详情")){
            if((tag.equals("type1") || tag.equals("type2") )&& TextUtils.isEmpty(arrIndex) && TextUtils.isEmpty(itemId)){
                pageUrl = ApiUrls.h5BaseUrl + "protocol/directory?pagetype=1";
                webView.loadUrl(pageUrl);
            }else{
                finish();
            }
        }else{ finish(); }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywebview;
    }

    @Override
    public void initViews() {
        context = this;
        tag = getIntent().getStringExtra("tag");
        arrIndex = getIntent().getStringExtra("arrindex");
        itemId = getIntent().getStringExtra("id");
        // A tag matching no case leaves pageUrl null.
        switch (tag) {
            //关于我们
            case "about_us":
                pageUrl = "about_user.do?type=1";
                break;
            //联系我们
            case "contact":
                pageUrl = "about_user.do?type=3";
                break;
            //合作协议
            case "agreement":
                pageUrl = "about_user.do?type=4";
                break;
            case "url":
                pageUrl = this.getIntent().getStringExtra("url");
                break;
            case "yinsi":
                pageUrl = "http://h5.app.example/hehuoren_privacy_policy";
                break;
            case "type1":
                pageUrl = ApiUrls.h5BaseUrl + "protocol/agreement";
                break;
            case "type2":
                // The detail page needs both arrindex and id; if either is empty, the directory
                // list is shown instead.
                if(!TextUtils.isEmpty(arrIndex) && !TextUtils.isEmpty(itemId)) {
                    pageUrl = ApiUrls.h5BaseUrl + "protocol/directory-details?arrindex=" + arrIndex + "&id=" + itemId + "&type=1";
                }else{
                    pageUrl = ApiUrls.h5BaseUrl + "protocol/directory?pagetype=1";
                }
                break;
            case "type3":
                pageUrl = ApiUrls.h5BaseUrl + "protocol/relation";
                break;
        }
        // The window resizes for the soft keyboard, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleView = findViewById(R.id.title);
        //获取加粗对象
        TextPaint tp = titleView.getPaint();
        //设置加粗效果
        tp.setFakeBoldText(true);
        //获得WebView 和 WebSettings
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        //设置默认缓存模式，
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //允许执行JS
        settings.setJavaScriptEnabled(true);

        // Each page start shows the loading dialog, and each finish dismisses it and refreshes the
        // title, so the back logic always sees the current page's title.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // getTitle()网页回调的标题
                pageTitle = view.getTitle();
                titleView.setText(pageTitle);
                CommonUtils.dismissLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                CommonUtils.showLoading(MyWebViewActivity.this, "加载中...", true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


        });
        // Registered before the first load, so page scripts can reach it as window.android.
        JsBridge js = new JsBridge(context);
        webView.addJavascriptInterface(js, "android");
        loadPageUrl();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default handling does not also finish the
        // activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键退出
                if(!TextUtils.isEmpty(pageTitle) && pageTitle.contains("详情")){
                    if((tag.equals("type1") || tag.equals("type2") )&& TextUtils.isEmpty(arrIndex) && TextUtils.isEmpty(itemId)){
                        pageUrl = ApiUrls.h5BaseUrl + "protocol/directory?pagetype=1";
                        webView.loadUrl(pageUrl);
                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
                return true;
        }

        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The constructor ignores its context. The one script-callable method opens the dialer with a
     * tel: number rather than showing a toast.
     */
    public class JsBridge {
        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public void showToast(String tel) {
            LogUtils.error("showToast==========tel==" + tel);
            // A null or empty number is ignored. ACTION_DIAL only fills the dialer and places no
            // call.
            if (!TextUtils.isEmpty(tel)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            }
        }
    }

}
