/*
 * Shows a money detail list under a title bar whose left button closes the screen. The rows come
 * from initData, which runs after initEvent and adds one newly built BaseBean six times. The list
 * therefore shows six rows backed by the same object, and no network request is made.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.MoneyDetailAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class MoneyDetailActivity extends BaseActivity<ActivityRecyclerviewBinding> {
    private MoneyDetailAdapter adapter;
    private int mPage;
    private BaseBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("明细");
        adapter = new MoneyDetailAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        //下拉加载事件监听
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.tv_right:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // A single instance is added six times, so any change to it would show in all six rows.
        BaseBean bean = new BaseBean();
        adapter.add(bean);
        adapter.add(bean);
        adapter.add(bean);
        adapter.add(bean);
        adapter.add(bean);
        adapter.add(bean);
        // Redraws the list once, after all the adds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
