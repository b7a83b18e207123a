/*
 * Shows the shop home screen: a banner and two category tiles in a list header, followed by a
 * paged, searchable list of recommended goods. Lifecycle setup calls initView, initEvent and then
 * getHomePage. When getHomePage succeeds it stores the page data, fills the header through
 * initData, and then calls getRecommandGoods for the goods list. mPage, searchKeyWork and
 * recommandGoodsList are shared by refresh, load-more, search and the per-item actions. After each
 * change the adapter is rebuilt from recommandGoodsList. Item taps either add to cart, open the
 * share screen, or add or remove the goods from the user's store through server calls.
 */
package com.bradatec.cunji.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomePageProductAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.NewHomePageBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentHomepageRecyclerviewBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.ShareGoodsActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.me.MessageActivity;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.KeyboardUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives banner taps through OnBannerClick and product-row taps through onClickType, both
 * registered in initView and initData.
 */
public class NewHomeFragment extends BaseFragment<FragmentHomepageRecyclerviewBinding> implements OnBannerClickListener, HomePageProductAdapter.ProductClickItemImpl {

    /**
     * Host activity, set in onAttach by a cast, so attaching this fragment to any other activity
     * type throws ClassCastException.
     */
    private MainActivity activity;
    /**
     * Latest successful home page result, or null until getHomePage succeeds; initData returns
     * early while it is null, and the banner and category listeners read slides and blocks from
     * it.
     */
    private NewHomePageBean homePageBean;
    /**
     * One-based page number sent as "p". Refresh and search reset it to 1, load-more increments it
     * before the request, and a failed later page decrements it. Example: page 2 is shown,
     * load-more asks for 3 and fails, mPage goes back to 2, so the next load-more asks for 3
     * again.
     */
    private int mPage = 1;

    private HomePageProductAdapter adapter;
    /**
     * Latest recommend response, read for its goods list and its page info.
     */
    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Keyword sent with every recommend request; null until the first search action or until the
     * field is emptied.
     */
    private String searchKeyWork;

    /**
     * Goods gathered across all loaded pages; page 1 replaces its contents, later pages append,
     * and the adapter is always refilled from it.
     */
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();

    /**
     * Header views, looked up in initView and filled in initData, so initView must run first.
     */
    private Banner viewBanner;
    private ImageView ivLeftCategory;
    private ImageView ivRightCategory;

