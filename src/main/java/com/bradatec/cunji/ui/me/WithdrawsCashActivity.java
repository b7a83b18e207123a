/*
 * Collects a withdrawal request: a payout method, an account, a name, an optional bank name and an
 * amount, then confirms it with the payment password. The current method is held in selectPayType
 * and changed by tapping the method rows, which also relabels the account field. On start the
 * available balance is fetched into balanceInfoBean; the "withdraw all" link copies it into the
 * amount field. Confirming first checks the cached user info for a payment password: without one
 * it offers a link to set it, and otherwise it shows a password dialog whose completed input
 * triggers the withdrawal request.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BalanceInfoBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityWithdrawsCashBinding;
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

public class WithdrawsCashActivity extends BaseActivity<ActivityWithdrawsCashBinding> {
    /**
     * Payout method sent as wd_card_type: 1 for the rl_alipay row, 2 for rl_wechat and 3 for a
     * bank card; -1 means none chosen.
     */
    private int selectPayType = -1;
    /**
     * Null until getBalanceInfo succeeds; read by the "withdraw all" action.
     */
    private BalanceInfoBean balanceInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraws_cash);
        // initView selects method 1 before any listener exists, so the form opens with that method
        // already chosen.
        initView();
        initEvent();
        initData();
        // The balance is fetched on every open; its callback fills both the label and
        // balanceInfoBean.
        getBalanceInfo();
    }

    @Override
    public void initView() {
        // Sets the default method to 1 to match the checkbox and labels set just below.
        selectPayType = 1;
        bindingView.cbAlipayPay.setChecked(true);
        bindingView.cbBrankCard.setChecked(false);
        bindingView.tvAccountName.setText("支付宝账号");
        // The bank-name row is shown only for method 3.
        bindingView.llBrankName.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        // Prefills the account holder's name from the user info cached in shared preferences.
        bindingView.edtName.setText(userInfoBean.getRealname());

    }

    @Override
    public void initEvent() {
        // The rl_wechat row is hidden, so method 2 cannot be tapped even though its listener is
        // attached below.
        bindingView.rlWechat.setVisibility(View.GONE);
        bindingView.rlAlipay.setOnClickListener(listener);
        bindingView.rlBrankCard.setOnClickListener(listener);
        bindingView.rlWechat.setOnClickListener(listener);
        bindingView.btnComfirm.setOnClickListener(listener);
        bindingView.tvGetAllMoney.setOnClickListener(listener);
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {


            @Override
            public void performAction(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    /**
     * One shared handler for all clickable rows and buttons; PerfectClickListener calls
     * onNoDoubleClick, which the name ties to filtering rapid repeat taps.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_alipay:
                    // Each method case sets selectPayType and also sets all three checkboxes, so
                    // exactly one stays checked.
                    selectPayType = 1;
                    bindingView.cbAlipayPay.setChecked(true);
                    bindingView.cbBrankCard.setChecked(false);
                    bindingView.cbWechat.setChecked(false);
                    bindingView.tvAccountName.setText("支付宝账号");
                    bindingView.llBrankName.setVisibility(View.GONE);
                    bindingView.edtAccount.setHint("请输入支付宝账号");
                    break;

                case R.id.rl_wechat:
                    selectPayType = 2;
                    bindingView.cbAlipayPay.setChecked(false);
                    bindingView.cbBrankCard.setChecked(false);
                    bindingView.cbWechat.setChecked(true);
                    bindingView.llBrankName.setVisibility(View.GONE);
                    bindingView.edtAccount.setHint("请输入微信账号账号");
                    bindingView.tvAccountName.setText("微信账号");
                    break;

                case R.id.rl_brank_card:
                    selectPayType = 3;
                    bindingView.cbAlipayPay.setChecked(false);
                    bindingView.cbBrankCard.setChecked(true);
                    bindingView.cbWechat.setChecked(false);
                    bindingView.llBrankName.setVisibility(View.VISIBLE);
                    bindingView.edtAccount.setHint("请输入银行卡号");
                    bindingView.tvAccountName.setText("银行卡号");
                    break;

                case R.id.tv_get_all_money:
                    // balance may not have been loaded yet
                    if (balanceInfoBean != null) {
                        // Commas are stripped from the formatted balance so the field holds a
                        // plain number, for example "1,234.50" becomes "1234.50".
                        bindingView.edtInpoutMoney.setText(balanceInfoBean.getUser_money().replace(",", ""));
                    }
                    break;

                case R.id.btn_comfirm:
                    if (selectPayType == -1) {
                        showShortToast("请选择提现方式");
                        return;
                    }
                    UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
                    // A value of 0 for is_set_payment means no payment password exists yet; if the
                    // cached user info is missing, the code goes on to the password dialog.
                    if (userInfoBean != null && userInfoBean.getIs_set_payment() == 0) {
                        final NormalDialog dialog = new NormalDialog(WithdrawsCashActivity.this);
                        dialog.content("您还未设置支付密码").btnText("返回", "去设置")
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)
                                .show();
                        // The first listener only closes the dialog; the second opens the
                        // set-password screen, then closes the dialog.
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                                  @Override
                                                  public void onBtnClick() {
                                                      dialog.dismiss();
                                                  }
                                              },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        GotoActivity.gotoActiviy(WithdrawsCashActivity.this, SettingPayPasswordActivity.class);
                                        dialog.dismiss();
                                    }
                                });

                    } else {
                        final SercurityDialog dialog = new SercurityDialog(WithdrawsCashActivity.this);
                        dialog.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {
                            @Override
                            public void inputComplete(String content) {
                                // The entered password is passed on with commas removed; the other
                                // form fields are read only when the request is built.
                                subWithdrawDeposit(content.replace(",", ""));
                            }

                            @Override
                            public void changePayPassword() {
                                // Lets the user go reset the payment password from inside the
                                // password dialog.
                                GotoActivity.gotoActiviy(WithdrawsCashActivity.this, SettingPayPasswordActivity.class);
                            }

                        });
                        dialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //申请提现
    private void subWithdrawDeposit(String payPassword) {
        // Every field is read from the form when this method runs, and the bank name is sent even
        // when the method is not 3 and its row is hidden.
        OkGo.post("https://www.app-server.example/apis//Account/subWithdrawDeposit")
                .tag(this)
                .params("amount", bindingView.edtInpoutMoney.getText().toString())
                .params("wd_account", bindingView.edtAccount.getText().toString())
                .params("wd_name", bindingView.edtName.getText().toString())
                .params("wd_bank_name", bindingView.editBrankName.getText().toString())
                .params("wd_card_type", selectPayType)
                .params("payment_code", payPassword)
                .execute(new DialogCallback<BaseBean<BalanceInfoBean>>(this, "申请提现...") {
                    @Override
                    public void onSuccess(BaseBean<BalanceInfoBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            showShortToast("申请成功");
                            // The screen closes only after the server accepts the request; a
                            // rejection leaves the form filled so the user can correct it.
                            finish();
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport failure keeps the screen open with the form intact.
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }


    //获取账户余额
    private void getBalanceInfo() {
        OkGo.post("http://www.app-server.example/apis//Account/getBalanceInfo")
                .tag(this)
                .execute(new DialogCallback<BaseBean<BalanceInfoBean>>(this, "获取账户信息...") {
                    @Override
                    public void onSuccess(BaseBean<BalanceInfoBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            balanceInfoBean = bean.getResults();
                            // The label shows the balance as the server formatted it, including
                            // any commas that the "withdraw all" action later strips.
                            bindingView.tvGetTotalMoney.setText("可提现余额:" + balanceInfoBean.getUser_money());
                        } else {
                            // On a server error balanceInfoBean stays null, and "withdraw all"
                            // then does nothing.
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }

}
