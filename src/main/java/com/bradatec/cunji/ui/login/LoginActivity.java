/*
 * Runs the login screen. It prefills the mobile and password fields from shared preferences,
 * checks the input, posts the login and, on success, stores the returned user data and routes by
 * membership status. One click listener serves the login button and three links, dispatching on
 * view id to login, the about page, registration or password recovery. On Android O and later,
 * onCreate also offers a dialog when the app cannot request package installs; its button opens the
 * matching settings page. Login success writes preference keys that initData reads back, so both
 * must keep the same key names.
 */
package com.bradatec.cunji.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.app.CJAppliction;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.RegistrationAgreementBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityLoginBinding;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.RegexUtils;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * A single listener serves four views. Each case matches one view id bound in initEvent, and
     * ids with no case are ignored.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.login_comfirm_button:
                    String username = bindingView.etMobile.getText().toString();
                    String password = bindingView.etPassword.getText().toString();
                    // The format check runs before the empty checks, and the password is only
                    // checked for emptiness. If all checks pass, loginTask posts the entered
                    // values unchanged.
                    if(!RegexUtils.isMobileSimple(username)){
                        ToastUtils.showLongToast("请输入正确的手机号码");
                        return;
                    }
                    if(StringUtils.isEmpty(username)){
                        ToastUtils.showLongToast("手机号码不能为空");
                        return;
                    }
                    if(StringUtils.isEmpty(password)){
                        ToastUtils.showLongToast("密码不能为空");
                        return;
                    }
                    loginTask(username, password);
                    break;

                case R.id.ll_about_app:
                    //关于
                    getAbount();
                    break;
                case R.id.tv_quick_register:
                    //快速注册
                   GotoActivity.gotoActiviy(LoginActivity.this, RegisterUserActivity.class);
                    break;

                case R.id.tv_family_num:
                    //忘记密码
                    GotoActivity.gotoActiviy(LoginActivity.this, FindPasswordActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initData runs before initEvent, so the fields are filled from preferences before any
        // listener is attached.
        initView();
        initData();
        initEvent();
        setInstallPermission();
    }

    public void setInstallPermission(){
        // canRequestPackageInstalls exists only from API 26 (O), so the version check comes first
        // and short-circuits. On older devices no dialog is shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()){
            final NormalDialog dialog = new NormalDialog(this);
            // A one-button dialog with content text, button text, style 0 and a title size of 23;
            // the click listener is attached right after show.
            dialog.content("安装应用需要打开未知来源权限，请去设置中开启权限").btnText("开启权限")
                    .btnNum(1)
                    .style(0)
                    .titleTextSize(23)
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    // Repeats the O check so that the call to the @RequiresApi(O) method sits
                    // inside a version guard.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toInstallPermissionSettingIntent();
                    }

                }
            });
        }
    }


    //安装应用的意图
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The package: URI points the settings page at this app's own entry; 111 is the request
        // code passed with it.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 111);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

        bindingView.tvQuickRegister.setOnClickListener(listener);
        bindingView.tvFamilyNum.setOnClickListener(listener);
        bindingView.loginComfirmButton.setOnClickListener(listener);
        bindingView.llAboutApp.setOnClickListener(listener);
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        LoginActivity.this.finish();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reads the values saved under SP_MOBILE and SP_PASSWORD. loginTask writes both keys,
        // storing an empty string under the password key.
        String sp_phone =  Utils.getSpUtils().getString("SP_MOBILE");
        String sp_pwd =  Utils.getSpUtils().getString("SP_PASSWORD");
        bindingView.etMobile.setText(sp_phone);
        bindingView.etPassword.setText(sp_pwd);


    }

    //登录请求
    private void loginTask(String mobile, String password) {
        // is_manager is sent as the fixed value "0" with every login.
        OkGo.<BaseBean<UserInfoBean>>post("https://www.app-backend.example/apis//User/login")
                .tag(this)
                .params("mobile", mobile)
                .params("password", password)
                .params("is_manager", "0")
                .execute(new DialogCallback<BaseBean<UserInfoBean>>(this, "正在登录...") {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            UserInfoBean userInfoBean = bean.getResults();
                            // Stores the uid, the mobile number, the whole user object as a JSON
                            // string via GsonUtils, an emptied password entry and the
                            // need_buy_package flag. All of these writes happen before
                            // loginInitConfig is called.
                            Utils.getSpUtils().put("SP_UID",userInfoBean.getUid());
                            Utils.getSpUtils().put("SP_MOBILE",userInfoBean.getMobile());
                            Utils.getSpUtils().put("SP_USERINFO", GsonUtils.GsonString(userInfoBean));
                            Utils.getSpUtils().put("SP_PASSWORD", "");
                            Utils.getSpUtils().put("SP_Need_buy_package",userInfoBean.getNeed_buy_package());
                            //登录初始化后续配置
                            CJAppliction.getInstance().loginInitConfig();
                            // A need_buy_package of 0 shows a success toast and opens MainActivity
                            // with the extra true argument. Any other value, such as 1, opens
                            // MemberShoppingActivity without a toast.
                            if(userInfoBean.getNeed_buy_package() == 0){ //是会员
                                ToastUtils.showShortToast("登录成功");
                                GotoActivity.gotoActiviy(LoginActivity.this, MainActivity.class,true);
                            }else{ //不是会员
                                GotoActivity.gotoActiviy(LoginActivity.this, MemberShoppingActivity.class);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("登录失败，请重新登录");
                    }
                });
    }

    private void getAbount() {
        // Posts with no parameters and expects a result holding an H5 address.
        OkGo.<BaseBean<RegistrationAgreementBean>>post("http://www.app-backend.example/apis//User/getLoginKnowUs")
                .tag(this)
                .execute(new DialogCallback<BaseBean<RegistrationAgreementBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<RegistrationAgreementBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            // The returned H5 address is passed to WebViewActivity under mUrl,
                            // with a fixed title under mTitle.
                            RegistrationAgreementBean h5Bean = bean.getResults();

                            Bundle args = new Bundle();
                            args.putString("mTitle", "了解乡邻坊");
                            args.putString("mUrl", h5Bean.getH5());
                            GotoActivity.gotoActiviy(LoginActivity.this, WebViewActivity.class, args);
                        } else {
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
