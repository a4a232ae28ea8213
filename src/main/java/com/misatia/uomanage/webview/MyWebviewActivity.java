/*
 * Shows the "title" extra and loads the "html" extra as a URL into a WebView; when that URL is
 * null or empty, the "content" extra is rendered as UTF-8 HTML instead.
 */
package com.misatia.uomanage.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class MyWebviewActivity extends Activity {
    private WebView webView;
	private TextView titleView;
	private String title,htmlContent,url;
	private void loadContent(){
		titleView=(TextView)findViewById(R.id.tv_title);
		webView=(WebView)findViewById(R.id.web);
		titleView.setText(title);
		if(url!=null&&!"".equals(url)){
			webView.loadUrl(url);
		}else{
	    // A null base URL loads the HTML string with no page address.
	    webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
		}
	}
	public void back(View v){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		title=this.getIntent().getStringExtra("title");
		htmlContent=this.getIntent().getStringExtra("content");
		url=this.getIntent().getStringExtra("html");
		loadContent();
	}

}
