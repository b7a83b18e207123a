/*
 * Loads the home page's category list from the server and turns it into a tabbed pager with one
 * HomeFragment per category. The request starts in onActivityCreated; on success the result is
 * stored in homePageBean and initData builds the pages, so nothing shows until it returns. The
 * search box sends its keyword on the event bus as a MessageEvent and switches to the first tab,
 * and clearing the box sends the empty text the same way. Title-bar buttons open the message and
 * shopping cart screens. The host activity must be a MainActivity, since onAttach casts to it.
 */
package com.bradatec.cunji.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.HomePageBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentHomePageCategoryBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.me.MessageActivity;
import com.bradatec.cunji.ui.me.shopingcart.ShoppingCartActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.KeyboardUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HomeCategoryFragment extends BaseFragment<FragmentHomePageCategoryBinding> {
    private HomePageBean homePageBean;
    private List<Fragment> fragmentList;
    private String searchKeyWork;
    private String[] cagetoryNames = null;
    public NoScrollViewPager viewPager;
    /**
     * Set in onAttach and used as the context for the keyboard, screen launches and the request
     * dialog.
     */
    private MainActivity activity;

    @Override
    public int setContent() {
        return R.layout.fragment_home_page_category;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are set before the request, so the search box works even before the categories
        // arrive.
        initEvent();
        getHomePage();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
        bindingView.includeSearchTitle.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action sends the keyword; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyWork = textView.getText().toString();
                    KeyboardUtils.hideSoftInput(activity);
                    bindingView.viewPager.setCurrentItem(0);
                    EventBus.getDefault().post(new MessageEvent(searchKeyWork));
                }
                // Returning false leaves the keyboard to handle the action as it normally would.
                return false;
            }
        });
        bindingView.includeSearchTitle.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.equals(null)) {
                    // Only an empty box sends an event here, so deleting the whole keyword posts
                    // an empty MessageEvent and jumps to the first tab, while typing sends nothing
                    // until search is pressed.
                    if (s.toString().length() == 0) {
                        searchKeyWork = s.toString();
                        bindingView.viewPager.setCurrentItem(0);
                        EventBus.getDefault().post(new MessageEvent(searchKeyWork));
                        KeyboardUtils.hideSoftInput(activity);
                    }
                }
            }
        });

        bindingView.includeSearchTitle.titleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivity.gotoActiviy(activity, MessageActivity.class);
            }
        });
        bindingView.includeSearchTitle.titleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivity.gotoActiviy(activity, ShoppingCartActivity.class);
            }
        });
    }

    /**
     * Builds the pages from homePageBean; before the request succeeds it is null and only an empty
     * fragment list is made.
     */
    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        if (homePageBean != null) {
            // Names are kept in a parallel array so tab i shows the name of the fragment at index
            // i.
            cagetoryNames = new String[homePageBean.getCate_list().size()];
            int i = 0;
            for (HomePageBean.CateListBean cateListBean : homePageBean.getCate_list()) {
                fragmentList.add(HomeFragment.newInstance(cateListBean.getId(),cateListBean.getName()));
                cagetoryNames[i] = cateListBean.getName();
                i++;
            }
            MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
            bindingView.viewPager.setAdapter(myAdapter);
            bindingView.slidingTabLayout.setViewPager(bindingView.viewPager);
            // The limit equals the category count, so every category page stays loaded once made
            // instead of being destroyed when off screen.
            bindingView.viewPager.setOffscreenPageLimit(homePageBean.getCate_list().size());
            bindingView.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves the pages and tab titles straight from fragmentList and cagetoryNames, which initData
     * fills before this adapter is set.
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

            return cagetoryNames[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Fetches the category list; a server error or failed request shows a toast and leaves the
     * pager empty.
     */
    protected void getHomePage() {
        OkGo.<BaseBean<HomePageBean>> post("http://www.shop.example/apis//HomePage/getHomePage")
                .execute(new DialogCallback<BaseBean<HomePageBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<HomePageBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            homePageBean = baseBean.getResults();
                            // The pager is built only here, after a successful response has filled
                            // homePageBean.
                            initData();
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }
}
