/*
 * Shows a paged list of goods for one category, loaded from the server using the category id,
 * block type and title passed in the launching intent. Pull-to-refresh resets the page to 1 and
 * replaces the list, while load-more advances the page and appends, and a failed load-more steps
 * the page back. recommandGoodsList mirrors what the adapter shows, so store add/remove results
 * and AddVipGoodsEvent updates flip a flag on the matching item and rebuild the adapter from that
 * list. Item clicks are routed by type code to add-to-cart, the share screen, or toggling the item
 * in the store. The activity is on the EventBus from onCreate to onDestroy.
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
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.RecommandGoodsBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.ui.ShareGoodsActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类列表
 */
public class CategoryListActivity extends BaseActivity<ActivityRecyclerviewBinding>
        implements HomeProductAdapter.ProductClickItemImpl {

    /**
     * Holds the goods rows; every change is made through clear/addAll followed by
     * notifyDataSetChanged.
     */
    private HomeProductAdapter adapter;
    // 类别ID
    private String cate_id;
    /**
     * Sent with cate_id as a request parameter on every page request; both are null if the intent
     * lacks them.
     */
    private String block_type;

    //获取商品数据
    private List<GoodsDetailBean> recommandGoodsList = new ArrayList<>();
    /**
     * Latest page response, replaced on each successful load; its page info decides whether more
     * pages exist.
     */
    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Stays 0 until the first refresh sets it to 1; each request sends the current value as "p".
     */
    int mPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Starts the first load through the loading listener, so initEvent must already have set
        // it and initData must already have read cate_id and block_type, or the first request
        // would go out without them.
        bindingView.recyclerview.refresh();
    }

    /*销毁事件*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("");
        adapter = new HomeProductAdapter();
        adapter.setmOnItemClickListener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout is shown while the adapter has no rows, for example after a first page
        // that returns no goods.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:

                        finish();
                        break;
                }
            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes the success handler replace
                // rather than append.
                mPage = 1;
                getRecommandGoods();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; the failure paths lower it again so the
                // next load-more asks for the same page.
                mPage += 1;
                getRecommandGoods();
            }
        });
    }

    @Override
    public void initData() {
        cate_id = getIntent().getStringExtra("cate_id");
        block_type = getIntent().getStringExtra("block_type");
        String category_name = getIntent().getStringExtra("category_name");
        // Overwrites the blank title set in initView once the category name is known.
        bindingView.rlTitleBar.setTilte(category_name);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVipGoodsEventPostThread(AddVipGoodsEvent event) {
        // Marks only the first goods item whose id equals the event's id; getId() must not be null
        // or equals throws.
        for (GoodsDetailBean goodsDetailBean : recommandGoodsList) {
            if (goodsDetailBean.getId().equals(event.getGoodId())) {
                goodsDetailBean.setVip_goods_id(1);
                break;
            }
        }
        // The adapter is rebuilt from the mirror list even when no id matched, so it always ends
        // up matching recommandGoodsList.
        adapter.clear();
        adapter.addAll(recommandGoodsList);
        adapter.notifyDataSetChanged();
    }


    // 使用代理接口回调 , 实现条目中的点击事件处理
    @Override
    public void onClickType(View view, GoodsDetailBean goodsDetailBean, int type) {

        // 加入购物车
        if (type == 3) { // 如果类型是3, 则加入购物车
            // Adding to the cart leaves the list and the store flag untouched.
            addCartSku(goodsDetailBean);
        }

        // 分享功能
        else if (type == 2) {

            // Copies the item's share text, link, title, QR code URL, price text and cover path
            // under the keys passed to ShareGoodsActivity.
            Bundle bundle = new Bundle();
            bundle.putString("share_content", goodsDetailBean.getShare_content());
            bundle.putString("share_url", goodsDetailBean.getShare_url());
            bundle.putString("share_title", goodsDetailBean.getShare_title());
            bundle.putString("barcode_url", goodsDetailBean.getQrcode_img_url());
            bundle.putString("sales_price", goodsDetailBean.getPrice_exp());
            bundle.putString("gooods_price", goodsDetailBean.getCover_path());

            GotoActivity.gotoActiviy(this, ShareGoodsActivity.class, bundle);
        }

        // 加入或取消店铺商品
        else if (type == 1) {
            // A vip_goods_id of 0 means the item is not yet in the store; any other value sends a
            // cancel request. Type codes other than 1, 2 and 3 do nothing.
            if (goodsDetailBean.getVip_goods_id() == 0) {
                addVIPGoods(goodsDetailBean);
            } else {
                delVIPGoods(goodsDetailBean);
            }
        }
    }


    protected void getRecommandGoods() {
        // Posts page, category and block type; DialogCallback receives the parsed BaseBean and
        // reports back through onSuccess or onError.
        OkGo.<BaseBean<RecommandGoodsBean>>post("http://www.shop.example/apis//HomePage/getRecommend")//
                .params("p", mPage)
                .params("cate_id", cate_id)
                .params("block_type", block_type)//
                .execute(new DialogCallback<BaseBean<RecommandGoodsBean>>(this, null) {

                    @Override
                    public void onSuccess(BaseBean<RecommandGoodsBean> recommandGoodsBeanBaseBean,
                                          Call call,
                                          Response response) {

                        // A response can arrive fine yet fail the server's own check; that case is
                        // handled like a network error but shows the server's errmsg.
                        if (recommandGoodsBeanBaseBean.isSuccess()) {
                            recommandGoodsBean = recommandGoodsBeanBaseBean.getResults();
                            // Page 1 replaces both the adapter rows and the mirror list, and later
                            // pages append to both, keeping them in the same order.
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

                            // For example page_now 2 of page_count 3 keeps load-more on, while
                            // page_now 3 of 3 turns it off.
                            if (recommandGoodsBean.getPageInfo().getPage_now() < recommandGoodsBean
                                    .getPageInfo()
                                    .getPage_count()) {
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(recommandGoodsBeanBaseBean.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                // Undoes the increment made in onLoadMore, so after a failed page
                                // 3 mPage is back to 2 and the next load-more asks for 3 again.
                                mPage--;
                                bindingView.recyclerview.loadMoreComplete();
                            }
                        }
                        // Runs on both the success and the server-failure path.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        // Same rollback as the server-failure path: a failed refresh only ends the
                        // spinner, while a failed load-more returns mPage to the last page that
                        // loaded.
                        if (mPage == 1) {
                            bindingView.recyclerview.refreshComplete();
                        } else {
                            mPage--;
                            bindingView.recyclerview.loadMoreComplete();
                        }
                    }
                });
    }

    private void addCartSku(final GoodsDetailBean goodsDetailBean) {

        // Asks for one unit of the goods, sending the share uid kept in shared preferences under
        // "SP_UID" and the item's current vip_goods_id.
        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//ShoppingCart/changeCartAimNum")//
                .params("buy_way", "1")//
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))//
                .params("vip_goods_id", goodsDetailBean.getVip_goods_id())//
                .params("goods_id", goodsDetailBean.getId())//
                .params("add_num", "1")//
                .params("is_one_step", "0")//
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "加入购物车...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean,
                                          Call call,
                                          Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            showShortToast("加入购物车成功");
                        } else {
                            ToastUtils.showShortToast(goodsDetailBeanBaseBean.getErrmsg());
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
     * On success sets vip_goods_id to 1 on the matching mirror item, rebuilds the adapter and
     * posts AddVipGoodsEvent for other subscribers.
     */
    private void addVIPGoods(final GoodsDetailBean goodsDetailBean) {

        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//VipGoods/addVipGoods")//
                .params("goods_id", goodsDetailBean.getId())//
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "加入店铺...") {

                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean,
                                          Call call,
                                          Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            showShortToast("加入店铺成功");
                            // The match is by id on the mirror list, not on the clicked object, so
                            // the flag lands on the item the adapter is rebuilt from.
                            for (GoodsDetailBean goodsDetailBean1 : recommandGoodsList) {
                                if (goodsDetailBean1.getId().equals(goodsDetailBean.getId())) {
                                    goodsDetailBean1.setVip_goods_id(1);
                                    break;
                                }
                            }

                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();

                            // This activity is itself registered on the main thread, so its own
                            // subscriber also receives the event, sets the same flag again and
                            // rebuilds the adapter once more.
                            EventBus.getDefault().post(new AddVipGoodsEvent(goodsDetailBean.getId()));
                        } else {
                            ToastUtils.showShortToast(goodsDetailBeanBaseBean.getErrmsg());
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
     * Sends the cancel request and on success sets the matching item's vip_goods_id back to 0;
     * unlike addVIPGoods it posts no event.
     */
    private void delVIPGoods(final GoodsDetailBean goodsDetailBean) {

        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//VipGoods/cancelVipGoods")//
                .params("goods_id", goodsDetailBean.getId())//
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean,
                                          Call call,
                                          Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            showShortToast("取消成功");
                            // Resets the flag on the first mirror item with the same id so the
                            // next click on it sends an add request again.
                            for (GoodsDetailBean goodsDetailBean1 : recommandGoodsList) {
                                if (goodsDetailBean1.getId().equals(goodsDetailBean.getId())) {
                                    goodsDetailBean1.setVip_goods_id(0);
                                    break;
                                }
                            }
                            adapter.clear();
                            adapter.addAll(recommandGoodsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(goodsDetailBeanBaseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("删除失败");
                    }
                });
    }

    /*分享监听器*/
    private static class CustomShareListener implements UMShareListener {

        /**
         * A weak reference lets the activity be collected while a share is still in progress;
         * get() then returns null.
         */
        private WeakReference<CategoryListActivity> mActivity;

        private CustomShareListener(CategoryListActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A success toast appears only for platforms outside this list; onError uses the same
            // list for its failure toast.
            if (platform != SHARE_MEDIA.MORE
                    && platform != SHARE_MEDIA.SMS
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
                Toast.makeText(mActivity.get(),
                        platform + " 分享成功啦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE
                    && platform != SHARE_MEDIA.SMS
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
                Toast.makeText(mActivity.get(),
                        platform + " 分享失败啦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // The cancel toast is shown for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(),
                    platform + " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
