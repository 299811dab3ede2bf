/*
 * Screen that shows a web page in a WebView with a load progress bar. initIntent reads the title,
 * url and type extras, initViews sets up the WebView and bar, initData loads the url, and
 * onDestroy sends the commitList event for type 1. Back first walks the page history and only
 * leaves the screen when there is none.
 */
package com.callelin.zhongou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ScreenUtils;

/**
 * Shows the page of the "url" extra under the "title" extra. Type 1 is a report's submission page:
 * leaving it posts "commitList" so the history reloads.
 */
public class WebActivity extends ZjbBaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.webView)
    WebView webView;
    private String title;
    private String url;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // Callers that omit type get 0, so the product pages opened from SearchActivity never post
        // the event.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initViews() {
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        textViewTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps links opening in this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar2.setProgress(newProgress);
                progressBar2.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initRecyclerview() {

    }

    @Override
    protected void initListener() {
        // The binding binds no click, so the back image is wired here.
        imageBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        // A missing url extra leaves the WebView blank rather than calling loadUrl with null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The event goes out on every destroy of a type 1 screen, whether or not the page was
        // submitted, and it is sent before super.onDestroy.
        if (type == 1) {
            EventBus.getDefault().post(new EventBusMsg("commitList"));
        }
        super.onDestroy();
    }
}
