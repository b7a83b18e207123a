/*
 * Shows a paged list of recommended goods for one block type, read with the title from the
 * launching intent, and lets the user add an item to the cart, share it, or add it to or remove it
 * from their shop. onCreate sets up the views, reads the intent extras, hooks the title bar and
 * the XRecyclerView refresh and load-more callbacks, then starts a refresh. Each callback sets
 * mPage and calls getRecommandGoods, whose response fills both the adapter and recommandGoodsList.
 * Item taps arrive in onClickType and branch on a type code. The shop requests and the EventBus
 * handler change vip_goods_id on the matching entry of recommandGoodsList and then rebuild the
 * adapter from that list.
 */
package com.bradatec.cunji.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.HomeProductAdapter;
import com.bradatec.cunji.adapter.ProductsBoonAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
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

/**
 * Acts as the click handler for list items, receiving a type code from each tap through
 * onClickType.
 */
public class ProductsBoonListActivity extends BaseActivity<ActivityRecyclerviewBinding> implements HomeProductAdapter.ProductClickItemImpl {

    private ProductsBoonAdapter adapter;

    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Holds the same goods in the same order as the adapter. It is the list that shop-status
     * changes are written to before the adapter is refilled, so every path that adds to or clears
     * the adapter does the same to this list.
     */
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();

