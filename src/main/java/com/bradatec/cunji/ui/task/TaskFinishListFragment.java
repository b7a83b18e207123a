/*
 * Lists tasks filtered by the status passed to newInstance, paged through an XRecyclerView with
 * pull-to-refresh and load-more. Both gestures set mPage and call loadTaskData, which fetches that
 * page. On page 1 it replaces the adapter contents, otherwise it appends. It then sets the no-more
 * flag from the server's page info and shows the total mission points. On failure the page counter
 * is rolled back, so the next load-more retries the same page.
 */
package com.bradatec.cunji.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.TaskListAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.TaskBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentFinishTaskBinding;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class TaskFinishListFragment extends BaseFragment<FragmentFinishTaskBinding> {
    private static final String TAG = "OrderListFrament";
    private boolean mIsPrepared;
    private boolean mIsFirst = true;
    /**
     * Next page to request, counting from 1. It is incremented before each load-more and
     * decremented again if that load fails.
     */
    private int mPage = 1;
    /**
     * Sent as mission_status. It comes from the "taskType" argument and stays 0 when no arguments
     * are set.
     */
    private int taskType;
    public MainActivity activity;
    public TaskListAdapter adapter;
    private TaskBean taskBean;

    /**
     * The status is stored in the fragment arguments, so onCreate can read it back when the
     * fragment is re-created.
     */
    public static TaskFinishListFragment newInstance(int taskType) {
        TaskFinishListFragment fragment = new TaskFinishListFragment();
        Bundle arg = new Bundle();
        arg.putInt("taskType", taskType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or this cast throws ClassCastException. The activity is
        // later the context for the request's dialog callback.
        this.activity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEvent must run before refresh(), so that its LoadingListener handles the first load.
        initView();
        initEvent();
        initData();
        bindingView.recyclerview.refresh();
    }


    @Override
    public void initView() {
        adapter = new TaskListAdapter();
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
        // Tapping the empty view retries with a full refresh from page 1.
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
                loadTaskData();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadTaskData();
            }
        });

    }

    protected void loadTaskData() {
        GetRequest request = OkGo.get("http://www.backend.example/apis//Mission/getMissionList")
                .params("page", mPage)
                .params("mission_status", taskType);


        request.execute(new DialogCallback<BaseBean<TaskBean>>(activity, null) {
            @Override
            public void onSuccess(BaseBean<TaskBean> taskBeanBaseBean, Call call, Response response) {
                if (taskBeanBaseBean.isSuccess()) {
                    taskBean = taskBeanBaseBean.getResults();
                    // Page 1 clears the adapter before adding, so a refresh never duplicates rows.
                    // Each branch ends the matching indicator.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(taskBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(taskBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // For example, page_now 2 of page_count 3 leaves load-more enabled, while page
                    // 3 of 3 disables it.
                    if (taskBean.getPageInfo().getPage_now() < taskBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                    bindingView.tvTotalTaskPoint.setText(taskBean.getMission_points());
                } else {
                    ToastUtils.showShortToast(taskBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Rolls the counter back: a failed load-more from page 2 to 3 returns
                        // mPage to 2, so the next load-more asks for page 3 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
                if (mPage == 1) {
                    bindingView.recyclerview.refreshComplete();
                } else {
                    mPage--;
                    bindingView.recyclerview.loadMoreComplete();
                }
                // The error view appears only when nothing is listed, so rows from earlier pages
                // stay visible after a failed load-more.
                if (adapter.getItemCount() == 0) {
                    showError();
                }
            }
        });
    }

    @Override
    public int setContent() {
        return R.layout.fragment_finish_task;
    }
}
