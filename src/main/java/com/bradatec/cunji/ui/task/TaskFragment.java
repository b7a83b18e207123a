/*
 * Hosts a tabbed pager of four task lists filtered by status. `initData` builds the child
 * fragments, and `initView` hands them to a pager adapter that serves them by index. The sliding
 * tab layout takes each title from `orderNames` at the same index. `onActivityCreated` runs
 * `initData` before `initView` because the adapter's `getCount` reads `fragmentList`.
 */
package com.bradatec.cunji.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.databinding.FragmentTaskBinding;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment<FragmentTaskBinding> {
    public NoScrollViewPager viewPager;
    private MainActivity activity;
    /**
     * Tab titles, parallel to `fragmentList`: `getPageTitle` returns `orderNames[position]`, so
     * both must keep the same length and order.
     */
    private String[] orderNames = {"全部", "已接受任务", "未完成任务", "完成任务"};
    private List<Fragment> fragmentList;

    public TaskFragment() {
    }

    /**
     * Status codes handed to each page as its `taskType`, which `TaskListFragment` sends as the
     * `mission_status` request parameter.
     */
    public static final int TASK_STATUS_ALL = 0;    //全部
    public static final int TASK_STATUS_ACCEPTED = 1;  //已接受任务
    public static final int TASK_STATUS_UNFINISHED = 2; //未完成任务
    public static final int TASK_STATUS_FINISH = 3; //完成任务

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a `MainActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        this.activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `initData` must run first, since the adapter created in `initView` sizes itself from
        // `fragmentList`.
        initData();
        initView();
        initEvent();
    }


    @Override
    public void initView() {
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        bindingView.viewPager.setAdapter(adapter);
        // Tabs are bound only after the adapter is set, so they can read the count and page titles
        // from it.
        bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);

        //setOffscreenPageLimit>数量可以一次性，即一打开就加载N个Fragment
        bindingView.viewPager.setOffscreenPageLimit(4);
        bindingView.viewPager.setCurrentItem(0);

    }

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(TaskListFragment.newInstance(TASK_STATUS_ALL));
        fragmentList.add(TaskListFragment.newInstance(TASK_STATUS_ACCEPTED));
        fragmentList.add(TaskListFragment.newInstance(TASK_STATUS_UNFINISHED));
        // The finished tab uses a separate fragment class, while the other three share
        // `TaskListFragment`.
        fragmentList.add(TaskFinishListFragment.newInstance(TASK_STATUS_FINISH));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int setContent() {
        return R.layout.fragment_task;
    }


    //设置Fragment的适配器
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows `fragmentList`, so adding a fragment there also needs a
            // matching title in `orderNames`.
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
