/*
 * Shows a shop's customers as a paged list, with the total customer count above it, fetched one
 * page at a time from the getShopCustomer endpoint. onCreate sets up the adapter, empty view and
 * listeners, then requests page 1. Pull-to-refresh sets mPage to 1 and load-more increments it
 * before each request, and the response callback reads mPage to choose between replacing and
 * appending rows and to choose the matching completion call. A failed load-more moves mPage back,
 * and the response's page info decides whether load-more stays enabled.
 */
package com.bradatec.cunji.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.ManagerCustomAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.CustomBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityManagerCustomerBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 客户管理
 */

public class ManagerCustomActivity extends BaseActivity<ActivityManagerCustomerBinding> {
    /**
     * Page number sent as the "p" parameter; it is shared between the loading listener, which
     * changes it before each request, and the callbacks, which read it and undo a failed
     * increment.
     */
    private int mPage = 1;
    private ManagerCustomAdapter adapter;
    /**
     * Payload of the most recent successful response, replaced on every success.
     */
    private CustomBean customBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_customer);
        initView();
        initEvent();
        initData();
        // Initial fetch of page 1; it runs after initView so the adapter and list exist when the
        // callback fills them.
        getShopCustomer();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new ManagerCustomAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }


    @Override
    public void initEvent() {
        // Tapping the empty placeholder asks the list to refresh, giving the user a retry from an
        // empty screen.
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
                getShopCustomer();
            }

            @Override
            public void onLoadMore() {
                // The increment comes before the request so the callback sees the page actually
                // asked for.
                mPage++;
                getShopCustomer();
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
     * 获取客户列表
     */
    protected void getShopCustomer() {
        PostRequest postRequest = OkGo.post("https://www.shop.example/apis//Shop/getShopCustomer")
                .params("p", mPage);
        postRequest.execute(new DialogCallback<BaseBean<CustomBean>>(ManagerCustomActivity.this,"正在获取...") {
            @Override
            public void onSuccess(BaseBean<CustomBean> customBeanBaseBean, Call call, Response response) {
                // A server-side failure also arrives here, flagged by isSuccess, and is handled in
                // the else branch.
                if (customBeanBaseBean.isSuccess()) {
                    customBean = customBeanBaseBean.getResults();
                    bindingView.tvTotalCustom.setText(customBean.getCustomer_number()+"人");
                    // Page 1 replaces the list, so a refresh never duplicates rows; any later page
                    // is appended to what is already shown.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(customBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(customBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // Example: page_now 2 of page_count 3 keeps load-more enabled; page_now 3 of 3
                    // sets no-more so scrolling stops requesting pages.
                    if (customBean.getPageInfo().getPage_now() < customBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(customBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Undo the load-more increment: failing on page 3 leaves mPage at 2, so
                        // the next load-more asks for page 3 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Runs after either branch, so the list redraws for a success or a rejected
                // response alike.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport or parsing failures land here; the list is unwound the same way as for
                // a server error.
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
