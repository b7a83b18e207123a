/*
 * Lists the coupons of one status in an XRecyclerView. newInstance stores the status in the
 * arguments bundle, and onCreate reads it back. onActivityCreated sets up the list and its
 * listeners, then calls refresh(), which reaches onRefresh and getCouponData. The response
 * replaces the adapter contents. The hosting CouponActivity, captured in onAttach, is the context
 * for the progress dialog that DialogCallback shows during the request.
 */
package com.bradatec.cunji.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.CouponAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.CouponBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 优惠券
 */

public class CouponFragment extends BaseFragment<FragmentRecyclerviewBinding> {

    private final static String TAG = "CouponFragment";

    private static final String ARG_PARAM1 = "couponType";

    private boolean mIsPrepared;
    private boolean mIsFirst = true;

    // 分页
    private int mPage = 1;

    /**
     * Stays 0 if no arguments were set, which is the first status in CouponActivity.
     */
    private int couponType;

    private CouponBean couponBean;

    public CouponAdapter adapter;
    public CouponActivity activity;


    public CouponFragment() {
    }


    /**
     * The status goes into the arguments bundle rather than a constructor parameter, so it is
     * still available when the system recreates the fragment with the empty constructor.
     */
    public static CouponFragment newInstance(int couponType) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, couponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            couponType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast requires the host to be CouponActivity; any other host throws
        // ClassCastException here.
        activity = (CouponActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. initView sets the empty view that initEvent reads through
        // getEmptyView, and initEvent must register the loading listener before refresh() so that
        // the refresh reaches onRefresh.
        initView();
        initEvent();
        initData();
        bindingView.recyclerview.refresh();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recyclerview;
    }


    @Override
    public void initView() {
        adapter = new CouponAdapter();

        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout replaces the list while the adapter holds no items, and it doubles as a
        // tap-to-reload target.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initData() {
        mPage = 1;
    }

    @Override
    public void initEvent() {
        bindingView.recyclerview.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.recyclerview.refresh();
            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page before fetching.
                mPage = 1;
                getCouponData();
            }

            @Override
            public void onLoadMore() {
                mPage++;

            }
        });

    }


    /**
     * 获取优惠券数据
     */
    protected void getCouponData() {

        // Only couponType is posted as use_type. The callback receives the body parsed as
        // BaseBean<CouponBean>.
        OkGo.post("https://www.shop.example/apis//UserCenter/getMyCouponList")
                .params("use_type", couponType)
                .execute(new DialogCallback<BaseBean<CouponBean>>(activity, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<CouponBean> couponBeanBaseBean, Call call, Response response) {
                        if (couponBeanBaseBean.isSuccess()) {
                            couponBean = couponBeanBaseBean.getResults();
                            // The list is cleared before adding, so each refresh replaces the data
                            // instead of appending duplicates.
                            adapter.clear();
                            adapter.addAll(couponBean.getDataset());
                            // refreshComplete is called on the success, server-error and
                            // network-error paths, so the pull header always stops spinning.
                            bindingView.recyclerview.refreshComplete();
                            // Re-enables the load-more footer after a successful refresh.
                            bindingView.recyclerview.setNoMore(false);
                        } else {
                            ToastUtils.showShortToast(couponBeanBaseBean.getErrmsg());
                            bindingView.recyclerview.refreshComplete();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        bindingView.recyclerview.refreshComplete();
                    }
                });

    }
}
