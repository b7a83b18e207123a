/*
 * Shows the goods returned by the shop goods list endpoint in a paged pull-to-refresh list. The
 * user can mark rows and delete them, open a product's detail screen, or share a product through a
 * dialog. onCreate builds the views, wires the listeners, then asks for page 1. Refresh resets
 * mPage to 1 and load-more increments it before calling getShopGoodsList, whose callbacks roll
 * mPage back when a later page fails. Whenever a list response reaches onSuccess, shopGoodsList is
 * refilled from the adapter, and both delete and select-all read the selection flags from that
 * list. A successful delete reloads the list from page 1, and deletes can also arrive as a
 * main-thread EventBus event.
 */
package com.bradatec.cunji.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.ManagerShopGoodsAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityShoppingCartBinding;
import com.bradatec.cunji.event.DelAddressEvent;
import com.bradatec.cunji.ui.ShareGoodsActivity;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.ui.home.SharePruductDialog;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.StringUtils;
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

public class ManagerShopGoodsActivity extends BaseActivity<ActivityShoppingCartBinding> implements ManagerShopGoodsAdapter.ShopGoodsClickItemImpl {

    /**
     * Holds the rows on screen; its data is what shopGoodsList is rebuilt from after each list
     * response.
     */
    private ManagerShopGoodsAdapter adapter;
    /**
     * Mirror of the adapter's rows whose select flags drive delete and select-all; it is cleared
     * and refilled rather than replaced, so the reference passed to adapter.setShopGoodsList stays
     * the same object.
     */
    private List<GoodsDetailBean> shopGoodsList = new ArrayList<>();
    /**
     * Select-all toggle state; only the select-all click changes it, flipping it and copying it
     * onto every row.
     */
    private boolean isSelectAll;
    /**
     * Page number sent as "p", starting at 1; reset to 1 on refresh, incremented before a
     * load-more and decremented again when that load-more fails.
     */
    private int mPage = 1;
    /**
     * Latest successful page response; its page info decides whether load-more stays enabled.
     */
    private RecommandGoodsBean goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Views and the adapter must exist before listeners are attached and before the first
        // request's callback writes into them.
        initView();
        initEvent();
        initData();
        // mPage is still 1 here, so the response takes the clear-and-replace branch.
        getShopGoodsList();
        // Paired with the unregister in onDestroy, so bus events reach this activity only between
        // creation and destruction.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("店铺管理");
        bindingView.rlTitleBar.setTvRight("");

