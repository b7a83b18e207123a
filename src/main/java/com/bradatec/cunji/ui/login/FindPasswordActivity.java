/*
 * Resets a forgotten password in two steps: the code button asks the backend to send a
 * verification SMS to the entered mobile number, and submit sends the number, the received code
 * and the new password. Each button handler validates the fields and returns at the first failing
 * check with a toast, so a request is only posted when every check passes. getSMSCode also starts
 * a countdown on the code button and signs its request with a timestamp-based MD5 token.
 * resetPasswordTask closes the screen once the server reports success. The two steps share no
 * state besides the on-screen fields.
 */
package com.bradatec.cunji.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityForgetPasswordBinding;
import com.bradatec.cunji.utils.CountDownTimerUtils;
import com.bradatec.cunji.utils.EncryptUtils;
import com.bradatec.cunji.utils.RegexUtils;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.TimeUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class FindPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    private MyEditText etUserAccount;
    private MyEditText etVerifyCode;
    private ImageView imgVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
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
        // The code button needs only the mobile number. It is rejected first when empty, then when
        // RegexUtils.isMobileSimple does not accept it.
        bindingView.getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = bindingView.mobileEdt.getText().toString();
                if(StringUtils.isEmpty(mobile)){
                    ToastUtils.showLongToast("手机号码不能为空");
                    return;
                }
                if(!RegexUtils.isMobileSimple(mobile)){
                    ToastUtils.showLongToast("请输入正确的手机号码");
                    return;
                }
                getSMSCode(mobile);
            }
        });
        bindingView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile =  bindingView.mobileEdt.getText().toString();
                String vcode = bindingView.edtVcode.getText().toString();
                String password = bindingView.edtPassword.getText().toString();
                String confirmPwd = bindingView.edtConfirmPassword.getText().toString();
                // Submit runs the format check before the empty check. It then requires the code,
                // the new password and its confirmation to be non-empty and the two passwords to
                // match. Unlike ChangePasswordActivity, no minimum length is enforced here.
                if(!RegexUtils.isMobileSimple(mobile)){
                    ToastUtils.showLongToast("请输入正确的手机号码");
                    return;
                }
                if(StringUtils.isEmpty(mobile)){
                    ToastUtils.showLongToast("手机号码不能为空");
                    return;
                }
                if(StringUtils.isEmpty(vcode)){
                    ToastUtils.showLongToast("验证码不能为空");
                    return;
                }
                if(StringUtils.isEmpty(password)){
                    ToastUtils.showLongToast("新密码不能为空");
                    return;
                }
                if(StringUtils.isEmpty(confirmPwd)){
                    ToastUtils.showLongToast("确认密码不能为空");
                    return;
                }
                if(!password.equals(confirmPwd)){
                    ToastUtils.showLongToast("新密码与确认密码要一致");
                    return;
                }
                // Only the mobile number, the code and the password are passed on; the
                // confirmation has served its purpose once it matched.
                resetPasswordTask(mobile,vcode,password);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
    }

    //获取验证码
    private void getSMSCode(String mobile) {

        // The countdown is built with the code button, a 60000 ms span and a 1000 ms step, i.e. 60
        // ticks. It is started before the request goes out, whatever the request's outcome.
        new CountDownTimerUtils(bindingView.getCodeBtn, 60000, 1000).start();

        // The current time in milliseconds is turned into a decimal string once and reused both as
        // request_time and inside the token, so the two parameters always carry the same
        // timestamp.
        String requestTime = TimeUtils.getNowTimeMills() + "";
        OkGo.<BaseBean>post("https://www.app-backend.example/apis//User/sendVerifyCode")
                .tag(this)
                .params("mobile", mobile)
                .params("type", "2")
                .params("appid", "YOUR_APP_ID")
                .params("request_time", requestTime)
                .params("access_token", EncryptUtils.encryptMD5ToString("YOUR_APP_ID" + requestTime + "YOUR_APP_SECRET"))
                .execute(new DialogCallback<BaseBean>(this, "获取验证码...") {
                    @Override
                    public void onSuccess(BaseBean bean, Call call, Response response) {
                        // A rejected request shows the server's errmsg. Failures reported to the
                        // callback's onError are handled there instead.
                        if (bean.isSuccess()) {
                            ToastUtils.showShortToast("获取成功");
                        } else {
                            showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取失败，请重新获取");
                    }
                });


    }

    //忘记密码-设置密码
    private void resetPasswordTask(String mobile, String verifyCode, String password) {

        // Sends the code under the key verify and the password under new_password; no confirmation
        // value is included.
        OkGo.<BaseBean<UserInfoBean>>post("https://www.app-backend.example/apis//User/resetPasswordByMobile")
                .tag(this)
                .params("mobile", mobile)
                .params("verify", verifyCode)
                .params("new_password", password)
                .execute(new DialogCallback<BaseBean<UserInfoBean>>(this, "正在设置...") {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean, Call call, Response response) {
                        // On success a toast is shown and finish closes the screen. Otherwise the
                        // server's errmsg is shown and the entered values stay for another try.
                        if (bean.isSuccess()) {
                            ToastUtils.showShortToast("修改成功");
                            finish();
                        }else{
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then a fixed failure toast is shown.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("设置失败");
                    }
                });
    }

}
