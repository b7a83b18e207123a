/*
 * Loads one paged list of shared orders, filtered by a status code, into a pull-to-refresh list.
 * newInstance stores the status, onCreate reads it back, and onActivityCreated builds the list and
 * starts a refresh. getShopOrderList posts the status and page number. A refresh (page 1) replaces
 * the items, a load-more appends them, and the page info decides whether more pages are offered.
 * When a load-more fails, mPage steps back so the same page is requested next time.
 */
package com.bradatec.cunji.ui.me.shareorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.ShareOrderAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.ShareOrderBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ShareOrderListFrament extends BaseFragment<FragmentRecyclerviewBinding> {
    private static final String TAG = "OrderListFrament";
    public ShareOrderActivity activity;
    /**
     * Read back from the arguments; it stays 0, meaning all orders, when none were set.
     */
    private int orderType;                  // 0-全部, 1-未付款，2-未发货
    private boolean mIsPrepared;
    private boolean mIsFirst = true;
    /**
     * 1-based page number sent as p; it is decremented again when a load-more fails.
     */
    private int mPage = 1;
    private ShareOrderBean orderBean;
    public ShareOrderAdapter adapter;

    public static ShareOrderListFrament newInstance(int orderType) {
        ShareOrderListFrament fragment = new ShareOrderListFrament();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment must be hosted by ShareOrderActivity; that reference is
        // passed to the loading-dialog callback of each request.
        activity = (ShareOrderActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
        initData();
        // Called last so the first load goes through the onRefresh listener with mPage at 1.
        bindingView.recyclerview.refresh();
    }


    @Override
    public int setContent() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        adapter = new ShareOrderAdapter();
        // These flags tell the shared adapter which screen it is shown in; what they change is
        // decided inside ShareOrderAdapter.
        adapter.setFromUserCenter(true);
        adapter.setFromShareOrder(true);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);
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
                // A tap on the empty view restarts from page 1 through the same refresh path.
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
                mPage++;
                getShopOrderList();
            }
        });
    }

    /**
     * 获取分享的订单列表
     */
    protected void getShopOrderList() {

        PostRequest request = OkGo.<BaseBean<ShareOrderBean>>post("https://www.mall.example/apis//Shop/getOrderList")
                .params("status", orderType)
                .params("p", mPage);

        request.execute(new DialogCallback<BaseBean<ShareOrderBean>>(activity, "正在获取...") {
            @Override
            public void onSuccess(BaseBean<ShareOrderBean> orderBeanBaseBean, Call call, Response response) {
                if (orderBeanBaseBean.isSuccess()) {
                    orderBean = orderBeanBaseBean.getResults();
                    // Page 1 replaces the current items and later pages are appended. Each branch
                    // ends the indicator that started this request.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(orderBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(orderBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // For example, page_now 1 of page_count 4 keeps load-more enabled, while 4 of
                    // 4 sets no-more so scrolling to the end stops requesting.
                    if (orderBean.getPageInfo().getPage_now() < orderBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(orderBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Undoes the increment from onLoadMore. For example, a failed page 2
                        // leaves mPage at 1, so the next load-more asks for page 2 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Runs after both branches; on the failure branch the items are unchanged.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
                // Same rollback as the failure branch of onSuccess: a refresh only ends its
                // indicator, while a load-more also steps the page back.
                if (mPage == 1) {
                    bindingView.recyclerview.refreshComplete();
                } else {
                    mPage--;
                    bindingView.recyclerview.loadMoreComplete();
                }
            }
        });
    }

}
