/*
 * Shows a home screen: a header with a banner, a scrolling text view and a four-column category
 * grid, followed by a paged list of recommended goods in an XRecyclerView. onActivityCreated
 * builds the views, wires refresh and load-more, sets the page to 1 and requests the home page. A
 * successful reply fills the banner and grid and then requests the first page of goods. Every
 * goods request reads the shared page number, search keyword and category id. recommandGoodsList
 * mirrors the adapter so VIP flag changes can rebuild it. EventBus events can restart the search
 * or flip a VIP flag; registration in onCreate is undone in onDestroy.
 */
package com.bradatec.cunji.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomePageCagetoryAdapter;
import com.bradatec.cunji.adapter.HomeProductAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.HomePageBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentHomePageBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.MyRecyclerList;
import com.bradatec.cunji.view.autotextview.AutoVerticalScrollTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the banner's click listener and the product adapter's click callback, so taps on both
 * land in this fragment.
 */
public class HomeFragment extends BaseFragment<FragmentHomePageBinding> implements OnBannerClickListener, HomeProductAdapter.ProductClickItemImpl {
    /**
     * Set in onAttach by casting the context, so the host must be a MainActivity or the cast
     * throws a ClassCastException.
     */
    private MainActivity activity;
    private Banner viewBanner;
    private HomeProductAdapter adapter;
    private HomePageCagetoryAdapter categoryAdapter;
    /**
     * Read from the arguments in onCreate and sent as cate_id with every recommend request; it
     * stays null when no arguments were set.
     */
    private String categoryId;
    /**
     * One-based page of the goods list. Load-more raises it before the request and a failed load
     * lowers it again, so after a failure it still names the last page that loaded.
     */
    private int mPage;
    private HomePageBean homePageBean;
    /**
     * Holds only the latest page returned; the full list loaded so far is kept in
     * recommandGoodsList.
     */
    private RecommandGoodsBean recommandGoodsBean;
    private int number = 0;
    private boolean isRunning = true;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private AutoVerticalScrollTextView verticalScrollTV;
    private MyRecyclerList myRecyclerview;
    private ImageView ivRecommandPic;
    /**
     * Keyword taken from the last MessageEvent and sent as keyword; it is null until the first
     * event arrives.
     */
    private String searchKeyWork;

    public HomeFragment() {

    }

    /**
     * Stores both values in the arguments bundle, but onCreate reads back only categoryId.
     */
    public static HomeFragment newInstance(String id, String category) {
        HomeFragment fragmentfirst = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", id);
        args.putString("categoryName", category);
        fragmentfirst.setArguments(args);
        return fragmentfirst;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        // Registration here is paired with unregister in onDestroy; both subscriber methods run on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
        // The page must be 1 before getHomePage, because its success path calls getRecommandGoods,
        // which sends mPage.
        mPage = 1;
        getHomePage();
    }

    @Override
    public void initView() {
        // The content view is passed as parent only to get layout params; attachToRoot is false,
        // so the header is attached solely through addHeaderView below.
        View headView = LayoutInflater.from(activity).inflate(R.layout.headview_homepage_view, (ViewGroup) this.activity.findViewById(android.R.id.content), false);
        verticalScrollTV = (AutoVerticalScrollTextView) headView.findViewById(R.id.textview_auto_roll);
        viewBanner = (Banner) headView.findViewById(R.id.view_banner);
        ivRecommandPic = (ImageView)headView.findViewById(R.id.iv_recommand_pic);
        myRecyclerview = (MyRecyclerList) headView.findViewById(R.id.my_recyclerview);
        bindingView.recyclerview.addHeaderView(headView);
        adapter = new HomeProductAdapter();
        adapter.setmOnItemClickListener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);
        // XRecyclerView shows this layout while the product adapter holds no items.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);

