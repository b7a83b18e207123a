/*
 * Shows a home screen made of a banner header above a paged list of recommended goods. Once the
 * activity is created, the view is built and a first request fetches the home data. On success
 * that data fills the banner and is handed to the list adapter; then, whether or not the server
 * reported success, a second request fetches recommended goods. The page counter mPage is shared
 * between the refresh and load-more callbacks and the goods request, which sends it as a parameter
 * and uses it to choose between replacing and appending the list. Banner taps open a product page
 * or a web page, depending on the slide's target type.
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
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomePageRecommandAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.HomePageBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentHomepageRecyclerviewBinding;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.SpacesItemDecoration;
import com.bradatec.cunji.view.snapupdowntimerview.SnapUpCountDownTimerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also serves as the banner's click listener, so banner taps arrive in OnBannerClick below.
 */
public class NewHomeFragmentCopy extends BaseFragment<FragmentHomepageRecyclerviewBinding> implements OnBannerClickListener {


    private String searchKeyWork;
    /**
     * Page number of recommended goods to request next. A value of 1 means the list is rebuilt
     * from scratch; higher values append. It is reset to 1 on pull-to-refresh and incremented
     * before each load-more request.
     */
    private int mPage = 1;

    private MainActivity activity;
    private SnapUpCountDownTimerView buyCountDownTimerView;
    private LinearLayout llXianshiqianggou;
    private LinearLayout llZiying;
    private LinearLayout llRuzhu;

