/*
 * A fragment that shows a server-rendered page for one match record in a WebView, selected by
 * mcdId. newInstance sets the fields directly. onSaveInstanceState and onCreate carry content and
 * mcdId across recreation. Android calls onCreateView, which binds the WebView, before
 * onActivityCreated, which loads the page, so the view exists when the URL is loaded.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.base.MyApplication;

public final class CounterpartTableFragment extends Fragment {

    /**
     * Saved and restored with instance state but not used to build the page.
     */
    private String content = "";

    private View rootView;

    private void loadWebPage() {
        // WebView参数
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持JavaScript
        // The wide viewport together with overview mode scales the page to the WebView's width
        // instead of showing it at desktop width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /** 支持缩放 */
        settings.setSupportZoom(true);
        /** 显示缩放控件 */
        settings.setBuiltInZoomControls(true);
        /** 显示缩放按钮 */
        settings.setDisplayZoomControls(true);

        // mcdId is added to the query string as is, without encoding.
        webView.loadUrl(ApiUrls.apiBaseUrl + "getMatchesSign.do?mcdId=" + mcdId);
    }

    private void loadContent() {
        loadWebPage();
    }

    private WebView webView;

    /**
     * Identifies which record the page shows. It is restored from saved state when the fragment is
     * recreated.
     */
    private String mcdId;

    /**
     * Values are set on fields, not on arguments. Both content and mcdId are written to saved state.
     */
    public static CounterpartTableFragment newInstance(String content, String id) {
        CounterpartTableFragment fragment = new CounterpartTableFragment();
        fragment.content = content;
        fragment.mcdId = id;
        return fragment;
    }

    private void bindWebView() {
        webView = (WebView) rootView.findViewById(R.id.webview);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 加载内容
        loadContent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        SharedPreferences prefs = MyApplication.getInstance().preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content key has a different prefix from the mcdId key. Both must stay the same as in
        // onSaveInstanceState, or the values are lost on recreation.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content")) {
            content = savedInstanceState.getString("TestFragment:Content");
        }
        if ((savedInstanceState != null) && savedInstanceState.containsKey("CounterpartTableFragment:McdId")) {
            mcdId = savedInstanceState.getString("CounterpartTableFragment:McdId");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dispatch, container, false);

        bindWebView();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", content);
        outState.putString("CounterpartTableFragment:McdId", mcdId);
    }

}