        adapter = new ManagerShopGoodsAdapter();
        adapter.setmOnItemClickListener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);

        // Reuses the shopping-cart layout: the bottom bar, price texts and select-all box are
        // hidden and the settle button is relabelled as delete.
        bindingView.rlBottomBar.setVisibility(View.GONE);
        bindingView.btnSettle.setText("删除");
        bindingView.tvTotalPrice.setVisibility(View.GONE);
        bindingView.tvTotalText.setVisibility(View.GONE);
        bindingView.cbAll.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {

        // Pull-down resets to page 1 and reaching the end asks for the next page; both go through
        // getShopGoodsList, which uses mPage to choose between replacing and appending rows.
        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getShopGoodsList();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                getShopGoodsList();
            }
        });

        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left icon is handled; other title-bar clicks do nothing.
                if (view.getId() == R.id.iv_left)
                    finish();
            }
        });
        bindingView.btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of selected rows with commas and no leading separator, e.g.
                // selected rows with ids 5 and 9 give "5,9".
                String ids = "";
                for (GoodsDetailBean bean : shopGoodsList) {
                    if (bean.isSelect()) {
                        if (ids.length() == 0)
                            ids = bean.getId();
                        else
                            ids += "," + bean.getId();
                    }
                }
                // An empty or blank id string shows a prompt and sends no request.
                if (StringUtils.isSpace(ids)) {
                    showShortToast("请选择要删除的商品");
                    return;
                }
                // All selected ids go out in one request; the list reloads only after that request
                // succeeds.
                delShopGoods(ids);
            }
        });


        bindingView.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared flag and writes it onto every row, so all rows end up matching
                // the checkbox regardless of their earlier state.
                isSelectAll = !isSelectAll;
                for (GoodsDetailBean bean : shopGoodsList) {
                    bean.setSelect(isSelectAll);
                }
                bindingView.cbAll.setSelected(isSelectAll);
                adapter.setShopGoodsList(shopGoodsList);
                // shopGoodsList is a separate ArrayList, so clearing the adapter does not empty it
                // and the same beans are re-added in the same order before the redraw.
                adapter.clear();
                adapter.addAll(shopGoodsList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the bus drop its reference to this activity, matching the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonObjectEventPostThread(Object eventObject) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelAddressEventPostThread(DelAddressEvent eventObject) {
        // The event's id is sent as the goods_id of a delete, and a successful delete reloads the
        // list.
        String goodsId = eventObject.getAddressId();
        delShopGoods(goodsId);
    }

    /**
     * 商品item点击
     *
     * @param mIndex 1 分享  2 商品详情页
     */
    @Override
    public void shopGoodsOnClick(View view, final GoodsDetailBean goods, int mIndex) {
        // mIndex 2 opens the detail screen with the goods id, mIndex 1 opens the share dialog, and
        // any other value does nothing.
        if (mIndex == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goods.getId());
            GotoActivity.gotoActiviy(ManagerShopGoodsActivity.this, ProductDetailActivity.class, bundle);
        } else if (mIndex == 1) {
            SharePruductDialog shareDialog = new SharePruductDialog(this, goods);
            shareDialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {
                @Override
                public void dismissPopWindow() {
                }

                @Override
                public void onShare(int mIndex, GoodsDetailBean shareBean) {
                    // Dialog index 3 opens ShareGoodsActivity with the share fields in a Bundle;
                    // index 1 shares a web card to a WeChat chat; every other index shares the
                    // same card to WeChat Moments.
                    if (mIndex == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("share_content", shareBean.getShare_content());
                        bundle.putString("share_url", shareBean.getShare_url());
                        bundle.putString("share_title", shareBean.getShare_title());
                        bundle.putString("barcode_url", shareBean.getQrcode_img_url());
                        bundle.putString("sales_price", shareBean.getPrice_exp());
                        bundle.putString("gooods_price", shareBean.getCover_path());
                        GotoActivity.gotoActiviy(ManagerShopGoodsActivity.this, ShareGoodsActivity.class, bundle);
                    } else if (mIndex == 1) {
                        // A new listener is built for each share; it holds the activity only
                        // weakly, so a late share callback does not keep a finished activity in
                        // memory.
                        mShareListener = new ManagerShopGoodsActivity.CustomShareListener(ManagerShopGoodsActivity.this);
                        UMWeb web = new UMWeb(shareBean.getShare_url());
                        web.setTitle(shareBean.getShare_title());//标题
                        web.setDescription(shareBean.getShare_content());//描述
                        // The card's thumbnail is loaded from the bean's share image URL.
                        web.setThumb(new UMImage(ManagerShopGoodsActivity.this, shareBean.getShare_image_url()));

                        new ShareAction(ManagerShopGoodsActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(mShareListener)
                                .share();
                    } else {
                        mShareListener = new ManagerShopGoodsActivity.CustomShareListener(ManagerShopGoodsActivity.this);
                        UMWeb web = new UMWeb(shareBean.getShare_url());
                        web.setTitle(shareBean.getShare_title());//标题
                        web.setDescription(shareBean.getShare_content());//描述
                        web.setThumb(new UMImage(ManagerShopGoodsActivity.this, shareBean.getShare_image_url()));

                        new ShareAction(ManagerShopGoodsActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(mShareListener)
                                .share();
                    }
                }
            });
            shareDialog.show();
        }
    }

    /**
     * 获取店铺商品列表
     */
    protected void getShopGoodsList() {
        // Requests the page held in mPage; the callback branches on mPage to decide how the rows
        // are applied.
        OkGo.post("https://www.shop.example" + "/apis/" + "/Shop/shopGoodsList")
                .params("p", mPage)
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> s, Call call, Response response) {
                        if (s.isSuccess()) {
                            goodsBean = s.getResults();

                            // Page 1 replaces all rows and ends the pull-down animation; later
                            // pages append and end the load-more footer.
                            if (mPage == 1) {
                                adapter.clear();
                                adapter.addAll(goodsBean.getGoods_list());
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                adapter.addAll(goodsBean.getGoods_list());
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // More pages remain while page_now < page_count, e.g. page 2 of 3
                            // keeps load-more on and page 3 of 3 turns it off.
                            if (goodsBean.getPageInfo().getPage_now() < goodsBean.getPageInfo().getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            // When the server reports failure, a load-more is undone by stepping
                            // mPage back so the next scroll asks for the same page; a failed page
                            // 1 leaves mPage at 1.
                            ToastUtils.showShortToast(s.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }
                        // Runs after server success and failure alike, so selection and delete
                        // always see exactly the rows the adapter holds.
                        shopGoodsList.clear();
                        shopGoodsList.addAll(adapter.getData());
                        adapter.setShopGoodsList(shopGoodsList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a request failure the same page rollback applies, but shopGoodsList
                        // is left unchanged.
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });

    }

    private void delShopGoods(String id) {
        // goods_id may carry one id or several joined by commas, as built by the delete button.
        OkGo.post("https://www.shop.example" + "/apis/" + "/VipGoods/cancelVipGoods")
                .params("goods_id", id)
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "正在删除...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> s, Call call, Response response) {
                        if (s.isSuccess()) {
                            showShortToast("删除成功");
                            // refresh() drives the list's refresh listener, which resets mPage to
                            // 1 and reloads from the first page.
                            bindingView.recyclerview.refresh();
                        } else {
                            ToastUtils.showShortToast(s.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("删除失败");
                    }
                });

    }

    /**
     * Adds one unit of the goods to the cart in one request, sending the stored SP_UID as
     * share_uid along with both vip_goods_id and goods_id.
     */
    private void addCartSku(GoodsDetailBean bean) {
        OkGo.post("https://www.shop.example" + "/apis/" + "/ShoppingCart/changeCartAimNum")
                .params("buy_way", "1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id", bean.getVip_goods_id())
                .params("goods_id", bean.getId())
                .params("add_num", "1")
                .params("is_one_step", "0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "加入购物车...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> s, Call call, Response response) {
                        if (s.isSuccess()) {
                            showShortToast("加入购物车成功");
                        } else {
                            ToastUtils.showShortToast(s.getErrmsg());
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
     * Static, so it holds no implicit reference to the activity; the activity is reached through a
     * WeakReference, whose get() returns null once the activity has been collected.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ManagerShopGoodsActivity> mActivity;

        private CustomShareListener(ManagerShopGoodsActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


            // The success toast is skipped for every platform listed here; any other platform
            // shows its name with the success text.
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

            // Failure toasts use the same exclusion list as onResult.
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
            // Cancellation is reported for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();


        }
    }


    /**
     * Shares a web card with the given title, description, link and thumbnail URL to WeChat
     * Moments, using a fresh weakly-held listener.
     */
    private void shareAction(String title, String desstr, String url, String imageurl) {
        mShareListener = new ManagerShopGoodsActivity.CustomShareListener(this);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desstr);//描述
        web.setThumb(new UMImage(this, imageurl));
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

}
