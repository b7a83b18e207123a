/*
 * Hosts three tabs of shared orders (all, unpaid and unshipped), each a ShareOrderListFrament
 * given one status code. An optional "position" intent extra picks the tab shown first; without it
 * the pager opens on tab 0. initData fills fragmentList before initView attaches the adapter,
 * which serves those fixed instances and titles them from orderNames by the same index.
 */
package com.bradatec.cunji.ui.me.shareorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.databinding.ActivityOrderListBinding;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderActivity extends BaseActivity<ActivityOrderListBinding> {

    private String[] orderNames = new String[]{"全部", "未付款订单", "未发货订单"};
    private List<Fragment> fragmentList;
    /**
     * Tab indexes line up with the status codes below, so position 1 opens the unpaid list.
     */
    private int defaultPosition = 0;            // 默认哪个页面：0-全部订单，1-未付款，2-未发货
    /**
     * Each code is given to one list fragment, which sends it to the server as the status filter.
     */
    public final static int ORDER_STATUS_ALL = 0;
    public final static int ORDER_STATUS_UNPAY = 1;
    public final static int ORDER_STATUS_UNSEND = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        if (getIntent() != null) {
            // getIntExtra falls back to the current value, 0, when the extra is absent.
            defaultPosition = getIntent().getIntExtra("position", defaultPosition);
        }
        initData();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("待收益订单");
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        bindingView.viewPager.setAdapter(mAdapter);
        bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);
        // With three pages, this keeps all of them alive once created, so switching tabs does not
        // rebuild and refetch a list.
        bindingView.viewPager.setOffscreenPageLimit(3);
        // Applied after the adapter is set so that the index refers to an existing page.
        bindingView.viewPager.setCurrentItem(defaultPosition);
    }

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(ShareOrderListFrament.newInstance(ORDER_STATUS_ALL));      // 全部
        fragmentList.add(ShareOrderListFrament.newInstance(ORDER_STATUS_UNPAY));    // 未付款
        fragmentList.add(ShareOrderListFrament.newInstance(ORDER_STATUS_UNSEND));   // 未发货
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        });
    }

    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderNames[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
