package com.bradatec.cunji.view.webview;

/**
 * 网页（注册协议），与 {@link com.bradatec.cunji.ui.WebViewActivity} 相同：标题 mTitle，地址 mUrl
 */
public class WebViewActivity extends com.bradatec.cunji.ui.WebViewActivity {
}
