package com.bradatec.cunji.ui.me.attendance;

import android.os.Bundle;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.databinding.ActivityAttendanceBinding;
import com.bradatec.cunji.view.customview.CustomTitlebar;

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
    }
}