    private ImageView ivXianzhibaokuan;
    private ImageView ivRiyongpin;
    private ImageView ivPinjiushiguang;
    private ImageView ivRexiaopaihang;
    private ImageView ivBimaiqingdan;
    private ImageView ivBaoyou;
    private ImageView ivFaxianhaohuo;
    private ImageView ivChihuoguanghuan;
    private ImageView ivNongziquan;
    private LinearLayout llHuafei;
    private LinearLayout llLiuliang;
    private LinearLayout llYouka;
    private LinearLayout llTmall;
    private LinearLayout llJingdong;
    private LinearLayout llTeseguan;
    private LinearLayout llYouhui;
    private LinearLayout llShitingyule;
    /**
     * Home data from the last successful home request. It is null until then, which keeps initData
     * from building the banner.
     */
    private HomePageBean  homePageBean;
    /**
     * Most recent page of recommended goods; its page info decides whether more pages can be
     * loaded.
     */
    private RecommandGoodsBean recommandGoodsBean;
    private HomePageRecommandAdapter adapter;
    private Banner banner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here. The stored reference is used for navigation and for the home
        // request's dialog callback.
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates the adapter and banner before getHomePage runs, and
        // getHomePage's callbacks use both.
        initView();
        initEvent();
        getHomePage();
    }

    @Override
    public void initView() {
        // The header is inflated against the activity's content view only to get layout parameters
        // (attachToRoot is false). It is then added to the list as a header, not to that view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_homepage_banner, (ViewGroup)getActivity().findViewById(android.R.id.content), false);
        bindingView.recyclerview.addHeaderView(headerView);

        banner = headerView.findViewById(R.id.banner);


        adapter=new HomePageRecommandAdapter();
        GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                // Returning the full span count makes every item fill the whole row, so the
                // two-column grid shows one item per row.
                return gridLayoutManager.getSpanCount();
            }
        });
        bindingView.recyclerview.setLayoutManager(gridLayoutManager);
        bindingView.recyclerview.addItemDecoration(new SpacesItemDecoration(2));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear the adapter instead of
                // appending.
                mPage = 1;
                getRecommandGoods();
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so the request asks for the next
                // page; for example, after page 1 a load-more asks for p=2.
                mPage++;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initData() {
        // Guards the case where no home data has arrived; the banner is then left unconfigured.
        if (homePageBean != null){
            List<String> images=new ArrayList<>();
            // Slide images are collected in server order, so banner page n shows slide n.
            for(HomePageBean.TopSlideListBean topSlideListBean:homePageBean.getTop_slide_list()){
                images.add(topSlideListBean.getPic_m_url());
            }
            banner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // Registers this fragment as the click listener before start(), so taps reach
            // OnBannerClick.
            banner.setImages(images).
                    setImageLoader(new GlideImageLoader()).
                    setOnBannerClickListener(this).start();
        }

    }

    @Override
    public void OnBannerClick(int position) {
        // Position is treated as one-based: a tap on the first page (position 1) reads slide index
        // 0. This relies on homePageBean being set, which holds because the banner is only started
        // after it is.
        HomePageBean.TopSlideListBean top = homePageBean.getTop_slide_list().get(position - 1);
        // Target type 1 opens a product detail by goods id, and type 2 opens a web page titled
        // with the slide name; any other type is ignored.
        if(top.getAim_type() == 1){
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", top.getAim_id());
            GotoActivity.gotoActiviy(activity, ProductDetailActivity.class, bundle);
        }else if (top.getAim_type() == 2){
            Bundle bundle = new Bundle();
            bundle.putString("mTitle", top.getName());
            bundle.putString("mUrl", top.getM_url());
            GotoActivity.gotoActiviy(activity, WebViewActivity.class, bundle);
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initEvent() {
    }


    /**
     * 点击事件监听器类
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Maps each tapped view id to a destination screen. Block entries pass a block_type
            // code and a display name, the two store entries pass a cate_id instead, and the
            // search box opens the search screen with no extras.
            switch (v.getId()) {
                case R.id.iv_xianzhibaokuan:
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "3");
                    bundle.putString("category_name", "限量爆款");
                    GotoActivity.gotoActiviy(activity, ProductsLimitListActivity.class, bundle);
                    break;
                case R.id.iv_nongziquan:
                    Bundle param1 = new Bundle();
                    param1.putString("block_type", "8");
                    param1.putString("category_name", "农资圈");
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, param1);
                    break;
                case R.id.iv_chihuoguanghuan:
                    Bundle param2 = new Bundle();
                    param2.putString("block_type", "7");
                    param2.putString("category_name", "吃货狂欢");
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, param2);
                    break;
                case R.id.iv_faxianhaohuo:
                    Bundle param3 = new Bundle();
                    param3.putString("block_type", "2");
                    param3.putString("category_name", "发现好货");
                    GotoActivity.gotoActiviy(activity, ProductsLimitListActivity.class, param3);
                    break;
                case R.id.iv_baoyou:
                    Bundle param4 = new Bundle();
                    param4.putString("block_type", "10");
                    param4.putString("category_name", "包邮专区 ");
                    GotoActivity.gotoActiviy(activity, ProductsBuyListActivity.class, param4);
                    break;
                case R.id.iv_riyongpin:
                    Bundle param5 = new Bundle();
                    param5.putString("block_type", "9");
                    param5.putString("category_name", "日用品");
                    GotoActivity.gotoActiviy(activity, ProductsBuyListActivity.class, param5);
                    break;
                case R.id.iv_bimaiqingdan:
                    Bundle param6 = new Bundle();
                    param6.putString("block_type", "4");
                    param6.putString("category_name", "必买清单");
                    GotoActivity.gotoActiviy(activity, ProductsBuyListActivity.class, param6);
                    break;
                case R.id.iv_rexiaopaihang:
                    Bundle param7 = new Bundle();
                    param7.putString("block_type", "5");
                    param7.putString("category_name", "热销排行榜");
                    GotoActivity.gotoActiviy(activity, ProductsBoonListActivity.class, param7);
                    break;
                case R.id.iv_pinjiushiguang:
                    Bundle param8 = new Bundle();
                    param8.putString("block_type", "6");
                    param8.putString("category_name", "品酒时光");
                    GotoActivity.gotoActiviy(activity, ProductsBoonListActivity.class, param8);
                    break;
                case R.id.iv_xianshiqianggou:
                    Bundle param9 = new Bundle();
                    param9.putString("block_type", "1");
                    param9.putString("category_name", "限时抢购");
                    GotoActivity.gotoActiviy(activity, ProductsBuyListActivity.class, param9);
                    break;
                case R.id.ll_ziying:
                    Bundle param10 = new Bundle();
                    param10.putString("cate_id", "55555");
                    param10.putString("category_name", "村集自营");
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, param10);
                    break;
                case R.id.ll_ruzhu:
                    Bundle param11 = new Bundle();
                    param11.putString("cate_id", "44444");
                    param11.putString("category_name", "入驻专区");
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, param11);
                    break;
                case R.id.edt_search_product:
                    GotoActivity.gotoActiviy(activity, SearchProductListActivity.class);
                    break;
                // These entries have no destination screen and only show a short notice.
                case R.id.ll_liuliang:
                case R.id.ll_huafei:
                case R.id.ll_youka:
                case R.id.ll_tmall:
                case R.id.ll_jingdong:
                case R.id.ll_teseguan:
                case R.id.ll_youhui:
                case R.id.ll_shitingyule:
                    showShortToast("该功能正在开发中...");
                    break;
            }
        }
    };


    /**
     * 获取首页banner
     */
    protected void getHomePage() {
        // Posts with no parameters; the dialog callback is bound to the stored MainActivity.
        OkGo.post("http://www.store.example/apis//HomePage/getHomePage")
                .execute(new DialogCallback<BaseBean<HomePageBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<HomePageBean> homeModel, Call call, Response response) {
                        // On a server-side failure the error message is shown, and homePageBean
                        // keeps its previous value.
                        if(homeModel.isSuccess()){
                            homePageBean = homeModel.getResults();
                            // The adapter receives the home data before any goods request is sent.
                            adapter.setHomePageBean(homePageBean);
                            initData();
                        }else {
                            ToastUtils.showShortToast(homeModel.getErrmsg());
                        }
                        // Goods are requested after every response that reaches onSuccess,
                        // including one whose isSuccess() is false. On a network error (onError),
                        // no goods request is sent.
                        getRecommandGoods();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    protected void getRecommandGoods() {
        // Sends the current mPage as p and a fixed block_type of 11.
        OkGo.post("http://www.store.example/apis//HomePage/getRecommend")
                .params("p",mPage)
                .params("block_type","11")
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(getActivity(), null, false) {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> recommandGoodsModel, Call call, Response response) {
                        if(recommandGoodsModel.isSuccess()){
                            recommandGoodsBean = recommandGoodsModel.getResults();
                            // Page 1 rebuilds the list: it is cleared, two empty GoodsDetailBean
                            // entries go first, then the goods, so the first real good lands at
                            // adapter index 2.
                            if(mPage == 1){
                                adapter.clear();
                                adapter.add(new GoodsDetailBean());
                                adapter.add(new GoodsDetailBean());
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                // refreshComplete ends a pull-to-refresh indicator and
                                // loadMoreComplete ends a load-more one; each branch closes the
                                // indicator that matches the page.
                                bindingView.recyclerview.refreshComplete();
                            }else {
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();
                            }

                            // More pages remain while page_now is below page_count. For example,
                            // page 2 of 3 keeps loading enabled, while page 3 of 3 sets no-more.
                            if(recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()){
                                bindingView.recyclerview.setNoMore(false);
                            }else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        }else {
                            ToastUtils.showShortToast(recommandGoodsModel.getErrmsg());
                        }
                        // Runs after both the success and failure branches, so the list redraws
                        // either way.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Uses the same page test as the success path, so a failed refresh or
                        // load-more still stops its spinner.
                        if(mPage == 1){
                            bindingView.recyclerview.refreshComplete();
                        }else {
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Layout resource for the fragment's content; bindingView.recyclerview comes from it.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_homepage_recyclerview;
    }
}
