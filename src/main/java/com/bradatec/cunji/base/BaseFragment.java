/*
 * Fragment base that places the layout id returned by setContent inside a shared fragment_base
 * frame using data binding, and returns the frame as the fragment's view. The subclass binding and
 * the frame's error view are available only once onCreateView has run.
 */
package com.bradatec.cunji.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.databinding.FragmentBaseBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;

/**
 * Fragment 基类：子类布局通过 DataBinding 填充到 fragment_base 的容器中
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    // 布局view
    protected SV bindingView;
    protected UMShareListener mShareListener;
    private FragmentBaseBinding mBaseBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame is inflated against container without attaching, so it gets that container's
        // layout params while the fragment manager adds it.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        // setContent is called once each time the view is created, and its id must name a data
        // binding layout.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        bindingView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        return mBaseBinding.getRoot();
    }

    /**
     * 布局
     */
    public abstract int setContent();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /**
     * 加载失败
     */
    protected void showError() {
        // Shows the error block; the subclass content stays in the container beside it.
        mBaseBinding.llErrorRefresh.setVisibility(View.VISIBLE);
    }

    public void showShortToast(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
