/*
 * Loads one paged list of income or expense records and shows it in a pull-to-refresh list. The
 * type set by newInstance chooses which kind is loaded, and mPage tracks the page to request. A
 * refresh resets mPage to 1 and replaces the items, while a load-more increments it and appends.
 * On a reply, geEarnList either fills the adapter and records whether more pages remain, or steps
 * mPage back so a failed load-more asks for the same page next time.
 */
package com.bradatec.cunji.ui.me.income;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.TotalIncomeListAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.EarnLiseBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  收支明细Frament
 */

public class IncomeFrament extends BaseFragment<FragmentRecyclerviewBinding> {
    private static final String TAG = IncomeFrament.class.getSimpleName();
    public IncomeDetailActivity activity;
    /**
     * Read back from the arguments in onCreate; it stays 0 when no arguments were set.
     */
    private int type;           // 1收益明细，2,支出明细

    /**
     * 1-based page number sent as the p parameter. It is changed before each request and
     * decremented again when a load-more fails.
     */
    private int mPage = 1;
    private EarnLiseBean earnLiseBean;
    private TotalIncomeListAdapter adapter;

    /**
     * Keeps type in the argument Bundle, so it is restored when the system recreates the fragment.
     */
    public static IncomeFrament newInstance(int type) {
        IncomeFrament fragment = new IncomeFrament();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment must be hosted by IncomeDetailActivity; that reference is
        // later passed to the loading-dialog callback of each request.
        activity = (IncomeDetailActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are built before listeners are attached, and refresh() comes last so the first
        // load goes through the onRefresh listener with mPage at 1.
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
        adapter = new TotalIncomeListAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);
        // Shown by the list while the adapter holds no items; initEvent makes a tap on it start a
        // new refresh.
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
                mPage = 1;
                geEarnList();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                geEarnList();
            }
        });
    }

    /**
     * 收益明细/支出明细接口
     */
    protected void geEarnList() {

        PostRequest request = OkGo.<BaseBean<EarnLiseBean>>post("https://www.mall.example/apis//Account/getUserIncomeExpensesList")
                .params("p", mPage)
                .params("type", type);

        request.execute(new DialogCallback<BaseBean<EarnLiseBean>>(activity, "正在加载...") {
            @Override
            public void onSuccess(BaseBean<EarnLiseBean> earnLiseBeanBaseBean, Call call, Response response) {
                if (earnLiseBeanBaseBean.isSuccess()) {
                    earnLiseBean = earnLiseBeanBaseBean.getResults();
                    // Page 1 replaces the current items and later pages are appended.
                    // refreshComplete and loadMoreComplete each end the indicator that started
                    // this request.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(earnLiseBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(earnLiseBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // For example, page_now 2 of page_count 3 keeps load-more enabled, while page
                    // 3 of 3 sets no-more so scrolling to the end stops sending requests.
                    if (earnLiseBean.getPageInfo().getPage_now() < earnLiseBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(earnLiseBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Undoes the increment made in onLoadMore. For example, a failed request
                        // for page 3 leaves mPage at 2, so the next load-more asks for page 3
                        // again.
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
