/*
 * Shows the user's coupons as three swipeable pages under a sliding tab strip, with one
 * CouponFragment per coupon status. onCreate reads an optional "position" extra, builds the
 * fragment list in initData, and only then calls initView, because the pager adapter reads that
 * list for its page count and items. The back arrow in the title bar closes the screen.
 */
package com.bradatec.cunji.ui.me;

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
 * 我的优惠券页面
 */

public class CouponActivity extends BaseActivity<ActivityOrderListBinding> {

    /**
     * Each status code is passed to CouponFragment.newInstance and sent to the server as use_type.
     * Their values 0, 1 and 2 also match the page index of each fragment and its title in
     * orderNames.
     */
    public static final int COUPON_STATUS_UNUSER = 0;
    public static final int COUPON_STATUS_USER = 1;
    public static final int COUPON_STATUS_OVERDUE = 2;



    private List<Fragment> fragmentList;
    /**
     * Tab titles are looked up by page position, so they must stay in the same order as the
     * fragments added in initData.
     */
    private String[] orderNames = {"未使用", "已使用", "已过期"};
    private int defaultPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        if (getIntent() != null) {
            // The extra chooses the starting tab; without it the first page (status 0) opens.
            defaultPosition = getIntent().getIntExtra("position", 0);
        }
        // initData must run before initView, since MyAdapter.getCount dereferences fragmentList as
        // soon as the adapter is attached.
        initData();
        initView();
        initEvent();

    }



    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("我的优惠券");

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        //viewpager加载adapter
        bindingView.viewPager.setAdapter(adapter);
        //TabLayout 加载viewpager
        bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);
        // With three pages and a limit of 3, every fragment stays created. Swiping back therefore
        // does not rebuild a page or repeat the load it starts in onActivityCreated.
        bindingView.viewPager.setOffscreenPageLimit(3);
        bindingView.viewPager.setCurrentItem(defaultPosition);

    }

    @Override
    public void initData() {

        fragmentList = new ArrayList<>();
        fragmentList.add(CouponFragment.newInstance(COUPON_STATUS_UNUSER));
        fragmentList.add(CouponFragment.newInstance(COUPON_STATUS_USER));
        fragmentList.add(CouponFragment.newInstance(COUPON_STATUS_OVERDUE));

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
     * Returns the fragments that were built in advance, instead of creating new ones in getItem.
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
