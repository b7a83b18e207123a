/*
 * Activity base that wraps each subclass layout inside a shared activity_base frame using data
 * binding. setContentView inflates both bindings, adds the subclass root to the frame's container
 * at full size and installs the frame on the window. bindingView and the frame's error view exist
 * only after setContentView has run.
 */
package com.bradatec.cunji.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.databinding.ActivityBaseBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;

/**
 * Activity 基类：子类布局通过 DataBinding 填充到 activity_base 的容器中
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    // 布局view
    protected SV bindingView;
    protected UMShareListener mShareListener;
    private ActivityBaseBinding mBaseBinding;

    @Override
    public void setContentView(int layoutResID) {
        // Both inflations use a null parent without attaching, so layout params are set by hand
        // before the subclass view is added.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        bindingView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        getWindow().setContentView(mBaseBinding.getRoot());
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /**
     * 隐藏加载失败的提示
     */
    protected void hideEmptyView() {
        // Requires setContentView first, because mBaseBinding is null until then.
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
    }

    public void showShortToast(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
