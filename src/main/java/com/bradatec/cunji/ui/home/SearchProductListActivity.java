/*
 * Runs a keyword product search and shows the results in a paged XRecyclerView through
 * HomeProductAdapter. Typing, the keyboard search key and load-more all call getRecommandGoods,
 * which posts the page number and keyword and either replaces or appends results.
 * recommandGoodsList mirrors what the adapter shows, so a change to an item's vip_goods_id flag is
 * made there and the adapter is rebuilt from it. Item taps come back through onClickType with a
 * state code that picks add-to-cart, the share dialog, or adding/removing the good in the store. A
 * successful add posts AddVipGoodsEvent on EventBus, which this activity also receives while
 * registered between onCreate and onDestroy.
 */
package com.bradatec.cunji.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomeProductAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivitySearchRecyclerviewBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.utils.KeyboardUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchProductListActivity extends BaseActivity<ActivitySearchRecyclerviewBinding> implements HomeProductAdapter.ProductClickItemImpl {
    private HomeProductAdapter adapter;
    /**
     * Last parsed response; its page info decides whether load-more stays enabled.
     */
    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Copy of every item currently listed, kept in the same order as the adapter so VIP flag
     * updates can be applied and the adapter refilled from it.
     */
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();
    /**
     * Page requested from the server, 1-based: reset to 1 for a new search, raised by load-more
     * and lowered again when a load-more request fails.
     */
    int mPage = 0;
    private String searchKeyWork;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_recyclerview);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // With pull-to-refresh off, only load-more drives the loading listener; page 1 comes from
        // the text and search-key handlers instead.
        bindingView.recyclerview.setPullRefreshEnabled(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        adapter = new HomeProductAdapter();
        adapter.setmOnItemClickListener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout is shown by the recycler view whenever the adapter has no items, e.g.
        // before the first search or after the text is cleared.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.ivBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        bindingView.edtSearchProduct.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key re-reads the current text, hides the keyboard and restarts from
                // page 1, even though afterTextChanged has usually already requested the same
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyWork = v.getText().toString();
                    KeyboardUtils.hideSoftInput(SearchProductListActivity.this);
                    mPage = 1;
                    getRecommandGoods();
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        bindingView.edtSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit starts a fresh page-1 search, so each keystroke sends one request.
                searchKeyWork = s.toString();
                mPage = 1;
                // An empty box clears the visible list without asking the server, which would
                // otherwise be sent an empty keyword.
                if(searchKeyWork.length()==0){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }else{
                    getRecommandGoods();
                }

            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only reached if pull-to-refresh is enabled again; it behaves like a new search
                // for the current keyword.
                mPage = 1;
                getRecommandGoods();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; if that request fails, the callbacks in
                // getRecommandGoods undo this increment.
                mPage++;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initData() {
        // Opens the keyboard on the search box so the user can type at once.
        KeyboardUtils.showSoftInput(bindingView.edtSearchProduct);
    }

    /*************************************EventBus接收事件*****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVipGoodsEventPostThread(AddVipGoodsEvent addVipGoodsEvent) {
        // Marks the first listed good whose id matches the event as added (flag 1), then refills
        // the adapter from the mirror list; ids not in the list change nothing but the list is
        // still redrawn.
        for (GoodsDetailBean goodsDetailBean : recommandGoodsList) {
            if(goodsDetailBean.getId().equals(addVipGoodsEvent.getGoodId())){
                goodsDetailBean.setVip_goods_id(1);
                break;
            }
        }
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();
    }


    /**************************************首页产品列表方法***********************************************/
    @Override
    public void onClickType(View view, GoodsDetailBean goodsDetailBean, int state) {
        // state 3 adds the good to the cart, 2 opens the share dialog, 1 toggles store membership;
        // other values do nothing.
        if(state==3){
            addCartSku(goodsDetailBean);
        }else if(state==2){
            SharePruductDialog sharePruductDialog = new SharePruductDialog(this, goodsDetailBean);
            sharePruductDialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {
                @Override
                public void onShare(int indexType,GoodsDetailBean goodsListBean) {
                    // The dialog sends 1, 2 or 3; only 1 shares to WeChat chat, while 2 and 3 both
                    // take the else branch and share to WeChat Moments.
                    if (indexType == 1) {
                        mShareListener = new CustomShareListener(SearchProductListActivity.this);
                        // The share is a web card built from the good's share URL, title,
                        // description and thumbnail image, with results reported to
                        // mShareListener.
                        UMWeb  web = new UMWeb(goodsListBean.getShare_url());
                        web.setTitle(goodsListBean.getShare_title());//标题
                        web.setDescription(goodsListBean.getShare_content());//描述
                        UMImage thumb =  new UMImage(SearchProductListActivity.this, goodsListBean.getShare_image_url());
                        web.setThumb(thumb);  //缩略图
                        new ShareAction(SearchProductListActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(mShareListener)
                                .share();

                    }else{
                        mShareListener = new CustomShareListener(SearchProductListActivity.this);
                        UMWeb  web = new UMWeb(goodsListBean.getShare_url());
                        web.setTitle(goodsListBean.getShare_title());//标题
                        web.setDescription(goodsListBean.getShare_content());//描述
                        UMImage thumb =  new UMImage(SearchProductListActivity.this, goodsListBean.getShare_image_url());
                        web.setThumb(thumb);  //缩略图
                        new ShareAction(SearchProductListActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(mShareListener)
                                .share();

                    }
                }

                @Override
                public void dismissPopWindow() {

                }
            });
            sharePruductDialog.show();

        }else if (state == 1) {
            // A flag of 0 means the good is not yet in the store, so it is added; any other value
            // cancels it.
            if(goodsDetailBean.getVip_goods_id()==0){
                addVIPGoods(goodsDetailBean);
            }else{
                delVIPGoods(goodsDetailBean);
            }
        }

    }
    /**
     * Holds the activity only through a WeakReference so a callback kept by the share SDK does not
     * keep the activity alive.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<SearchProductListActivity> mActivity;

        private CustomShareListener(SearchProductListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is toasted only for platforms outside this excluded set; WeChat and WeChat
            // Moments, the only ones this screen uses, pass.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same platform filter as onResult, so failures on the excluded platforms are silent.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is toasted for every platform, with no filter.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
    protected void getRecommandGoods() {
        // Sends page p and the keyword; the response wraps a RecommandGoodsBean holding the goods
        // list and page info.
        OkGo.post("http://shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("keyword", searchKeyWork)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(this, null, false) {
            @Override
            public void onSuccess(BaseBean<RecommandGoodsBean> responseBean, Call call, Response response) {
                if (responseBean.isSuccess()) {
                    recommandGoodsBean = responseBean.getResults();
                    // Page 1 replaces both the adapter contents and the mirror list and ends a
                    // refresh; later pages append to both and end a load-more.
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
                    // Load-more stays enabled while the current page is below the page count, e.g.
                    // page_now 2 of page_count 5 keeps it on, 5 of 5 turns it off.
                    if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(responseBean.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // A rejected load-more steps the page back, e.g. a failed page 3 leaves
                        // mPage at 2 so the next load-more asks for 3 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                // Runs on both branches so the list redraws after any successful HTTP reply.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                super.onError(call, response, exception);
                showShortToast("获取数据失败");
                // Same rollback as a rejected reply: page 1 only ends the refresh, later pages
                // step mPage back and end the load-more.
                if (mPage == 1) {
                    bindingView.recyclerview.refreshComplete();
                } else {
                    mPage--;
                    bindingView.recyclerview.loadMoreComplete();
                }
            }
        });
    }

    /***********************************************加入购物车实现******************************************/
    private void addCartSku(final GoodsDetailBean goodsDetailBean) {
        // Adds one unit of the good; share_uid comes from the stored SP_UID preference and
        // vip_goods_id passes the good's current store flag as listed.
        OkGo.post("http://shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id", goodsDetailBean.getVip_goods_id())
                .params("goods_id", goodsDetailBean.getId())
                .params("add_num", "1")
                .params("is_one_step", "0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(SearchProductListActivity.this, "加入购物车...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> responseBean, Call call, Response response) {
                        if (responseBean.isSuccess()) {
                            showShortToast("加入购物车成功");
                        } else {
                            ToastUtils.showShortToast(responseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        showShortToast("获取数据失败");
                    }
                });
    }


    /*******************************************加入店铺，或者取消*****************************************/
    private void addVIPGoods(final GoodsDetailBean goodsDetailBean) {
        // On success the good's flag is set to 1 in the mirror list, the adapter is refilled, and
        // AddVipGoodsEvent is posted so every subscriber, this activity included, updates the same
        // good.
        OkGo.post("http://shop.example/apis//VipGoods/addVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(SearchProductListActivity.this, "加入店铺...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> responseBean, Call call, Response response) {
                        if (responseBean.isSuccess()) {
                            showShortToast("加入店铺成功");
                            for (GoodsDetailBean goodsBean : recommandGoodsList) {
                                if(goodsBean.getId().equals(goodsDetailBean.getId())){
                                    goodsBean.setVip_goods_id(1);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new AddVipGoodsEvent(goodsDetailBean.getId()));
                        } else {
                            ToastUtils.showShortToast(responseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        showShortToast("获取数据失败");
                    }
                });
    }

    private void delVIPGoods(final GoodsDetailBean goodsByVipBean) {
        // On success the good's flag goes back to 0 in the mirror list and the adapter is
        // refilled; no event is posted, so only this screen updates.
        OkGo.post("http://shop.example/apis//VipGoods/cancelVipGoods")
                .params("goods_id", goodsByVipBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(SearchProductListActivity.this, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> responseBean, Call call, Response response) {
                        if (responseBean.isSuccess()) {
                            showShortToast("取消成功");
                            for (GoodsDetailBean goodsBean : recommandGoodsList) {
                                if(goodsBean.getId().equals(goodsByVipBean.getId())){
                                    goodsBean.setVip_goods_id(0);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(responseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        showShortToast("删除失败");
                    }
                });
    }
}
