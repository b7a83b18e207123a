/*
 * Handles a balance recharge: the user types an amount, picks Alipay or WeChat, and confirms.
 * Confirming starts a chain of two requests. createOrder posts the amount and pay code and stores
 * the returned order id in resultOrderId. Only on success does submitOrder fetch payment data for
 * that id and pass it to AlipayUtils or WxPayUtil. The Alipay outcome comes back through onAliPay;
 * the WeChat outcome arrives as a WXPayResultEvent over EventBus, which is why the activity
 * registers in onCreate and unregisters in onDestroy. Only a successful payment closes the screen.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.VipPayBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityInpourMoneyBinding;
import com.bradatec.cunji.event.WXPayResultEvent;
import com.bradatec.cunji.pay.aliPay.AliPayListener;
import com.bradatec.cunji.pay.aliPay.AlipayUtils;
import com.bradatec.cunji.pay.wxPay.WxPayUtil;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面
 */

public class InpourMoneyActivity extends BaseActivity<ActivityInpourMoneyBinding> implements AliPayListener {
    /**
     * 选中支付方式 1.支付宝   2.微信
     */
    private int selectPayType = -1;
    /**
     * 充值订单id
     */
    private String resultOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpour_money);
        initView();
        initEvent();
        initData();
        //注册事件接收
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding, and delivering events to, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView() {
        //默认支付宝支付
        selectPayType = 1;
        // The two checkboxes are kept mutually exclusive and in step with selectPayType, both here
        // and in the click handler.
        bindingView.includePay.cbAlipayPay.setChecked(true);
        bindingView.includePay.cbWechatPay.setChecked(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        bindingView.includePay.rlAlipay.setOnClickListener(listener);
        bindingView.includePay.rlWechat.setOnClickListener(listener);
        bindingView.btnComfirm.setOnClickListener(listener);

        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {

            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;

                }
            }
        });

    }


    /**
     * 选择支付方式及确认充值的点击处理
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_alipay:
                    selectPayType = 1;
                    bindingView.includePay.cbAlipayPay.setChecked(true);
                    bindingView.includePay.cbWechatPay.setChecked(false);
                    break;
                case R.id.rl_wechat:
                    selectPayType = 2;
                    bindingView.includePay.cbAlipayPay.setChecked(false);
                    bindingView.includePay.cbWechatPay.setChecked(true);

                    break;
                // Confirming requires a chosen pay type, then starts the two-request chain.
                case R.id.btn_comfirm:
                    if (selectPayType == -1) {
                        showShortToast("请选择支付方式");
                        return;
                    }
                    createOrder();
                    break;

            }
        }
    };


    /**
     * 生成充值订单
     */
    private void createOrder() {

        // The amount is sent as the raw text of the input field. selectPayType 1 maps to "alipay"
        // and any other value to "wxpay"; submitOrder uses the same mapping. Tagging with this
        // lets OkGo cancel the request by tag.
        OkGo.post("https://www.shop.example/apis//Account/subRecharge")
                .tag(this)
                .params("amount", bindingView.edtInpoutMoney.getText().toString())
                .params("pay_code", selectPayType == 1 ? "alipay" : "wxpay")
                .execute(new DialogCallback<BaseBean<String>>(this, "发送充值请求...") {
                    @Override
                    public void onSuccess(BaseBean<String> org_idBaseBean, Call call, Response response) {
                        if (org_idBaseBean.isSuccess()) {
                            String org_id = org_idBaseBean.getResults();
                            // Kept in a field because submitOrder reads the id from here rather
                            // than taking it as a parameter.
                            resultOrderId = org_id;
                            submitOrder();
                        } else {
                            ToastUtils.showShortToast(org_idBaseBean.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });

    }


    /**
     * 生成订单
     */
    private void submitOrder() {
        OkGo.post("https://www.shop.example/apis//Order/orderRePayment")
                .tag(this)
                .params("order_id", resultOrderId)
                .params("pay_code", selectPayType == 1 ? "alipay" : "wxpay")
                .params("order_suffix", "om")
                .execute(new DialogCallback<BaseBean<VipPayBean>>(this, "生成订单...") {
                    @Override
                    public void onSuccess(BaseBean<VipPayBean> orderPayBeanBaseBean, Call call, Response response) {
                        if (orderPayBeanBaseBean.isSuccess()) {
                            VipPayBean orderPayBean = orderPayBeanBaseBean.getResults();
                            // Alipay takes the signed string alipay_sign_info, while WeChat takes
                            // the wx_pay_info object from the same response.
                            if (selectPayType == 1) {
                                AlipayUtils alipayUtils = AlipayUtils.getObject(InpourMoneyActivity.this);
                                alipayUtils.goPay(orderPayBean.getAlipay_sign_info());
                                alipayUtils.setAliPayListener(InpourMoneyActivity.this);
                            } else {
                                WxPayUtil wxPayUtil = new WxPayUtil(InpourMoneyActivity.this);
                                wxPayUtil.onProcessPay(orderPayBean.getWx_pay_info());
                            }
                        } else {
                            ToastUtils.showShortToast(orderPayBeanBaseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }


    /**
     * MAIN delivery means finish() runs on the UI thread whatever thread posted the event. A code
     * of 1 counts as success; any other code leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResultEventPostThread(WXPayResultEvent event) {
        Log.e("PostThread", Thread.currentThread().getName());
        if (event.getCode() == 1) {
            finish();
        }
    }


    @Override
    public void onAliPay(boolean isSuccess) {
        // A failed or cancelled Alipay payment keeps the page open with the entered amount.
        if (isSuccess) {
            finish();
        }
    }
}
