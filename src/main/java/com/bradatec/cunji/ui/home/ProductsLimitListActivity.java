/*
 * Shows a paged list of goods for one block type, fetched from the server, and lets the user add
 * an item to the cart, share it, or toggle it in or out of their shop. Each successful page is
 * kept in two places: the adapter and recommandGoodsList, a copy of everything loaded so far. The
 * shop toggles and the AddVipGoodsEvent handler change the flag in that copy and then rebuild the
 * adapter from it. The page counter is shared between the pull-to-refresh and load-more callbacks.
 * Failed loads move it back so the same page is requested again.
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
import com.bradatec.cunji.adapter.ProductsLimitAdapter;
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
 * Registered with EventBus for its whole lifetime, and acts as the adapter's click handler for the
 * three item actions.
 */
public class ProductsLimitListActivity extends BaseActivity<ActivityRecyclerviewBinding> implements HomeProductAdapter.ProductClickItemImpl {
    /**
     * Read from the intent and sent with every page request, so it must be set before the first
     * refresh fires.
     */
    private String block_type;
    private ProductsLimitAdapter adapter;
    /**
     * Holds the latest page response only; earlier pages survive only in recommandGoodsList and
     * the adapter.
     */
    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Cumulative copy of every goods item loaded since the last refresh, in adapter order.
     * Shop-flag changes are applied here first and then copied back into the adapter.
     */
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        //注册订阅者
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Must come after initEvent, because refresh() runs the loading listener's onRefresh,
        // which sets the page to 1 and requests the first page; initData has already supplied
        // block_type by then.
        bindingView.recyclerview.refresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initView() {
        // Placeholder title; initData replaces it with the category name from the intent.
        bindingView.rlTitleBar.setTilte("");
        adapter=new ProductsLimitAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout is shown in place of the list while the adapter has no items.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);

    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                // Only the left icon is handled (it closes the screen); other title bar clicks do
                // nothing.
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        });
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which tells the response handler to replace
                // the list rather than append to it.
                mPage=1;
                getRecommandGoods();

            }

            @Override
            public void onLoadMore() {
                // Advances before the request; if the request fails, the handlers step it back so
                // the same page is retried.
                mPage++;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initData() {
        block_type=getIntent().getStringExtra("block_type");
        String category_name=getIntent().getStringExtra("category_name");
        bindingView.rlTitleBar.setTilte(category_name);

    }
    /**
     * Marks the first loaded item whose id matches the event as added to the shop, then rebuilds
     * the adapter from the cached list. If nothing matches, the list is still rebuilt unchanged.
     * This activity also receives the event it posts itself from addVIPGoods, which just sets the
     * same flag to 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVipGoodsEventPostThread(AddVipGoodsEvent event) {
        for (GoodsDetailBean goodsDetailBean:recommandGoodsList) {
            if (goodsDetailBean.getId().equals(event.getGoodId())) {
                goodsDetailBean.setVip_goods_id(1);
                break;
            }
        }
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();

    }
    /**
     * clickType 3 adds one unit to the cart, 2 opens the share dialog, 1 toggles shop membership;
     * any other value is ignored.
     */
    @Override
    public void onClickType(View view, GoodsDetailBean mData, int clickType) {
        if (clickType == 3) {
            addCartSku(mData);
        } else if (clickType == 2) {
            SharePruductDialog partShareDialog = new SharePruductDialog(ProductsLimitListActivity.this, mData);
            partShareDialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {
                @Override
                public void onShare(int type, GoodsDetailBean data) {
                    // Share type 1 goes to SHARE_MEDIA.WEIXIN; every other type goes to
                    // SHARE_MEDIA.WEIXIN_CIRCLE. Both build the same web card from the item's
                    // share url, title, content and image.
                    if (type == 1) {
                        mShareListener = new CustomShareListener(ProductsLimitListActivity.this);
                        UMWeb web = new UMWeb(data.getShare_url());
                        web.setTitle(data.getShare_title());//标题
                        web.setDescription(data.getShare_content());//描述
                        web.setThumb(new UMImage(ProductsLimitListActivity.this, data.getShare_image_url()));
                        new ShareAction(ProductsLimitListActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(mShareListener)
                                .share();
                    } else {
                        mShareListener = new CustomShareListener(ProductsLimitListActivity.this);
                        UMWeb web = new UMWeb(data.getShare_url());
                        web.setTitle(data.getShare_title());//标题
                        web.setDescription(data.getShare_content());//描述
                        web.setThumb(new UMImage(ProductsLimitListActivity.this, data.getShare_image_url()));
                        new ShareAction(ProductsLimitListActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(mShareListener)
                                .share();
                    }

                }

                @Override
                public void dismissPopWindow() {

                }
            });
            partShareDialog.show();
        } else if (clickType == 1) {
            // A vip_goods_id of 0 means the item is not yet in the shop, so it is added; any other
            // value removes it.
            if (mData.getVip_goods_id()==0) {
                addVIPGoods(mData);

            } else {
                delVIPGoods(mData);
            }
        }
    }
    /**
     * Starts at 0 and is first set to 1 by the initial refresh; afterwards it holds the page most
     * recently requested.
     */
    int mPage=0;
    protected void getRecommandGoods() {
        OkGo.post("http://www.shop.example/apis//HomePage/getRecommend")
                .params("p", mPage)
                .params("block_type", block_type)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(this, null, false) {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> data, Call call, Response response) {
                        if (data.isSuccess()) {
                            recommandGoodsBean = data.getResults();
                            // Page 1 replaces both the adapter contents and the cached copy; later
                            // pages append to both, so the two stay in the same order.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.refreshComplete();
                                recommandGoodsList.clear();
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());
                            }else {
                                adapter.addAll(recommandGoodsBean.getGoods_list());
                                recommandGoodsList.addAll(recommandGoodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // More pages are allowed while page_now is below page_count. For
                            // example, 2 of 3 keeps load-more enabled, and 3 of 3 turns it off.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);

                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            // A server-side failure on load-more decrements the page, so a failed
                            // page 3 sets mPage back to 2 and the next load-more asks for 3 again.
                            // A failed refresh just ends the refresh indicator.
                            ToastUtils.showShortToast(data.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }

                        // Runs after both the success and failure branches of a parsed response;
                        // transport errors in onError do not reach it.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Same rollback as a server-side failure: page 1 only stops the refresh
                        // indicator, later pages step back one and end the load-more indicator.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        }else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });
    }
    /**
     * Static with a weak reference, so a pending share callback does not hold the activity
     * strongly after it closes.
     */
    static private class CustomShareListener implements UMShareListener {

        private WeakReference<ProductsLimitListActivity> mActivity;

        private CustomShareListener(ProductsLimitListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is reported with a toast only for platforms outside this excluded set;
            // onError uses the same set, while onCancel toasts for every platform.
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
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one unit of the item to the cart, passing the stored SP_UID and the item's current shop
     * flag. The list is not changed on success; only a toast is shown.
     */
    private void addCartSku(final GoodsDetailBean goodsModelBean) {
        OkGo.post("http://www.shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id",goodsModelBean.getVip_goods_id())
                .params("goods_id", goodsModelBean.getId())
                .params("add_num", "1")
                .params("is_one_step", "0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,"加入购物车...") {

                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> data, Call call, Response response) {
                        if (data.isSuccess()) {
                            showShortToast("加入购物车成功");
                        } else {
                            ToastUtils.showShortToast(data.getErrmsg());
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
     * On success, sets the flag on the first cached item with this id, rebuilds the adapter, then
     * posts AddVipGoodsEvent so other subscribers can mark the same goods id.
     */
    private void addVIPGoods(final GoodsDetailBean goodsDetailBean) {
        OkGo.post("http://www.shop.example/apis//VipGoods/addVipGoods")
                .params("goods_id", goodsDetailBean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,"加入店铺...") {

                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> data, Call call, Response response) {
                        if (data.isSuccess()) {
                            showShortToast("加入店铺成功");
                            // Only the cached copy is modified; the adapter then picks the change
                            // up through the clear-and-add rebuild below.
                            for (GoodsDetailBean bean:recommandGoodsList) {
                                if (bean.getId().equals(goodsDetailBean.getId())) {
                                    bean.setVip_goods_id(1);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new AddVipGoodsEvent(goodsDetailBean.getId()));

                        } else {
                            ToastUtils.showShortToast(data.getErrmsg());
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
     * Mirrors addVIPGoods but resets the flag to 0 and posts no event, so other subscribers are
     * not told about a removal.
     */
    private void delVIPGoods(final GoodsDetailBean item) {
        OkGo.post("http://www.shop.example/apis//VipGoods/cancelVipGoods")
                .params("goods_id", item.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,"正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> data, Call call, Response response) {
                        if (data.isSuccess()) {
                            showShortToast("取消成功");
                            for (GoodsDetailBean bean:recommandGoodsList) {
                                if (bean.getId().equals(item.getId())) {
                                    bean.setVip_goods_id(0);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(data.getErrmsg());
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
