/*
 * Shows a web page whose address comes from the server: on creation the activity sets up the title
 * bar and WebView and wires the back icon, then posts a request. On success it loads the returned
 * H5 address into the WebView. Followed links stay inside the WebView. Network errors and
 * server-side error flags are both reported as short toasts.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.H5Bean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityWebviewBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class MyTeacherActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * Holds the last successful result; it is set only in onSuccess and read at once for the page
     * address.
     */
    private H5Bean h5Bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // initView must run before getMyTeacher, because the success callback loads into the
        // WebView configured there.
        initView();
        initEvent();
        getMyTeacher();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("我的促销督导");
        WebSettings webSetting = bindingView.webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // Serves a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Returning true after loading the URL in the same view keeps every followed link inside
        // this WebView instead of handing it to another app.
        bindingView.webview.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void initEvent() {

        // Only the left icon closes the activity; other title bar actions fall to the empty
        // default.
        bindingView.rlTitleBar
                .setAction(new CustomTitlebar.TitleBarOnClickListener() {

                    @Override
                    public void performAction(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * DialogCallback shows a loading dialog while the POST runs. A response whose success flag is
     * false shows the server's errmsg, and a network failure goes to onError instead.
     */
    protected void getMyTeacher() {
        OkGo.<BaseBean<H5Bean>>post("https://www.app.example/apis//UserCenter/getMyDirector")
                .execute(new DialogCallback<BaseBean<H5Bean>>(MyTeacherActivity.this, "正在加载...") {
                    @Override
                    public void onSuccess(BaseBean<H5Bean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            h5Bean = baseBean.getResults();
                            bindingView.webview.loadUrl(h5Bean.getH5());
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }
}
