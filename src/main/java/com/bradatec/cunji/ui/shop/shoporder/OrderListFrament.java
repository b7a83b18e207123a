/*
 * Lists the user's orders for one status filter, fetched page by page into a pull-to-refresh,
 * load-more list. newInstance stores the filter, and every refresh or load-more calls
 * getShopOrderList with the filter and the current page. mPage is shared state: a refresh resets
 * it to 1, a load-more raises it, and a failed load-more lowers it again. The adapter calls back
 * deleteOrder and confirmReceiving, and each refreshes the list on success. The fragment is
 * registered on EventBus from onCreate to onDestroy, and any MessageEvent also triggers a refresh.
 */
package com.bradatec.cunji.ui.shop.shoporder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.OrderAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.ShopOrderBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderListFrament extends BaseFragment<FragmentRecyclerviewBinding> implements OrderAdapter.OrderItemListener {
    private static final String TAG = "OrderListFrament";
    private boolean mIsFirst = true;    //第一次加载
    private boolean mIsPrepared;        //View初始化完成

    /**
     * The page sent as "p" in the last request. It starts at 1 and is kept in step with the list
     * by the success and failure branches of getShopOrderList.
     */
    private int mPage = 1;
    /**
     * Sent as the "status" filter, and stays 0 when the fragment is created without arguments.
     */
    private int orderType;
    public OrderAdapter adapter;
    /**
     * The hosting activity, also passed as the context of the request dialogs.
     */
    public ShopOrderActivity activity;
    private ShopOrderBean orderBean;

    /**
     * The filter travels in the arguments Bundle and is read back in onCreate.
     */
    public static OrderListFrament newInstance(int orderType) {
        OrderListFrament f = new OrderListFrament();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ShopOrderActivity, or this cast throws ClassCastException.
        activity = (ShopOrderActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
        initData();
        // The first load starts through the list's own refresh, which calls onRefresh, so the
        // listener from initEvent must already be set.
        bindingView.recyclerview.refresh();
    }

    @Override
    public void initView() {
        adapter = new OrderAdapter();
        adapter.setOrderItemListener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty view is also the retry target: initEvent makes a tap on it start a refresh.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        bindingView.recyclerview.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingView.recyclerview.refresh();
            }
        });
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getShopOrderList();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, and lowered again on failure so the same page is
                // asked for next time.
                mPage++;
                getShopOrderList();
            }
        });
    }

    // ThreadMode.MAIN 表示在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MessageEvent messageEvent) {
        // Only logs the name of the delivering thread, at error level.
        Log.e("PostThread", Thread.currentThread().getName());
        bindingView.recyclerview.refresh();
    }

    protected void getShopOrderList() {
        OkGo.post("https://www.shop.example/apis//Order/getOrderList")
                .params("status", orderType)
                .params("p", mPage)//page
                .execute(new DialogCallback<BaseBean<ShopOrderBean>>(activity, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<ShopOrderBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            orderBean = bean.getResults();
                            // Page 1 replaces the list, and later pages are appended.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(orderBean.getDataset());
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                adapter.addAll(orderBean.getDataset());
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // Load-more stays enabled only while pages remain: page_now 2 of
                            // page_count 3 keeps it on, while page 3 of 3 turns it off.
                            if (orderBean.getPageInfo().getPage_now() < orderBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                // Rolls back the increment from onLoadMore. For example, going
                                // from page 2 to 3 fails, mPage returns to 2, and the next scroll
                                // asks for page 3 again.
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }
                        // Runs after both the success and the server-error branch.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Network failures end the spinner and roll back the page exactly as a
                        // server error does.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void deleteOrder(final String orderGroupId) {
        OkGo.post("https://www.shop.example/apis//Order/deleteUserOrder")
                .params("order_group_id", orderGroupId)
                .execute(new DialogCallback<BaseBean>(activity, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            ToastUtils.showShortToast("订单取消成功!");
                            bindingView.recyclerview.refresh();
                        } else {
                            showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("订单取消失败，请检查网络！");
                    }
                });
    }

    @Override
    public void confirmReceiving(String orderGoodsId) {
        // Success reloads the list from page 1 through refresh, so the changed order appears with
        // its new state.
        OkGo.post("https://www.shop.example/apis//Order/iGetIt")
                .params("order_goods_id", orderGoodsId)
                .execute(new DialogCallback<BaseBean>(activity, "确认收货...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            ToastUtils.showShortToast("确认成功!");
                            bindingView.recyclerview.refresh();
                        } else {
                            showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("订单确认收货失败，请检查网络！");
                    }
                });
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recyclerview;
    }
}
