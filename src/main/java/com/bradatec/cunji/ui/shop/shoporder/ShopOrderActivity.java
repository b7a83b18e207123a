/*
 * Shows the user's shop orders in four swipeable tabs (all, awaiting payment, awaiting shipment,
 * awaiting receipt), each backed by an OrderListFrament built with one ORDER_TYPE constant.
 * onCreate reads the starting tab from the "position" extra and must call initData before
 * initView, because the adapter created there reads fragmentList. The payment screen opens this
 * activity after a successful payment.
 */
package com.bradatec.cunji.ui.shop.shoporder;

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

public class ShopOrderActivity extends BaseActivity<ActivityOrderListBinding> {
    /**
     * Each constant is both the list type passed to its fragment and its tab index, because
     * initData adds the fragments in order 0 to 3, matching orderNames.
     */
    public final static int ORDER_TYPE_ALL = 0;
    public final static int ORDER_TYPE_UNPAY = 1;//待支付
    public final static int ORDER_TYPE_UNSEND = 2;//待发货
    public final static int ORDER_TYPE_UNRECV = 3;//待收货


    private List<OrderListFrament> fragmentList;
    /**
     * The tab titles are indexed by page position, so the array must keep the same length and
     * order as fragmentList.
     */
    private String[] orderNames = {"全部", "待支付", "待发货", "待收货"};
    private int defaultPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_list);

        // Defaults to 0, the "all" tab; for example, a position extra of 1 opens the
        // awaiting-payment tab.
        if (getIntent() != null) defaultPosition = getIntent().getIntExtra("position", 0);
        initData();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        bindingView.viewPager.setAdapter(adapter);

        // The tab strip takes its titles from the adapter's getPageTitle.
        bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);
        // With four pages, a limit of 4 keeps every tab's fragment alive while the user switches
        // between them.
        bindingView.viewPager.setOffscreenPageLimit(4);
        bindingView.viewPager.setCurrentItem(defaultPosition);
    }

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(OrderListFrament.newInstance(ORDER_TYPE_ALL));
        fragmentList.add(OrderListFrament.newInstance(ORDER_TYPE_UNPAY));
        fragmentList.add(OrderListFrament.newInstance(ORDER_TYPE_UNSEND));
        fragmentList.add(OrderListFrament.newInstance(ORDER_TYPE_UNRECV));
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
    }

    /**
     * Serves the fragments prebuilt in initData, returning the same instance for a position each
     * time it is asked.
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
