/*
 * Loads the page named by the mUrl extra, with the mTitle extra as the title, and keeps every link
 * the page follows inside the same WebView. The settings and the client are installed in initView
 * before initData makes the first load. The back key steps through the page history before
 * leaving, while the title bar's left icon closes the activity at once.
 */
package com.bradatec.cunji.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.databinding.ActivityWebviewBinding;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * 网页：标题 mTitle，地址 mUrl
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte(getIntent().getStringExtra("mTitle"));
        WebSettings webSetting = bindingView.webview.getSettings();
        // JavaScript is enabled, and the wide viewport with overview mode fits the page width to
        // the screen.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        bindingView.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked URL in this view and returns true, so the navigation is
                // handled here and not passed on.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        bindingView.webview.loadUrl(getIntent().getStringExtra("mUrl"));
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when history exists. On the first page, back falls through to the default, which
        // leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && bindingView.webview.canGoBack()) {
            bindingView.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
