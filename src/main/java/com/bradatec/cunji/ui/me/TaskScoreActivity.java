/*
 * Shows the user's task-points history as a paged list under a header holding the points total
 * from the cached user info. Paging is driven by mPage: initData and pull-to-refresh load page 1,
 * and load-more moves to the next page before calling getTaskScore. That method posts the page
 * number and, when the response arrives, either replaces the list or appends to it, then tells the
 * list whether more pages remain. On a failed load-more it steps mPage back, so the next load-more
 * asks for the same page again.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.TaskScoreAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.TaskScoreBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityTaskScoreBinding;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class TaskScoreActivity extends BaseActivity<ActivityTaskScoreBinding> {

    /**
     * Holds only the most recent response; each successful page replaces it, while the adapter
     * keeps all rows loaded so far.
     */
    private TaskScoreBean taskScoreBean;
    private TaskScoreAdapter adapter;
    /**
     * Current page number, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int mPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_score);
        // initView must run before initData because the network callback writes into the adapter
        // created there.
        initView();
        initEvent();
        initData();

    }




    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("任务积分");
        adapter = new TaskScoreAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout takes the list's place whenever the adapter holds no rows, including
        // after page 1 comes back empty.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the success handler clears the old rows
                // rather than appending.
                mPage = 1;
                getTaskScore();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the callback can tell a load-more (mPage above
                // 1) from a refresh.
                mPage++;
                getTaskScore();
            }
        });

        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        mPage = 1;
        getTaskScore();

        // The points total is read from the user info cached as JSON in shared preferences, not
        // from the list response, so it reflects whatever was last stored; if nothing parses, the
        // text is left unchanged.
        UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        if (userInfoBean != null) {
            bindingView.tvGoodInfoCart.setText(userInfoBean.getMission_points() + "");
        }
    }

    protected void getTaskScore() {
        // Sends the page as "p" and a fixed "type" of 1; the callback's mPage checks read the
        // field at response time.
        OkGo.post("http://www.app-server.example/apis//Points/getMyPointsList")
                .params("p", mPage)
                .params("type", 1)
                .execute(new DialogCallback<BaseBean<TaskScoreBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<TaskScoreBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            taskScoreBean = bean.getResults();
                            // Page 1 swaps the whole list and ends the refresh spinner; later
                            // pages append and end the load-more footer instead.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(taskScoreBean.getDataset());
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                adapter.addAll(taskScoreBean.getDataset());
                                bindingView.recyclerview.loadMoreComplete();
                            }

                            // More pages exist while page_now is below page_count: page_now 2 of 3
                            // keeps load-more on, while 3 of 3 turns it off.
                            if (taskScoreBean.getPageInfo().getPage_now() < taskScoreBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                // Undoes the increment from onLoadMore so a failed page is
                                // requested again rather than skipped; for example, a failed page
                                // 3 resets mPage to 2, and the next load-more asks for 3 again.
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }
                        // Runs on both branches, so the list redraws after an error as well as
                        // after new rows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Same spinner and page rollback as the server-error branch, here after a
                        // transport failure.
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
    public void onDestroy() {
        super.onDestroy();

    }
}
