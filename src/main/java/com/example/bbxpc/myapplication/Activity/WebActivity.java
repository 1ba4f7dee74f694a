/*
 * Loads one page into a WebView with JavaScript on. The title is cleared first, so it stays blank
 * until the page reports its own.
 */
package com.example.bbxpc.myapplication.Activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.WebMsg;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;

/**
 * Shows the page at the extra web_url; the title bar takes the page's title.
 */
public class WebActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that base-class binding sees this layout.
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
        setTitle("");
    }

    @Override
    public void initData() {
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of handing the URL to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    public void initView(Value.ObservableStatus status) {
        // Runs after initData, so the WebView and its clients are ready when loading starts.
        webView.loadUrl(getIntent().getStringExtra(WebMsg.web_url));
    }
}