    /**
     * The page number for the next request. Refresh resets it to 1, load-more raises it by one,
     * and a failed load-more lowers it again.
     */
    int mPage = 0;
    /**
     * Sent with every list request. It stays null if the intent carries no "block_type" extra.
     */
    private String block_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Registration is paired with unregister in onDestroy. It must happen before any request
        // can finish, because the add-to-shop path posts AddVipGoodsEvent and this activity
        // receives its own events.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Starts the first load. The refresh callback sets mPage to 1 before fetching, so the
        // initial 0 is never sent. It must run after initData so that block_type is already read.
        bindingView.recyclerview.refresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("");
        adapter = new ProductsBoonAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // XRecyclerView shows this layout in place of the list while the adapter has no items.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        ProductsBoonListActivity.this.finish();
                        break;
                }
            }
        });
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 marks a fresh load. getRecommandGoods replaces the list on page 1 and
                // appends on any other page.
                mPage = 1;
                getRecommandGoods();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request. If the request fails,
                // getRecommandGoods undoes this, so the same page is asked for again on the next
                // scroll.
                mPage++;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initData() {
        block_type = getIntent().getStringExtra("block_type");
        String cname = getIntent().getStringExtra("category_name");
        bindingView.rlTitleBar.setTilte(cname);
    }

    /**
     * Runs on the main thread. Only the first item whose id matches is flagged as 1.
     * The adapter is then rebuilt from recommandGoodsList, which mirrors the adapter's items in
     * the same order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVipGoodsEventPostThread(AddVipGoodsEvent event) {
        for (GoodsDetailBean recommandGood : recommandGoodsList) {
            if (recommandGood.getId().equals(event.getGoodId())){
                recommandGood.setVip_goods_id(1);
                break;
            }
        }
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 3 adds the item to the cart, type 2 opens the share dialog, and type 1 toggles the
     * item's shop membership. Any other type does nothing.
     */
    @Override
    public void onClickType(View view, final GoodsDetailBean goodsDetailBean, int type) {
        if (type == 3) {
            addCartSku(goodsDetailBean);
        } else if (type == 2) {
            SharePruductDialog sharePruductDialog = new SharePruductDialog(this, goodsDetailBean);
            sharePruductDialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {

                @Override
                public void onShare(int id, GoodsDetailBean bean) {
                    // Both branches build the same web card from the item's share fields. Id 1
                    // sends it to SHARE_MEDIA.WEIXIN, and any other id sends it to
                    // SHARE_MEDIA.WEIXIN_CIRCLE.
                    if (id == 1) {
                        mShareListener = new CustomShareListener(ProductsBoonListActivity.this);
                        UMWeb web = new UMWeb(bean.getShare_url());
                        web.setTitle(bean.getShare_title());//标题
                        web.setDescription(bean.getShare_content());//描述
                        web.setThumb(new UMImage(ProductsBoonListActivity.this, bean.getShare_image_url()));

                        new ShareAction(ProductsBoonListActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(mShareListener).share();

                    } else {
                        mShareListener = new CustomShareListener(ProductsBoonListActivity.this);
                        UMWeb web = new UMWeb(bean.getShare_url());
                        web.setTitle(bean.getShare_title());//标题
                        web.setDescription(bean.getShare_content());//描述
                        web.setThumb(new UMImage(ProductsBoonListActivity.this, bean.getShare_image_url()));
                        new ShareAction(ProductsBoonListActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(mShareListener).share();
                    }

                }

                @Override
                public void dismissPopWindow() {

                }
            });
            sharePruductDialog.show();
        } else if(type==1){
            // A vip_goods_id of 0 means the item is not in the shop yet, so it is added. Any other
            // value, not only 1, leads to cancellation.
            if (goodsDetailBean.getVip_goods_id()==0)
                addVIPGoods(goodsDetailBean);
            else
                delVIPGoods(goodsDetailBean);
        }

    }
    /**
     * Static, and holding the activity only through a weak reference, so a pending share callback
     * does not keep the activity in memory.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ProductsBoonListActivity> mActivity;

        private CustomShareListener(ProductsBoonListActivity activity) {
            mActivity = new WeakReference<ProductsBoonListActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A success toast appears only for platforms outside this excluded list. onError uses
            // the same list.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike onResult and onError, a cancel shows its toast for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the page number and block type. The callback updates the adapter, the mirror list, the
     * refresh or load-more state of the view, and the no-more flag.
     */
    protected void getRecommandGoods() {
        OkGo.post("https://www.shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("block_type", block_type)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(this, null, false) {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            recommandGoodsBean = baseBean.getResults();
                            // Page 1 replaces both the adapter contents and recommandGoodsList.
                            // Later pages append the same goods to both, so the two stay
                            // index-aligned.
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
                            // Example: with page_now 2 and page_count 3, load-more stays enabled.
                            // With page_now 3 and page_count 3, setNoMore(true) stops further
                            // load-more calls.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                            // A failed refresh leaves mPage at 1. A failed load-more moves mPage
                            // back, for example from 3 to 2, so the next scroll asks for page 3
                            // again.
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
                        // This follows the same page rollback as the unsuccessful-response branch,
                        // so a network error on page 3 also leaves mPage at 2.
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
     * Adds the tapped item to the cart. It sends the current user id from shared preferences as
     * share_uid, along with the item's vip_goods_id and id. Only a toast reports the result; the
     * list is not changed.
     */
    private void addCartSku(final GoodsDetailBean goodsDetailBean) {
        OkGo.post("https://www.shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id", goodsDetailBean.getVip_goods_id())
                .params("goods_id", goodsDetailBean.getId())
                .params("add_num", "1")
                .params("is_one_step", "0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "加入购物车...") {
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

    /**
     * On success it marks the first entry with the same id as added (vip_goods_id 1), rebuilds the
     * adapter from recommandGoodsList, and then posts AddVipGoodsEvent with the item id.
     */
    private void addVIPGoods(final GoodsDetailBean goodsDetailBean) {
        OkGo.post("https://www.shop.example/apis//VipGoods/addVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "加入店铺...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("加入店铺成功");
                            for (GoodsDetailBean recommandGood : recommandGoodsList) {
                                if (recommandGood.getId().equals(goodsDetailBean.getId())){
                                    recommandGood.setVip_goods_id(1);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                            // This activity is itself registered, so its own
                            // onAddVipGoodsEventPostThread also runs for this event, sets the same
                            // flag, and rebuilds the adapter again.
                            EventBus.getDefault().post(new AddVipGoodsEvent(goodsDetailBean.getId()));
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
    /**
     * On success it sets vip_goods_id back to 0 on the first entry with the same id and rebuilds
     * the adapter. No event is posted, so other subscribers are not told of the removal.
     */
    private void delVIPGoods(final GoodsDetailBean goodsDetailBean) {
        OkGo.post("https://www.shop.example/apis//VipGoods/cancelVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("取消成功");
                            for (GoodsDetailBean recommandGood : recommandGoodsList) {
                                if (recommandGood.getId().equals(goodsDetailBean.getId())){
                                    recommandGood.setVip_goods_id(0);
                                    break;
                                }
                            }
                            // The adapter is filled from recommandGoodsList and not from the
                            // tapped bean, so a change only appears if the tapped item's id is
                            // found in the list.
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
}
