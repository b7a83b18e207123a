/*
 * Shows the user's sign-in ticket count and sends a sign-in request when the button is pressed.
 * The count first comes from the user info JSON kept in shared preferences under SP_USERINFO.
 * After a successful sign-in it is replaced by the user info the server returns. The request uses
 * a DialogCallback with the text "正在签到...". A failed result shows the server's errmsg, and a
 * request error shows "签到失败".
 */
package com.bradatec.cunji.ui.me.attendance;

import android.os.Bundle;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityAttendanceBinding;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的签到
 */
public class AttendanceActivity extends BaseActivity<ActivityAttendanceBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("我的签到");
    }

    @Override
    public void initData() {
        // If the bean is null, the ticket text stays as the layout sets it.
        UserInfoBean userInfo = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        if (userInfo != null) {
            showSignTicket(userInfo);
        }
    }

    private void showSignTicket(UserInfoBean userInfo) {
        // For example, sign_ticket 5 is shown as "签到券：5".
        bindingView.tvSignTicket.setText("签到券：" + userInfo.getSign_ticket());
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
        bindingView.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    //签到
    private void signIn() {
        // tag(this) groups the request under this activity.
        OkGo.<BaseBean<UserInfoBean>>post("http://www.shop.example/apis//User/signIn")
                .tag(this)
                .execute(new DialogCallback<BaseBean<UserInfoBean>>(this, "正在签到...") {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            showShortToast("签到成功");
                            // Only the displayed count changes. The copy in shared preferences is
                            // not rewritten here.
                            showSignTicket(bean.getResults());
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The callback's own error handling runs before the toast.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("签到失败");
                    }
                });
    }
}
