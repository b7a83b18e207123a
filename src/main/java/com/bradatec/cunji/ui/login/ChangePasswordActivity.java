/*
 * Lets a user change the password: the submit button reads the old, new and confirmation fields,
 * checks the new password locally, then posts the change to the backend. onCreate wires the title
 * bar and the button once. Each tap on submit runs the checks, and only input that passes them
 * reaches changePassword. Its callback shows the server result as a toast and closes the screen on
 * success.
 */
package com.bradatec.cunji.ui.login;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.VipPageBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityChangePasswordBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        hideEmptyView();
        initView();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {
        // Only the left icon's id is handled; taps on any other title bar view fall through the
        // switch and do nothing.
        bindingView.titleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        });
        bindingView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = bindingView.userEdt.getText().toString();
                String pwd = bindingView.edtPassword.getText().toString();
                String pwdConfirm = bindingView.edtConfirmPassword.getText().toString();
                // Length is checked before equality, so "abc12" with a matching confirmation is
                // still rejected for being 5 characters. The old password is passed on without any
                // check.
                if (pwd.length() < 6) {
                    ToastUtils.showLongToast("密码不能少于6位");
                    return;
                }
                if (!pwd.equals(pwdConfirm)) {
                    ToastUtils.showLongToast("密码不一致");
                    return;
                }
               changePassword(old, pwd);
            }
        });
    }

    @Override
    public void initData() {

    }


    //修改密码
    private void changePassword(String old, String pwd) {
        OkGo.<BaseBean<VipPageBean>>post("https://www.app-backend.example/apis//User/changePassword")
                .tag(this)
                .params("old", old)
                .params("password",pwd)
                .params("repassword",pwd)
                .execute(new DialogCallback<BaseBean<VipPageBean>>(this, "正在修改...") {
                    @Override
                    public void onSuccess(BaseBean<VipPageBean> bean, Call call, Response response) {
                        // isSuccess decides between closing the screen and showing the server's
                        // errmsg; the results payload is not read.
                        if(bean.isSuccess()){
                            showShortToast("修改成功");
                            finish();
                        }else{
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then a fixed failure toast is shown.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }
}
