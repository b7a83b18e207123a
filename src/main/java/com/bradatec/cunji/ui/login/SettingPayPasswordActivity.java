/*
 * Sets the account's payment password after SMS verification. The mobile number comes from the
 * user profile JSON stored under SP_USERINFO and is shown in tvMobile. Both the code request and
 * the final submit read the number back from that view. Only after the server accepts the submit
 * is is_set_payment set to 1 in the stored profile, and then the screen closes.
 */
package com.bradatec.cunji.ui.login;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.bean.VipPageBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivitySettingPayPasswordBinding;
import com.bradatec.cunji.utils.CountDownTimerUtils;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class SettingPayPasswordActivity extends BaseActivity<ActivitySettingPayPasswordBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_password);
        hideEmptyView();
        initView();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The number shown here is the one the later requests send as mobile, so what the user
        // sees is exactly what gets verified.
        UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        bindingView.tvMobile.setText(userInfoBean.getMobile());
    }

    @Override
    public void initEvent() {
        bindingView.titleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
        bindingView.getCodeBtn.setOnClickListener(listener);
        bindingView.submitBtn.setOnClickListener(listener);
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.get_code_btn:
                    //获取验证码
                    String mobile = bindingView.tvMobile.getText().toString();
                    getSMSCode(mobile);
                    break;
                case R.id.submit_btn:
                    //提交
                    String telNumber = bindingView.tvMobile.getText().toString();
                    String verifyCode = bindingView.edtVcode.getText().toString();
                    String paymentCode = bindingView.edtPassword.getText().toString();
                    String repaymentCode = bindingView.edtConfirmPassword.getText().toString();
                    // All four values are passed on exactly as typed; nothing on this page
                    // compares the two passwords or checks for empty fields before sending.
                    setPayPassword(telNumber, verifyCode, paymentCode, repaymentCode);

                    break;
            }
        }
    };

    /**
     * 获取验证码
     */
    private void getSMSCode(String mobile) {
        // The countdown on the code button starts before the request and runs whatever the
        // outcome. 60000 ms in 1000 ms steps gives 60 ticks.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(bindingView.getCodeBtn, 60000, 1000);
        countDownTimerUtils.start();
        OkGo.<BaseBean>post("https://api.example/apis//User/sendVerifyCode")
                .tag(this)
                .params("mobile", mobile)
                .params("type", "3")
                .execute(new DialogCallback<BaseBean>(this, "获取验证码...") {
                    @Override
                    public void onSuccess(BaseBean s, Call call, Response response) {
                        // The countdown keeps running even when the server refuses. The user then
                        // sees errmsg but must wait for the timer before asking again.
                        if (s.isSuccess()) {
                            ToastUtils.showShortToast("获取成功");
                        } else {
                            showShortToast(s.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取失败，请重新获取");
                    }
                });
    }

    /**
     * 设置支付密码
     */
    private void setPayPassword(String telNumber, String verifyCode, String paymentCode, String repaymentCode) {

        // The reply is typed as BaseBean<VipPageBean>, but only isSuccess and getErrmsg of it are
        // used.
        OkGo.<BaseBean<VipPageBean>>post("https://api.example/apis//Account/setPayPassword")
                .tag(this)
                .params("mobile", telNumber)
                .params("verify", verifyCode)
                .params("payment_code", paymentCode)
                .params("repayment_code", repaymentCode)
                .execute(new DialogCallback<BaseBean<VipPageBean>>(this, "正在设置...") {
                    @Override
                    public void onSuccess(BaseBean<VipPageBean> s, Call call, Response response) {
                        if (s.isSuccess()) {
                            // The profile is read fresh from storage, changed in one field and
                            // written back. As a result, only is_set_payment differs from what was
                            // stored.
                            UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
                            userInfoBean.setIs_set_payment(1);
                            Utils.getSpUtils().put("SP_USERINFO", GsonUtils.GsonString(userInfoBean));
                            showShortToast("设置成功");
                            // finish comes after the save, so the previous screen resumes with the
                            // updated flag already in storage.
                            finish();
                        } else {
                            ToastUtils.showShortToast(s.getErrmsg());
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
