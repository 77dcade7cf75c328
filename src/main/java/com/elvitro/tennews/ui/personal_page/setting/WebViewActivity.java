/*
 * Shows a web page under a header bar. startServer packs the url and title into the launching
 * Intent. initUi puts the title in the header and sets up the WebView, initData loads the url, and
 * onDestroy frees the WebView. initData uses the WebView that initUi stores, so initUi has to run
 * first.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.widget.HeadPublicLayout;

/**
 * 网页展示（服务条款等）：标题栏 + WebView
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    public static void startServer(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_web_view);
        setTransparent(true, null);
    }

    @Override
    protected void initUi() {
        HeadPublicLayout head = findViewById(R.id.web_view_head);
        head.setHeadTitle(getIntent().getStringExtra("title"));
        head.setButtonClickListener(this);
        mWebView = findViewById(R.id.web_view);
        // WebView keeps JavaScript off by default, so pages that rely on scripts would not work
        // without this.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its page and resources before the activity itself is torn
        // down.
        mWebView.destroy();
        super.onDestroy();
    }
}
