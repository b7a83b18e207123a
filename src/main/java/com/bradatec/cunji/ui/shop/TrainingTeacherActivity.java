/*
 * Shows the user's training-teacher page in a web view. onCreate sets the layout, titles the bar,
 * wires the back button and then posts for the page. A successful reply stores the H5Bean and
 * loads its H5 URL. A server-side failure shows the server's message, and a transport error shows
 * a fixed one.
 */
package com.bradatec.cunji.ui.shop;

import android.os.Bundle;
import android.view.View;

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

public class TrainingTeacherActivity extends BaseActivity<ActivityWebviewBinding> {

    private H5Bean h5Bean;
    private int mPage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        initEvent();
        // The request goes out last, after the title bar is set up, because its callback loads the
        // web view.
        getShopMyTeacher();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("我的培训老师");
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left icon closes the screen; other title-bar actions do nothing.
                if (view.getId()==R.id.iv_left)
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Runs only from the success callback, once h5Bean has been stored.
        bindingView.webview.loadUrl(h5Bean.getH5());

    }

    ///////////////////////////////////////////////////////////////////////////
    //获取我的培训老师页面
    ///////////////////////////////////////////////////////////////////////////
    protected void getShopMyTeacher() {
        OkGo.post("http://www.shopapp.example/apis//Shop/getMyTeacher")
                .execute(new DialogCallback<BaseBean<H5Bean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<H5Bean> bean, Call call, Response response) {
                        // On success the results are kept in h5Bean before initData reads them.
                        if (bean.isSuccess()) {
                            h5Bean = bean.getResults();
                            initData();
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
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
