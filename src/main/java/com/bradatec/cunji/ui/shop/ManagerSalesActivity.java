/*
 * Shows a shop's sales report as a paged list, with the payload's goods_amount shown in the header
 * view, fetched one page at a time from the getShopSaleList endpoint. onCreate builds the adapter,
 * empty view and listeners, then loads page 1. The loading listener sets or advances mPage before
 * each request, and the callback uses that value to either rebuild or extend the list and to end
 * the matching refresh or load-more state. Failed load-mores step mPage back, and page_now against
 * page_count controls the no-more footer.
 */
package com.bradatec.cunji.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.ManagerSalesAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.SalesBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityManagerSalesBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 销售报表
 */

public class ManagerSalesActivity extends BaseActivity<ActivityManagerSalesBinding> {
    /**
     * Current page for the "p" parameter; reset to 1 on refresh, advanced on load-more, stepped
     * back when a load-more fails.
     */
    private int mPage = 1;
    /**
     * Last successfully received report page, overwritten on each success.
     */
    private SalesBean salesBean;
    private ManagerSalesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_sales);
        initView();
        initEvent();
        initData();
        // First request for page 1, placed after initView because the callback writes into the
        // adapter and list it creates.
        getShopSalesList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new ManagerSalesAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);

    }

    @Override
    public void initEvent() {
        // A tap on the empty layout restarts loading through the list's refresh, acting as a
        // retry.
        bindingView.recyclerview.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.recyclerview.refresh();
            }
        });
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getShopSalesList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the call so the request and its callback both use the new page
                // number.
                mPage++;
                getShopSalesList();
            }
        });
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.iv_right:

                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取销售报表
     */
    protected void getShopSalesList() {
        PostRequest postRequest = OkGo.post("https://www.shop.example/apis//Shop/getShopSaleList")
                .params("p", mPage);
        postRequest.execute(new DialogCallback<BaseBean<SalesBean>>(ManagerSalesActivity.this,"正在获取...") {
            @Override
            public void onSuccess(BaseBean<SalesBean> salesBeanBaseBean, Call call, Response response) {
                // Rejected requests reach onSuccess too; isSuccess separates them from real data.
                if (salesBeanBaseBean.isSuccess()) {
                    salesBean = salesBeanBaseBean.getResults();
                    bindingView.tvGoodInfoCart.setText(salesBean.getGoods_amount());
                    // On page 1 old rows are cleared first so refreshing does not stack copies;
                    // later pages extend the list.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(salesBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(salesBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // Example: page_now 1 of page_count 1 disables further load-more at once; 1 of
                    // 4 leaves it on.
                    if (salesBean.getPageInfo().getPage_now() < salesBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(salesBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Step back so a retried load-more repeats the same page: failing on page
                        // 2 returns mPage to 1, next load-more requests 2 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Called whether the response was accepted or rejected, redrawing the list either
                // way.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or parse errors follow the same unwinding as a rejected response.
                super.onError(call, response, e);
                showShortToast("获取数据失败");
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
