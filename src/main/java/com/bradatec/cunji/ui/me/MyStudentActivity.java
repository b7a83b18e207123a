/*
 * Lists the user's students page by page, starting with a refresh when the screen opens. The
 * refresh listener sets mPage to 1 and calls getStudentList. Reaching the end of the list
 * increments mPage and calls getStudentList again. Each reply either replaces the rows (page 1) or
 * appends them, and the server's page info decides whether more loading is offered.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.MyStudentAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.MyStudentBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class MyStudentActivity extends BaseActivity<ActivityRecyclerviewBinding> {
    private MyStudentAdapter adapter;
    /**
     * Starts at 0, but onCreate's refresh sets it to 1 before the first request is built.
     */
    int mPage = 0;
    private MyStudentBean myStudentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        initView();
        initData();
        initEvent();
        // Starts the first load through onRefresh, which relies on the listener that initEvent has
        // already set.
        bindingView.recyclerview.refresh();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("我开发的VR");
        adapter = new MyStudentAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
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
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getStudentList();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                getStudentList();
            }
        });
    }

    protected void getStudentList() {
        PostRequest postRequest = OkGo.<BaseBean<MyStudentBean>>post("http://www.app-server.example/apis//UserCenter/getMyStudents")
                .params("p", mPage);
        postRequest.execute(new DialogCallback<BaseBean<MyStudentBean>>(this, "正在获取...") {
            @Override
            public void onSuccess(BaseBean<MyStudentBean> myStudentBeanBaseBean, Call call, Response response) {
                if (myStudentBeanBaseBean.isSuccess()) {
                    myStudentBean = myStudentBeanBaseBean.getResults();
                    // On page 1 the old rows are dropped before adding, so a pull to refresh shows
                    // only fresh data.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(myStudentBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(myStudentBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // For example, page_now 1 with page_count 4 leaves loading more on, while
                    // equal values turn it off.
                    if (myStudentBean.getPageInfo().getPage_now() < myStudentBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(myStudentBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Steps back so the failed page is requested again on the next scroll. A
                        // failed page 2 returns mPage to 1.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Runs whether the server reported success or an error, so the list redraws in
                // both cases.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
                // A failed first page only stops the refresh spinner, and mPage stays 1.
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
