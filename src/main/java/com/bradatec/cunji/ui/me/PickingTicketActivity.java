/*
 * Lists the user's picking-ticket records in a paged pull-to-refresh list, with the ticket balance
 * read from the user info cached in shared preferences. mPage is the shared cursor: refresh resets
 * it to 1, and load-more increments it before getPickingTicketRecord posts it as parameter p. The
 * callback replaces the list on page 1 and appends otherwise, ends whichever loading animation was
 * running, and turns load-more off once the server's current page reaches its page count. On a
 * failed load-more the increment is undone, so the next attempt asks for the same page.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.PickTicketRecordAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.PickingTicketRecordBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityPickingTicketBinding;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class PickingTicketActivity extends BaseActivity<ActivityPickingTicketBinding> {

    private PickTicketRecordAdapter adapter;
    private PickingTicketRecordBean pickingTicketRecordBean;
    /**
     * 1-based page number sent to the server; it is changed only by the loading listener and
     * rolled back when a load-more fails.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_ticket);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setLineIsVisible(View.GONE);
        adapter = new PickTicketRecordAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The list shows the included empty layout while the adapter has no rows.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getPickingTicketRecord();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the callback can tell load-more (mPage above
                // 1) from refresh by this value alone.
                mPage++;
                getPickingTicketRecord();
            }
        });
        bindingView.rlTitleBar
                .setAction(new CustomTitlebar.TitleBarOnClickListener() {

                    @Override
                    public void performAction(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Parses the user info JSON stored under SP_USERINFO, so the balance shown is whatever was
        // saved there, not a value fetched by this screen.
        UserInfoBean userInfoBean = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        bindingView.tvPickingTicket.setText(userInfoBean.getPicking_ticket());
        getPickingTicketRecord();
    }

    protected void getPickingTicketRecord() {
        OkGo.<BaseBean<PickingTicketRecordBean>>post("http://www.app.example/apis//PickingTicket/getPickingTicketRecord")
                .params("p",mPage)
                .execute(new DialogCallback<BaseBean<PickingTicketRecordBean>>(PickingTicketActivity.this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<PickingTicketRecordBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            pickingTicketRecordBean = baseBean.getResults();
                            // Page 1 means a first load or a refresh, so the existing rows are
                            // cleared before the new dataset is added.
                            if(mPage ==1){
                                adapter.clear();
                                adapter.addAll(pickingTicketRecordBean.getDataset());
                                bindingView.recyclerview.refreshComplete();
                            }else{
                                adapter.addAll(pickingTicketRecordBean.getDataset());
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // For example, page_now 2 with page_count 3 keeps load-more on, while
                            // 3 of 3 sets noMore so the footer stops requesting.
                            if (pickingTicketRecordBean.getPageInfo().getPage_now() < pickingTicketRecordBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                // Undoes the increment from onLoadMore so a retry asks for the
                                // same page; a failed request for page 3 leaves mPage at 2.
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
                    }
                });
    }
}
