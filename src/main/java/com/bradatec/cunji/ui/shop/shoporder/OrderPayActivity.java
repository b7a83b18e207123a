/*
 * Lets the user pay for an existing order by Alipay, WeChat Pay or account balance, and opens the
 * order list once payment succeeds. onCreate reads the order id and display amount from the
 * intent, fetches the account balance for display, and registers with EventBus so WeChat results
 * can reach this screen. Tapping a payment row sets selectPayType and ticks that row's checkbox.
 * The pay button maps selectPayType to pay_code and, for balance, first asks for a payment
 * password, then submitOrder posts the repayment request. The response is routed by pay_code: to
 * the Alipay helper, whose result returns through onAliPay; to the WeChat helper, whose result
 * returns as a WXPayResultEvent; or to an immediate success for balance.
 */
package com.bradatec.cunji.ui.shop.shoporder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BalanceInfoBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.bean.VipPayBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityOrderPayBinding;
import com.bradatec.cunji.event.WXPayResultEvent;
import com.bradatec.cunji.pay.aliPay.AliPayListener;
import com.bradatec.cunji.pay.aliPay.AlipayUtils;
import com.bradatec.cunji.pay.wxPay.WxPayUtil;
import com.bradatec.cunji.ui.login.SettingPayPasswordActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.bradatec.cunji.view.passworddialog.SercurityDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AliPayListener so AlipayUtils can report the payment outcome back through onAliPay.
 */
public class OrderPayActivity extends BaseActivity<ActivityOrderPayBinding> implements AliPayListener {