    @Override
    public int setContent () {
        return R.layout.fragment_homepage_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of another type fails here at attach time rather than later in a callback.
        activity= (MainActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the adapter, header views and listeners must exist before getHomePage's
        // callback uses them.
        initView();
        initEvent();
        getHomePage();
    }

    @Override
    public void initView() {

        // The content view is passed only to give the header layout params; attachToRoot is false
        // because addHeaderView places the header in the list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_home_page_new,
                (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        bindingView.recyclerview.addHeaderView(headView);

        viewBanner = headView.findViewById(R.id.banner);
        ivLeftCategory = headView.findViewById(R.id.iv_left_category);
        ivRightCategory = headView.findViewById(R.id.iv_right_category);

        adapter = new HomePageProductAdapter();
        adapter.setmOnItemClickListener(this);

        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        bindingView.recyclerview.setAdapter(adapter);
        // Pull-to-refresh reloads the whole home page, which then reloads goods page 1; load-more
        // fetches only the next goods page.
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getHomePage();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the callbacks in getRecommandGoods roll it back
                // if that page fails.
                mPage++;
                getRecommandGoods();

            }
        });
    }

    @Override
    public void initEvent() {

        bindingView.titleRightButton.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GotoActivity.gotoActiviy(activity, MessageActivity.class);
            }
        });

        //搜索
        bindingView.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false still lets
                // the default editor action handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept for later load-more pages, and mPage resets so the
                    // results replace the current list instead of being appended.
                    searchKeyWork = textView.getText().toString();
                    KeyboardUtils.hideSoftInput(activity);
                    mPage = 1;
                    getRecommandGoods();
                }
                return false;
            }
        });

        //搜索
        bindingView.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reruns page 1 with an empty keyword, so the list reloads
                // without the earlier search term.
                if (!s.equals(null) && s.toString().length() == 0) {
                    searchKeyWork = s.toString();
                    KeyboardUtils.hideSoftInput(activity);
                    mPage = 1;
                    getRecommandGoods();
                }
            }
        });

    }

    @Override
    public void initData() {

        if (homePageBean == null) {
            return;
        }

        // URLs are added in slide order, so a banner index lines up with the same index in the
        // slide list used by OnBannerClick.
        List<String> imURLs = new ArrayList<>();
        for (NewHomePageBean.TopSlideListBean bean : homePageBean.getTop_slide_list()) {
            imURLs.add(bean.getPic_m_url());
        }
        viewBanner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        viewBanner.setImages(imURLs).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(this).start();

        List<NewHomePageBean.CenterBlockListBean> centerBlockListBeans = homePageBean.getCenter_block_list();
        // Both indexes 0 and 1 are read, so fewer than two blocks leaves the tiles without images
        // or listeners, and the listener can never reach a missing block.
        if (centerBlockListBeans != null && centerBlockListBeans.size() > 1) {

            ImageLoaderUtil.getInstance().loadImage(centerBlockListBeans.get(0).getPic_m_url(), ivLeftCategory);
            ImageLoaderUtil.getInstance().loadImage(centerBlockListBeans.get(1).getPic_m_url(), ivRightCategory);

            ivLeftCategory.setOnClickListener(listener);
            ivRightCategory.setOnClickListener(listener);
        }

        // On the first load recommandGoodsList may still be empty, because getHomePage calls
        // getRecommandGoods only after initData returns.
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();

    }

    /**
     * One listener serves both tiles and picks by view id: the left tile uses block 0 and the
     * right tile uses block 1. The block type is turned into a string by concatenation before it
     * goes into the bundle.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left_category:
                    Bundle cateBundleLeft = new Bundle();
                    cateBundleLeft.putString("block_type", homePageBean.getCenter_block_list().get(0).getBlock_type() + "");
                    cateBundleLeft.putString("category_name", homePageBean.getCenter_block_list().get(0).getName());
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, cateBundleLeft);
                    break;

                case R.id.iv_right_category:
                    Bundle cateBundleRight = new Bundle();
                    cateBundleRight.putString("block_type", homePageBean.getCenter_block_list().get(1).getBlock_type() + "");
                    cateBundleRight.putString("category_name", homePageBean.getCenter_block_list().get(1).getName());
                    GotoActivity.gotoActiviy(activity, CategoryListActivity.class, cateBundleRight);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClickType(View mView, GoodsDetailBean goodsDetailBean, int type) {

        // Type codes from the adapter: 3 adds to cart, 2 opens sharing and 1 toggles store
        // membership; any other value does nothing.
        if (type == 3) {
            //添加至购物车
            addCartSku(goodsDetailBean);

        } else if (type == 2) {
            // Bundle keys are passed exactly as written, so renaming a key here changes what the
            // share screen receives.
            Bundle bundle = new Bundle();
            bundle.putString("share_content", goodsDetailBean.getShare_content());
            bundle.putString("share_url", goodsDetailBean.getShare_url());
            bundle.putString("share_title", goodsDetailBean.getShare_title());
            bundle.putString("barcode_url", goodsDetailBean.getQrcode_img_url());
            bundle.putString("sales_price", goodsDetailBean.getPrice_exp());
            bundle.putString("gooods_price", goodsDetailBean.getCover_path());
            GotoActivity.gotoActiviy(getActivity(), ShareGoodsActivity.class, bundle);

        } else if (type == 1) {
            // A vip_goods_id of 0 counts as not in the store, and any other value as in it, so
            // each tap flips the state through the server.
            if (goodsDetailBean.getVip_goods_id() == 0) {
                //添加至VIP商品
                addVIPGoods(goodsDetailBean);
            } else {

                delVIPGoods(goodsDetailBean);
            }
        }
    }

    //Banner点击
    @Override
    public void OnBannerClick(int position) {

        // Position is treated as one-based: position 1 selects the first slide, matching the URL
        // order built in initData.
        NewHomePageBean.TopSlideListBean topSlideListBean = homePageBean.getTop_slide_list().get(position - 1);

        // Aim type 1 opens goods detail with aim_id, and 2 opens a web page with the slide's name
        // and URL; other types are ignored.
        if (topSlideListBean.getAim_type() == 1) {//跳转商品
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", topSlideListBean.getAim_id());
            GotoActivity.gotoActiviy(activity, ProductDetailActivity.class, bundle);
        } else if (topSlideListBean.getAim_type() == 2) {//跳转H5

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

    /**
     * 获取首页基本信息
     */
    protected void getHomePage () {
        OkGo.post("http://shop.example/apis//HomePage/getHomePage")
                .execute(new DialogCallback<BaseBean<NewHomePageBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<NewHomePageBean> bean, Call call, Response response) {

                        // Called before the result is checked, so the refresh indicator stops
                        // whether the server reports success or an error.
                        bindingView.recyclerview.refreshComplete();
                        if (bean.isSuccess()) {
                            homePageBean = bean.getResults();
                            initData();
                            // The goods list loads only after the home data succeeds, so one
                            // refresh reloads both, with mPage already reset to 1.
                            getRecommandGoods();
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Only the refresh indicator is stopped; mPage is left alone because this
                        // request never changes it.
                        bindingView.recyclerview.refreshComplete();
                    }
                });
    }

    /**
     * 获取推荐商品
     */
    protected void getRecommandGoods () {

        // Sends the current page and keyword, so a load-more during a search stays within that
        // search's results.
        OkGo.post("http://shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("keyword", searchKeyWork)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(getActivity(), null, false) {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> bean, Call call, Response response) {

                        bindingView.recyclerview.refreshComplete();
                        if (bean.isSuccess()) {
                            recommandGoodsBean = bean.getResults();
                            // Page 1 swaps in the new goods, while later pages append and also end
                            // the load-more indicator.
                            if (mPage == 1) {
                                recommandGoodsList.clear();
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());

                            } else {
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();

                            }

                            // Load-more stays on while page_now is below page_count. Example:
                            // page_now 2 of 3 allows more, and 3 of 3 sets no more.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);

                            } else {

                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                            // A failed later page rolls the counter back and ends load-more; page
                            // 1 needs no rollback.
                            if (mPage != 1) {
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }

                        // Runs on both branches, so even a server error leaves the adapter
                        // matching recommandGoodsList.
                        adapter.clear();
                        adapter.addAll(recommandGoodsList);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // On page 1 only the refresh indicator needs stopping; a later page also
                        // undoes the increment made by onLoadMore.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();

                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();

                        }
                    }
                });
    }

    //加入购物车
    private void addCartSku(final GoodsDetailBean goodsDetailBean) {
        // Sends one unit of the goods, with buy_way "1", is_one_step "0" and share_uid read from
        // shared preferences under "SP_UID"; the list is not changed.
        OkGo.post("http://shop.example/apis//ShoppingCart/changeCartAimNum").params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id", goodsDetailBean.getVip_goods_id()).params("goods_id", goodsDetailBean.getId())
                .params("add_num", "1").params("is_one_step", "0").execute(new DialogCallback<BaseBean<GoodsDetailBean>>(getActivity(), "加入购物车...") {
            @Override
            public void onSuccess(BaseBean<GoodsDetailBean> result, Call call, Response response) {

                if (result.isSuccess()) {
                    showShortToast("加入购物车成功");

                } else {
                    ToastUtils.showShortToast(result.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
            }
        });
    }

    //加入VIP商品
    private void addVIPGoods(final GoodsDetailBean mBean) {
        // Only the goods id is sent; on success the local row is marked without reloading from the
        // server.
        OkGo.post("http://shop.example/apis//VipGoods/addVipGoods").params("goods_id", mBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(getActivity(), "加入店铺...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> result, Call call, Response response) {

                        if (result.isSuccess()) {
                            showShortToast("加入店铺成功");

                            // Finds the first row whose id equals the added goods and sets
                            // vip_goods_id to 1, so the next type-1 tap on it calls delVIPGoods.
                            for (GoodsDetailBean bean : adapter.getData()) {
                                if (bean.getId().equals(mBean.getId())) {
                                    bean.setVip_goods_id(1);
                                    break;
                                }
                            }

                            // Rebuilt from recommandGoodsList so the list shows the row's new
                            // state.
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();

                            // Broadcasts the added goods id so other EventBus subscribers can
                            // update their own views.
                            EventBus.getDefault().post(new AddVipGoodsEvent(mBean.getId()));

                        } else {
                            ToastUtils.showShortToast(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    //取消VIP商品
    private void delVIPGoods(final GoodsDetailBean mBean) {
        OkGo.post("http://shop.example/apis//VipGoods/cancelVipGoods").params("goods_id", mBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(getActivity(), "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> result, Call call, Response response) {

                        if (result.isSuccess()) {
                            showShortToast("取消成功");

                            // Sets the matching row back to 0, so its next type-1 tap calls
                            // addVIPGoods again; the search stops at the first match.
                            for (GoodsDetailBean bean : recommandGoodsList) {
                                if (bean.getId().equals(mBean.getId())) {
                                    bean.setVip_goods_id(0);
                                    break;
                                }
                            }

                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showShortToast(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("删除失败");
                    }
                });


    }
}