        categoryAdapter = new HomePageCagetoryAdapter();
        // Categories are laid out four per row, so eight categories fill two rows.
        myRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),4));
        myRecyclerview.setAdapter(categoryAdapter);
    }

    @Override
    public void initEvent() {
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1, and the page-1 reply replaces the list
                // instead of appending to it.
                mPage = 1;
                getRecommandGoods();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. If the request fails, getRecommandGoods
                // lowers it again.
                mPage++;
                getRecommandGoods();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVipGoodsEventPostThread(AddVipGoodsEvent messageEvent) {
        for (GoodsDetailBean bean :recommandGoodsList) {
            if (bean.getId().equals(messageEvent.getGoodId())) {
                bean.setVip_goods_id(1);
                break;
            }
        }
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MessageEvent messageEvent) {
        Log.e("PostThread", Thread.currentThread().getName());
        // A new keyword restarts paging at 1, so the reply clears the old results rather than
        // appending to them.
        searchKeyWork = messageEvent.getMessage();
        mPage = 1;
        getRecommandGoods();
    }

    @Override
    public void initData() {
        // Does nothing until getHomePage has stored a successful reply.
        if (homePageBean != null) {
            List<String> imageUrls = new ArrayList<>();
            // URLs are collected in slide order, so banner image i comes from top_slide_list entry
            // i.
            for (HomePageBean.TopSlideListBean bean : homePageBean.getTop_slide_list()) {
                imageUrls.add(bean.getPic_m_url());
            }
            categoryAdapter.clear();
            categoryAdapter.addAll(homePageBean.getCate_list());
            categoryAdapter.notifyDataSetChanged();
            viewBanner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // The banner gets the URL list, a Glide-based image loader and this fragment as click
            // listener, then starts.
            viewBanner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(this).start();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is treated as one-based: position 1 reads slide index 0. Aim type 1
        // opens the product detail screen with aim_id. Aim type 2 opens the web view with the
        // slide's name and m_url. Any other type is ignored.
        HomePageBean.TopSlideListBean bean = homePageBean.getTop_slide_list().get(position - 1);
        if (bean.getAim_type() == 1) {
            //商品详情
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getAim_id());
            GotoActivity.gotoActiviy(activity, ProductDetailActivity.class, bundle);
        } else if (bean.getAim_type() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("mTitle", bean.getName());
            bundle.putString("mUrl", bean.getM_url());
            GotoActivity.gotoActiviy(activity, WebViewActivity.class, bundle);
        }
    }

    @Override
    public void onClickType(View view, GoodsDetailBean goodsDetailBean, int clickType) {
        // Click types: 3 adds the item to the cart, 2 opens the share dialog, 1 toggles the shop
        // (VIP) state. Any other value does nothing.
        if (clickType == 3) {
            //加入购物车，购买商品
            addCartSku(goodsDetailBean);
        } else if (clickType == 2) {
            //分享商品
            SharePruductDialog dialog = new SharePruductDialog(this.activity, goodsDetailBean);
            dialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {
                @Override
                public void onShare(int sharePosion, GoodsDetailBean shareGoodsDetailBean) {
                    // Share position 1 sends to the WEIXIN platform and any other value to
                    // WEIXIN_CIRCLE. Both branches build the same web card from the item's share
                    // URL, title, content and image.
                    if (sharePosion == 1) {
                        //微信
                        mShareListener = new CustomShareListener(activity);
                        // A new CustomShareListener is made for each share. It holds the activity
                        // only weakly.
                        UMWeb web = new UMWeb(shareGoodsDetailBean.getShare_url());
                        web.setTitle(shareGoodsDetailBean.getShare_title());//标题
                        web.setDescription(shareGoodsDetailBean.getShare_content());//描述
                        web.setThumb(new UMImage(activity, shareGoodsDetailBean.getShare_image_url()));
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(mShareListener).share();
                    } else {
                        //朋友圈
                        mShareListener = new CustomShareListener(activity);
                        UMWeb web = new UMWeb(shareGoodsDetailBean.getShare_url());
                        web.setTitle(shareGoodsDetailBean.getShare_title());//标题
                        web.setDescription(shareGoodsDetailBean.getShare_content());//描述
                        web.setThumb(new UMImage(activity, shareGoodsDetailBean.getShare_image_url()));
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(mShareListener).share();
                    }
                }

                @Override
                public void dismissPopWindow() {

                }
            });
            dialog.show();
        } else if (clickType == 1) {
            // A vip_goods_id of 0 means the item is not yet in the shop, so it is added; any other
            // value cancels it.
            if (goodsDetailBean.getVip_goods_id() == 0) {
                addVIPGoods(goodsDetailBean);
            } else {
                delVIPGoods(goodsDetailBean);
            }
        }
    }

    /**
     * 获取首页数据
     */
    protected void getHomePage() {
        // The goods list is requested only after this succeeds, so a failed or rejected home page
        // request leaves the list unloaded until the user refreshes.
        OkGo.post("http://www.shop.example/apis//HomePage/getHomePage")
                .execute(new DialogCallback<BaseBean<HomePageBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<HomePageBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            homePageBean = baseBean.getResults();
                            initData();
                            getRecommandGoods();
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                        // Runs on success and on a rejected reply alike, after any list update.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    protected void getRecommandGoods() {
        // Sends the current page, keyword and category; a null keyword or category is passed to
        // OkGo as it stands.
        OkGo.post("http://www.shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("keyword", searchKeyWork)
                .params("cate_id",categoryId)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            recommandGoodsBean = baseBean.getResults();
                            // Page 1 replaces both the adapter contents and the mirror list, while
                            // later pages append to both. They must stay in step, because the VIP
                            // handlers rebuild the adapter from the mirror list alone.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.refreshComplete();
                                recommandGoodsList.clear();
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());
                            } else {
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // More pages remain while page_now is below page_count. For example,
                            // page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                            // A rejected page 1 only ends the refresh spinner. For a later page
                            // the number is rolled back, so the next load-more asks for the same
                            // page again: a failed page 3 resets mPage to 2, and the next scroll
                            // requests 3.
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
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
                        // The same rollback as for a rejected reply, applied to network or parse
                        // errors.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });
    }


    private void addCartSku(GoodsDetailBean goodsDetailBean) {
        // Adds the item's minimum order quantity to the cart. It sends the stored SP_UID as
        // share_uid and the item's current VIP flag, with buy_way 1 and is_one_step 0.
        OkGo.post("http://www.shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id", goodsDetailBean.getVip_goods_id())
                .params("goods_id", goodsDetailBean.getId())
                .params("add_num", goodsDetailBean.getMin_number())
                .params("is_one_step", "0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(activity, "加入购物车...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("加入购物车成功");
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

    private void addVIPGoods(GoodsDetailBean goodsDetailBean) {
        // On success, sets the matching item's flag to 1 in the mirror list and rebuilds the
        // adapter from it. A rejected reply only shows the server's message.
        OkGo.post("http://www.shop.example/apis//VipGoods/addVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(activity, "加入店铺...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("加入店铺成功");
                            for (GoodsDetailBean bean :recommandGoodsList) {
                                if (bean.getId().equals(goodsDetailBean.getId())) {
                                    bean.setVip_goods_id(1);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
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

    private void delVIPGoods(GoodsDetailBean goodsDetailBean) {
        // Mirror of addVIPGoods: on success the matching item's flag returns to 0 and the adapter
        // is rebuilt from the mirror list.
        OkGo.post("http://www.shop.example/apis//VipGoods/cancelVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(activity, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("取消成功");
                            for (GoodsDetailBean bean :recommandGoodsList) {
                                if (bean.getId().equals(goodsDetailBean.getId())) {
                                    bean.setVip_goods_id(0);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("删除失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag and ends the EventBus subscription started in onCreate, so no further
        // events reach this instance.
        isRunning = false;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // viewBanner is created in initView during onActivityCreated, which runs before onStart,
        // so it is set by this point.
        viewBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay is stopped whenever the fragment is not visible and restarted in onStart.
        viewBanner.stopAutoPlay();
    }

    /**
     * Every loaded goods item in display order. It is cleared on a page-1 reply, extended on later
     * pages, and is the source the VIP handlers use to refill the adapter.
     */
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();

    /**
     * Builds the same web share card as the share dialog's first branch from the given strings and
     * always targets WEIXIN.
     */
    private void shareAction(String title, String des, String url, String imageUrl) {
        mShareListener = new CustomShareListener(activity);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(des);//描述
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener).share();
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {

        }
    };

    /**
     * 自定义分享的Listener
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * A weak reference, so a pending share callback does not keep the activity reachable by
         * itself.
         */
        private WeakReference<MainActivity> mActivity;

        private CustomShareListener(MainActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // For the listed platforms a success result is ignored without a toast; every other
            // platform shows a success toast with its name.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR || platform == SHARE_MEDIA.FOURSQUARE || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
                return;
            }
            Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same platform list as onResult: errors from those platforms are silent, and
            // all others show a failure toast.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR || platform == SHARE_MEDIA.FOURSQUARE || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {

                return;
            }
            Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike the other two callbacks, a cancel shows a toast for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home_page;
    }
}