    private String orderId;//订单编号
    private String total_money;
    private String total_money_exp;//订单金额
    /**
     * The value -1 means no method is chosen yet; the pay button refuses to proceed until one of
     * the three rows has been tapped.
     */
    private int selectPayType = -1;//1 支付宝, 2 微信, 3 余额
    /**
     * Assigned by the pay button just before submitOrder, which both sends it and reads it again
     * in the response to pick the follow-up path, so it must be set before any call to
     * submitOrder.
     */
    private String pay_code;//支付方式
    /**
     * Filled only when the balance request succeeds; it stays null if that request fails.
     */
    private BalanceInfoBean balanceInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_pay);

        // orderId is later sent as order_id in submitOrder; total_money_exp is shown as-is in the
        // price view, with no formatting or parsing.
        orderId = getIntent().getStringExtra("order_id");
        total_money_exp = getIntent().getStringExtra("total_money_exp");

        initView();
        initEvent();
        getBalanceInfo();
        // Paired with the unregister in onDestroy; without this registration the WeChat result
        // event would never reach onWXPayResultEventPostThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and notifying this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // All three boxes start unchecked, matching selectPayType's initial -1.
        bindingView.includePay.cbAlipayPay.setChecked(false);
        bindingView.includePay.cbWechatPay.setChecked(false);
        bindingView.cbBalancepayPay.setChecked(false);
        bindingView.tvOrderPrice.setText(total_money_exp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All four clickable views share one listener, which dispatches on the view id.
        bindingView.includePay.rlAlipay.setOnClickListener(listener);
        bindingView.includePay.rlWechat.setOnClickListener(listener);
        bindingView.rlBalancepay.setOnClickListener(listener);
        bindingView.btnOrderPay.setOnClickListener(listener);
        // Only the left title-bar icon is handled, and it closes the screen without paying.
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
     * Posts with no parameters. On success it shows user_money in the balance row. On a
     * server-reported failure it shows errmsg, and on a transport failure it shows a generic toast
     * after DialogCallback's own error handling.
     */
    private void getBalanceInfo() {
        // tag(this) ties the request to this activity, so it can be cancelled by tag.
        OkGo.<BaseBean<BalanceInfoBean>>post("https://www.shop.example/apis//Account/getBalanceInfo")
                .tag(this)
                .execute(new DialogCallback<BaseBean<BalanceInfoBean>>(this, "获取账户信息...") {
                    @Override
                    public void onSuccess(BaseBean<BalanceInfoBean> balanceInfoBeanBaseBean, Call call, Response response) {
                        if (balanceInfoBeanBaseBean.isSuccess()) {
                            balanceInfoBean = balanceInfoBeanBaseBean.getResults();
                            bindingView.tvAccountBalancepay.setText("账户余额:" + balanceInfoBean.getUser_money());
                        } else {
                            ToastUtils.showShortToast(balanceInfoBeanBaseBean.getErrmsg());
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
     * Sends order_id, pay_code, a fixed order_suffix of "og" and the password. The password is
     * empty for Alipay and WeChat and is the entered password for balance.
     */
    private void submitOrder(String payPassword) {
        OkGo.<BaseBean<VipPayBean>>post("https://www.shop.example/apis//Order/orderRePayment")
                .tag(this)
                .params("order_id", orderId)
                .params("pay_code", pay_code)
                .params("order_suffix", "og")
                .params("pay_password", payPassword)
                .execute(new DialogCallback<BaseBean<VipPayBean>>(this, "生成订单...") {
                    @Override
                    public void onSuccess(BaseBean<VipPayBean> vipPayBeanBaseBean, Call call, Response response) {
                        if (vipPayBeanBaseBean.isSuccess()) {
                            // For "alipay", the server reply carries a signed order string that
                            // AlipayUtils passes on, and this activity is set as the listener that
                            // receives the result.
                            if (pay_code.equals("alipay")) {
                                VipPayBean vipPayBean = vipPayBeanBaseBean.getResults();
                                AlipayUtils alipayUtils = AlipayUtils.getObject(OrderPayActivity.this);
                                alipayUtils.goPay(vipPayBean.getAlipay_sign_info());
                                alipayUtils.setAliPayListener(OrderPayActivity.this);
                            } else if (pay_code.equals("wxpay")) {
                                VipPayBean vipPayBean = vipPayBeanBaseBean.getResults();
                                // For "wxpay", the reply's WeChat payload goes to WxPayUtil; the
                                // outcome arrives later as a WXPayResultEvent rather than in this
                                // callback.
                                new WxPayUtil(OrderPayActivity.this).onProcessPay(vipPayBean.getWx_pay_info());
                            } else {
                                // The only other pay_code is "balance", which the server settles
                                // itself, so a success reply already means the order is paid and
                                // the order list opens at once.
                                ToastUtils.showShortToast("支付成功");
                                GotoActivity.gotoActiviy(OrderPayActivity.this, ShopOrderActivity.class, true);
                            }
                        } else {
                            // A server-reported failure shows its message and keeps the screen
                            // open, so the user can try again.
                            ToastUtils.showShortToast(vipPayBeanBaseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // The three row cases each set selectPayType and tick exactly one checkbox, keeping
            // the UI in step with the field.
            switch (view.getId()) {
                case R.id.rl_wechat:
                    selectPayType = 2;
                    bindingView.includePay.cbAlipayPay.setChecked(false);
                    bindingView.includePay.cbWechatPay.setChecked(true);
                    bindingView.cbBalancepayPay.setChecked(false);
                    break;
                case R.id.rl_alipay:
                    selectPayType = 1;
                    bindingView.includePay.cbAlipayPay.setChecked(true);
                    bindingView.includePay.cbWechatPay.setChecked(false);
                    bindingView.cbBalancepayPay.setChecked(false);
                    break;
                case R.id.rl_balancepay:
                    selectPayType = 3;
                    bindingView.includePay.cbAlipayPay.setChecked(false);
                    bindingView.includePay.cbWechatPay.setChecked(false);
                    bindingView.cbBalancepayPay.setChecked(true);
                    break;
                case R.id.btn_order_pay:
                    // Guards against paying before any method is chosen.
                    if (selectPayType == -1) {
                        showShortToast("请选择支付方式");
                        return;
                    }

                    // For example, after a tap on rl_wechat, selectPayType is 2 and this mapping
                    // yields "wxpay".
                    if (selectPayType == 1) {
                        pay_code = "alipay";
                    } else if (selectPayType == 2) {
                        pay_code = "wxpay";
                    } else if (selectPayType == 3) {
                        pay_code = "balance";
                    }
                    if (selectPayType == 3) {
                        // Balance payment needs a password. The stored user-info JSON is read from
                        // the SP_USERINFO preference, and if its is_set_payment flag is 0, the
                        // user is offered the settings screen instead of paying. A missing or
                        // unparsable record gives null and falls through to the password dialog.
                        UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
                        if (userInfoBean != null && userInfoBean.getIs_set_payment() == 0) {
                            final NormalDialog dialog = new NormalDialog(OrderPayActivity.this);
                            dialog.content("您还未设置支付密码")
                                    .btnText("返回", "去设置")
                                    .style(1)
                                    .titleTextSize(23)
                                    .show();
                            // The listeners follow the btnText order: the first button ("返回") only
                            // closes the dialog, and the second opens SettingPayPasswordActivity
                            // and then closes it.
                            dialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            GotoActivity.gotoActiviy(OrderPayActivity.this, SettingPayPasswordActivity.class);
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            SercurityDialog mhDialog = new SercurityDialog(OrderPayActivity.this);
                            mhDialog.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {

                                @Override
                                public void inputComplete(String password) {
                                    // Commas are stripped before sending; for example,
                                    // "1,2,3,4,5,6" would be submitted as "123456".
                                    if (password.contains(",")) {
                                        password = password.replace(",", "");
                                    }
                                    submitOrder(password);
                                }

                                @Override
                                public void changePayPassword() {
                                    GotoActivity.gotoActiviy(OrderPayActivity.this, SettingPayPasswordActivity.class);
                                }
                            });

                            mhDialog.show();
                        }

                    } else {
                        // Alipay and WeChat take no password, so an empty string is sent.
                        submitOrder("");
                    }
                    break;
            }
        }
    };


    @Override
    public void onAliPay(boolean status) {
        // Only a successful payment navigates away; on failure the screen stays open so another
        // method can be tried.
        if (status) {
            GotoActivity.gotoActiviy(OrderPayActivity.this, ShopOrderActivity.class, true);
        }
    }

    // Called on the main thread when a WXPayResultEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResultEventPostThread(WXPayResultEvent event) {
        Log.e("PostThread", Thread.currentThread().getName());
        // Code 1 is treated as success and opens the order list; any other code leaves this screen
        // open.
        if (event.getCode() == 1) {
            GotoActivity.gotoActiviy(OrderPayActivity.this, ShopOrderActivity.class, true);
        }
    }
}
