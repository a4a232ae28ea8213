/*
 * Shows a match's group-stage results as a web page. onCreate reads the match id from the intent,
 * then initViews loads the result page for that id into a WebView with JavaScript enabled, or
 * shows the hint layout instead when there is no network. While the page loads, a loading dialog
 * is shown; when loading finishes, the dialog is dismissed and the page's own title replaces the
 * default heading.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class TeamResultActivity extends Activity {

    private WebView webView;
    private LinearLayout loginHintLayout;
    private TextView titleView;

    private String matchId;

    // 展示界面的初始化
    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_title_topview);
        titleView.setText("小组赛结果");
        loginHintLayout = (LinearLayout) findViewById(R.id.layout_login_hint);
        LinearLayout noDataLayout = (LinearLayout) findViewById(R.id.layout_no_data);
        webView = (WebView) findViewById(R.id.webView);
        // Without a network no URL is loaded at all, so the WebView stays blank behind the visible
        // hint.
        if (CommonUtils.isNetworkAvailable(this)) {
            loginHintLayout.setVisibility(View.GONE);
            webView.loadUrl(ApiUrls.h5BaseUrl + "sign/signResult?mdid=" + matchId);
        } else {
            loginHintLayout.setVisibility(View.VISIBLE);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // An empty or null page title keeps the fixed heading set above.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                CommonUtils.dismissLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                CommonUtils.showLoading(TeamResultActivity.this,"正在加载，请稍后", true);
                super.onPageStarted(view, url, favicon);
            }

        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存
        webView.setWebChromeClient(new WebChromeClient());
    }

    public void back(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_show_layout);
        // This must be read before initViews, which builds the page URL from it; a missing extra
        // yields null, which string concatenation puts into the query as the text "null".
        matchId = getIntent().getStringExtra("mdid");
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the resume call below so the analytics library can track this screen's
        // session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
