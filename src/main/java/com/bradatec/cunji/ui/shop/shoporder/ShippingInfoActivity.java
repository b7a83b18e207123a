/*
 * Shows an order's shipping tracking as a web page. onCreate reads orderId from the intent, and
 * getShippingInfo posts it as aim_id. On success the returned H5Bean is stored and initData loads
 * its H5 address into the webview. A failure only shows a toast, so the page stays blank.
 */
package com.bradatec.cunji.ui.shop.shoporder;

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

public class ShippingInfoActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * Null until the shipping request succeeds; initData reads it and is called only from that
     * success callback.
     */
    private H5Bean h5Bean;
    private String orderId;
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // This screen reads the extra key "orderId", which the launching screen must use.
        orderId = getIntent().getStringExtra("orderId");

        initView();
        initEvent();
        getShippingInfo();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("查看物流");
    }

    @Override
    public void initData() {
        // Loads whatever address the server returned in the H5 field.
        bindingView.webview.loadUrl(h5Bean.getH5());
    }

    @Override
    public void initEvent() {
        // Only the left title-bar icon is handled, and it closes the page.
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if(view.getId()== R.id.iv_left){
                    finish();
                }
            }
        });
    }

    //获取物流
    protected void getShippingInfo() {
        // A server-reported failure shows the server's errmsg, while a transport failure shows a
        // generic toast after DialogCallback's own error handling.
        OkGo.<BaseBean<H5Bean>>post("https://www.shop.example/apis//Order/getShippingInfo")
                .params("aim_id", orderId)
                .execute(new DialogCallback<BaseBean<H5Bean>>(ShippingInfoActivity.this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<H5Bean> h5BeanBaseBean, Call call, Response response) {
                        if (h5BeanBaseBean.isSuccess()) {
                            h5Bean = h5BeanBaseBean.getResults();
                            initData();
                        } else {
                            ToastUtils.showShortToast(h5BeanBaseBean.getErrmsg());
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
