/*
 * Lets the user pay for a VIP package chosen elsewhere. It reads the package id and display price
 * from the launching Intent and lets the user pick Alipay or WeChat Pay. It then posts an order
 * request and hands the returned payment data to the matching payment helper. The result comes
 * back on two paths: Alipay reports through onAliPay, and WeChat through a WXPayResultEvent on
 * EventBus; on either path a success opens MainActivity. selectPayType is the shared state, read
 * once when the request is built and again when its response arrives.
 */
package com.bradatec.cunji.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.VipPayBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityOrderPayBinding;
import com.bradatec.cunji.event.WXPayResultEvent;
import com.bradatec.cunji.pay.aliPay.AliPayListener;
import com.bradatec.cunji.pay.aliPay.AlipayUtils;
import com.bradatec.cunji.pay.wxPay.WxPayUtil;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付页面
 */
public class SelectVipPayActivity extends BaseActivity<ActivityOrderPayBinding> implements AliPayListener {

    /**
     * Holds the chosen method, with 1 for Alipay, 2 for WeChat and -1 for none. initView sets it
     * to 1, and after that the shown code only ever assigns 1 or 2.
     */
    private int selectPayType = -1;//支付方式 1=支付宝，2=微信

    /**
     * Filled from the Intent extras "package_id" and "price". packPageId is sent with the order
     * unchanged, while price is only displayed.
     */
    private String packPageId;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // The extras are read before initView because initView puts price into tvOrderPrice.
        packPageId = getIntent().getStringExtra("package_id");
        price = getIntent().getStringExtra("price");
        initView();
        initEvent();
        // Paired with the unregister in onDestroy, so WeChat results are delivered to this page
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 微信支付回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResultEventPostThread(WXPayResultEvent event) {
        // ThreadMode.MAIN makes EventBus deliver this on the main thread, so the log names the UI
        // thread and the navigation below may start an activity directly.
        Log.e("PostThread", Thread.currentThread().getName());
        // Only code 1 leads anywhere. Any other code leaves the user on this page with no message,
        // so they can pay again.
        if (event.getCode() == 1) {
            GotoActivity.gotoActiviy(SelectVipPayActivity.this, MainActivity.class, true);

        }
    }

    @Override
    public void initView() {
        // Alipay is preselected to match the checkbox state set next, so a user who taps pay
        // straight away orders with Alipay.
        selectPayType = 1;
        bindingView.includePay.cbAlipayPay.setChecked(true);
        bindingView.includePay.cbWechatPay.setChecked(false);
        // The balance-payment row and its divider are hidden, leaving only the two external
        // methods on this screen.
        bindingView.rlBalancepay.setVisibility(View.GONE);
        bindingView.lineBalancepay.setVisibility(View.GONE);
        bindingView.tvOrderPrice.setText(price);
    }

    @Override
    public void initEvent() {
        bindingView.includePay.rlAlipay.setOnClickListener(listener);
        bindingView.includePay.rlWechat.setOnClickListener(listener);
        bindingView.btnOrderPay.setOnClickListener(listener);
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    /**
     * A single listener serves both method rows and the pay button, and tells them apart by view
     * id.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_alipay:
                    //选择支付宝
                    selectPayType = 1;
                    // The two checkboxes are kept mutually exclusive by hand, and each is set
                    // together with selectPayType so the UI and the pay_code sent later agree.
                    bindingView.includePay.cbAlipayPay.setChecked(true);
                    bindingView.includePay.cbWechatPay.setChecked(false);
                    break;
                case R.id.rl_wechat:
                    //选择微信
                    selectPayType = 2;
                    bindingView.includePay.cbAlipayPay.setChecked(false);
                    bindingView.includePay.cbWechatPay.setChecked(true);

                    break;
                case R.id.btn_order_pay:
                    //确认下单
                    if (selectPayType == -1) {
                        showShortToast("请选择支付方式");
                        return;
                    } else {
                        createOrder();
                    }
                    break;
            }
        }
    };

    /**
     * 生成订单并调起支付
     */
    private void createOrder() {
        // Sends the package id and a pay_code derived from selectPayType: 1 gives "alipay", and
        // any other value gives "wxpay". The request is tagged with this activity.
        OkGo.<BaseBean<VipPayBean>>post("https://api.example/apis//Vip/createOrder")
                .tag(this)
                .params("package_id", packPageId)
                .params("pay_code", selectPayType == 1 ? "alipay" : "wxpay")
                .execute(new DialogCallback<BaseBean<VipPayBean>>(this, "正在生成订单...") {
                    @Override
                    public void onSuccess(BaseBean<VipPayBean> s, Call call, Response response) {
                        // On failure the server's errmsg is toasted. On success the helper is
                        // picked from selectPayType as it stands when the response arrives, not
                        // when the request was sent.
                        if (s.isSuccess()) {
                            VipPayBean data = s.getResults();
                            if (selectPayType == 1) {
                                // The Alipay helper receives the signed order string from the
                                // response. Its result returns through onAliPay because this
                                // activity is registered as the listener.
                                AlipayUtils alipayUtils = AlipayUtils.getObject(SelectVipPayActivity.this);
                                alipayUtils.goPay(data.getAlipay_sign_info());
                                alipayUtils.setAliPayListener(SelectVipPayActivity.this);
                            } else {
                                // WeChat results do not return to this callback; they arrive as
                                // the WXPayResultEvent handled in onWXPayResultEventPostThread.
                                WxPayUtil manager = new WxPayUtil(SelectVipPayActivity.this);
                                VipPayBean.WxPayInfoBean wx_pay_info = data.getWx_pay_info();
                                manager.onProcessPay(wx_pay_info);
                            }

                        } else {
                            ToastUtils.showShortToast(s.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError is kept so DialogCallback's own error handling runs before
                        // the generic toast.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });

    }

    @Override
    public void onAliPay(boolean result) {
        //支付宝支付回调
        if (result) {
            // A false result does nothing, so the page stays open for another attempt.
            GotoActivity.gotoActiviy(SelectVipPayActivity.this, MainActivity.class, true);
        }
    }

}
