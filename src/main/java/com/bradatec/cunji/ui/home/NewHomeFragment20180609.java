/*
 * Builds a shop home screen: a header with an image banner and two category tiles, above a list
 * that the pull-to-refresh RecyclerView fills in pages. Once the activity exists, getHomePage
 * fetches the home layout, stores it in homePageBean and renders it through initData, then calls
 * getRecommandGoods for page 1. Pull-to-refresh resets mPage to 1 and repeats that chain, while
 * load-more raises mPage and fetches only recommendations. Banner and tile clicks read
 * homePageBean to pick the detail, web or category screen to open.
 */
package com.bradatec.cunji.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomePageRecommandSkuAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.NewHomePageBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentHomepageRecyclerviewBinding;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewHomeFragment20180609 extends BaseFragment<FragmentHomepageRecyclerviewBinding> implements OnBannerClickListener {
    /**
     * The host activity, cast once on attach, is used as the context for dialogs and for starting
     * other screens.
     */
    private MainActivity activity;
    private Banner viewBanner;
    private ImageView ivLeftCategory, ivRightCategory;
    /**
     * The one-based recommendation page last requested; a failed load-more rolls it back so the
     * same page is asked for again.
     */
    private int mPage = 1;
    private String searchKeyWork;

    /**
     * The last successful home-page result; initData, the click handlers and the page-1 rebuild
     * all read it.
     */
    private NewHomePageBean homePageBean;

    private HomePageRecommandSkuAdapter adapter;
    private RecommandGoodsBean recommandGoodsBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if any activity other than MainActivity hosts this
        // fragment.
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must exist before getHomePage runs, because its callbacks write into the
        // RecyclerView and the header views.
        initView();
        initEvent();
        getHomePage();
    }

    @Override
    public void initView() {
        // Passing the content root with attachToRoot false lets the header get layout params
        // without being attached there, so the RecyclerView can take it as a header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.headview_home_page_new, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        bindingView.recyclerview.addHeaderView(view);
        viewBanner = view.findViewById(R.id.banner);
        ivLeftCategory = view.findViewById(R.id.iv_left_category);
        ivRightCategory = view.findViewById(R.id.iv_right_category);

        adapter = new HomePageRecommandSkuAdapter();
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(), 2);
        // Every position returns the full span count, so each item fills both columns and the grid
        // shows one item per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return gridLayoutManager.getSpanCount();
            }
        });
        bindingView.recyclerview.setLayoutManager(gridLayoutManager);
        bindingView.recyclerview.addItemDecoration(new SpacesItemDecoration(2));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole screen, and getHomePage then requests recommendation
                // page 1 itself.
                mPage = 1;
                getHomePage();
            }

            @Override
            public void onLoadMore() {
                // Only the recommendation request runs here; getRecommandGoods lowers mPage again
                // if it fails.
                ++mPage;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Before the first successful response this does nothing.
        if (homePageBean != null) {
            List<String> images = new ArrayList<>();
            // The banner receives one image URL per top slide, in list order, so banner positions
            // match slide indexes.
            for (NewHomePageBean.TopSlideListBean topSlideListBean : homePageBean.getTop_slide_list()) {
                images.add(topSlideListBean.getPic_m_url());
            }
            viewBanner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            viewBanner.setImages(images)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerClickListener(NewHomeFragment20180609.this)
                    .start();


            List<NewHomePageBean.CenterBlockListBean> centerList = homePageBean.getCenter_block_list();
            // Both tiles need two center blocks; with fewer, they keep no image and no click
            // listener, which also protects the index 0 and 1 reads in the listener.
            if (centerList != null && centerList.size() > 1) {
                ImageLoaderUtil.getInstance().loadImage(centerList.get(0).getPic_m_url(), ivLeftCategory);
                ImageLoaderUtil.getInstance().loadImage(centerList.get(1).getPic_m_url(), ivRightCategory);
                ivLeftCategory.setOnClickListener(listener);
                ivRightCategory.setOnClickListener(listener);
            }

            // The list starts with the bottom blocks alone, and the page-1 recommendation response
            // later rebuilds it.
            adapter.clear();
            adapter.addAll(homePageBean.getBottom_block_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_homepage_recyclerview;
    }

    @Override
    public void OnBannerClick(int position) {
        // The received position is treated as one-based, so position 1 opens slide 0. A slide with
        // any aim type other than 1 or 2 does nothing.
        NewHomePageBean.TopSlideListBean topSlideListBean = homePageBean.getTop_slide_list().get(position-1);
        // 1 商品详情 2 H5
        if (topSlideListBean.getAim_type() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", topSlideListBean.getAim_id());
            GotoActivity.gotoActiviy(activity, ProductDetailActivity.class, bundle);
        } else if (topSlideListBean.getAim_type() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("mTitle", topSlideListBean.getName());
            bundle.putString("mUrl", topSlideListBean.getM_url());
            GotoActivity.gotoActiviy(activity, WebViewActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void getHomePage() {
        OkGo.post("http://www.shop.example/apis//HomePage/getHomePage").execute(new DialogCallback<BaseBean<NewHomePageBean>>(activity, null) {

            @Override
            public void onSuccess(BaseBean<NewHomePageBean> bean, Call call, Response response) {
                // The refresh indicator is stopped first, whether the server reports success or
                // not.
                bindingView.recyclerview.refreshComplete();
                if (bean.isSuccess()) {
                    homePageBean = bean.getResults();
                    initData();
                    // Recommendations are fetched only after homePageBean is set, because the
                    // page-1 branch of getRecommandGoods reads its bottom blocks.
                    getRecommandGoods();
                } else {
                    ToastUtils.showShortToast(bean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
                bindingView.recyclerview.refreshComplete();
            }

        });
    }

    /**
     * Requests one page of recommended goods for block type 11, using the current mPage.
     */
    protected void getRecommandGoods() {
        OkGo.post("http://www.shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("block_type","11")
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(getActivity(), null, false) {

                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> bean, Call call, Response response) {
                        bindingView.recyclerview.refreshComplete();
                        if (bean.isSuccess()) {
                            recommandGoodsBean = bean.getResults();
                            // Page 1 rebuilds the whole list: bottom blocks, then a blank
                            // GoodsDetailBean, then the goods. Later pages append their goods to
                            // the end.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(homePageBean.getBottom_block_list());
                                adapter.add(new GoodsDetailBean());
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                            } else {
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();
                            }

                            // For example, page_now 2 of page_count 3 leaves load-more enabled,
                            // while page 3 of 3 turns it off.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                            // On a server-side failure during load-more, the page number is rolled
                            // back so the next scroll asks for the same page.
                            if (mPage != 1) {
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }
                        // The adapter is notified on both success and failure, so the list always
                        // redraws after a response.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Page 1 is loaded as part of a refresh, so the refresh indicator is
                        // stopped and mPage stays at 1.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }

                });
    }

    /**
     * Handles taps on the two category tiles, sending the matching center block's block type and
     * name to the category list. PerfectClickListener routes each tap through onNoDoubleClick.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left_category:
                    Bundle bundle = new Bundle();
                    // Appending an empty string turns the block type into text, because the extra
                    // is stored with putString.
                    bundle.putString("block_type",homePageBean.getCenter_block_list().get(0).getBlock_type()+"");
                    bundle.putString("category_name",homePageBean.getCenter_block_list().get(0).getName());
                    GotoActivity.gotoActiviy(activity,CategoryListActivity.class,bundle);
                    break;
                case R.id.iv_right_category:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("block_type",homePageBean.getCenter_block_list().get(1).getBlock_type()+"");
                    bundle1.putString("category_name",homePageBean.getCenter_block_list().get(1).getName());
                    GotoActivity.gotoActiviy(activity,CategoryListActivity.class,bundle1);
                    break;
            }
        }
    };

}
