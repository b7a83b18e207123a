/*
 * Shows the income and expense detail screen as two swipeable tabs, each an IncomeFrament that
 * loads one kind of record. onCreate sets the layout, then calls initData before initView. That
 * order matters because the pager adapter reads fragmentList as soon as it is attached. The tab
 * strip takes its titles from orderNames by the same index as fragmentList, so position 0 is
 * income and position 1 is expenses.
 */
package com.bradatec.cunji.ui.me.income;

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

/**
 * 收支明细
 */

public class IncomeDetailActivity extends BaseActivity<ActivityOrderListBinding> {
    /**
     * Each value is passed to one fragment as its type argument, and the fragment sends it to the
     * server as the type parameter of its list request.
     */
    public final static int ORDER_STATUS_INCOME = 1;   // 收入
    public final static int ORDER_STATUS_PAY = 2;      // 支出

    /**
     * Tab titles, indexed in step with fragmentList; getPageTitle reads this array by pager
     * position.
     */
    private String[] orderNames = new String[]{"收入", "支出"};
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        initData();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("收支明细");

        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        bindingView.viewPager.setAdapter(mAdapter);
        bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive once created, so switching
        // tabs does not rebuild the other list and fetch it again.
        bindingView.viewPager.setOffscreenPageLimit(2);
        bindingView.viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        // Must be filled before initView runs, because the adapter created there reads this list
        // for its count and its pages.
        fragmentList = new ArrayList<>();
        // type=1收入，type=2支出
        fragmentList.add(IncomeFrament.newInstance(ORDER_STATUS_INCOME));
        fragmentList.add(IncomeFrament.newInstance(ORDER_STATUS_PAY));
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

    /**
     * Serves the prebuilt fragments from fragmentList. getItem returns those same instances rather
     * than creating new ones, and the page count is the list size.
     */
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
