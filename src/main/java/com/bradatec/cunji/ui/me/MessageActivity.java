/*
 * Shows the user's messages as a paged list that loads when the screen opens. onCreate calls
 * refresh, whose listener resets mPage to 1 and calls getMessage. Scrolling to the end increments
 * mPage and calls getMessage again. Each reply replaces the rows on page 1 or appends them
 * otherwise, and the server's page info turns further loading on or off.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.MessageAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.MessageBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class MessageActivity extends BaseActivity<ActivityRecyclerviewBinding> {
    private MessageAdapter adapter;
    /**
     * One-based number of the page last requested. It is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int mPage = 1;
    private MessageBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        initView();
        initData();
        initEvent();
        // Fires the loading listener's onRefresh, so the first page is fetched through the
        // listener that initEvent has already set.
        bindingView.recyclerview.refresh();
    }

    @Override

    public void initView() {
        bindingView.rlTitleBar.setTilte("我的消息");
        adapter = new MessageAdapter();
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
        // Tapping the empty placeholder retries by running the same refresh path.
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
                getMessage();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                getMessage();
            }
        });

    }

    protected void getMessage() {
        // type is always sent as 0; p carries the page number.
        PostRequest postRequest = OkGo.<BaseBean<MessageBean>>post("http://www.app-server.example/apis//Message/getMessage")
                .params("type", 0)
                .params("p", mPage);
        postRequest.execute(new DialogCallback<BaseBean<MessageBean>>(this, "正在获取...") {
            @Override
            public void onSuccess(BaseBean<MessageBean> messageBeanBaseBean, Call call, Response response) {
                if (messageBeanBaseBean.isSuccess()) {
                    messageBean = messageBeanBaseBean.getResults();
                    // Page 1 clears the old rows first, so a refresh never mixes old and new data.
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(messageBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(messageBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    // More pages remain only while page_now is below page_count. For example,
                    // page_now 2 of 3 keeps loading on, while 3 of 3 turns it off.
                    if (messageBean.getPageInfo().getPage_now() < messageBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(messageBeanBaseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Undoes the increment from onLoadMore so the next scroll asks for the
                        // same page again. A failed request for page 3 leaves mPage at 2.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Runs after both the success branch and the server-error branch.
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
