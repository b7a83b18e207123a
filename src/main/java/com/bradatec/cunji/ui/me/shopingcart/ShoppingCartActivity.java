/*
 * Shows the user's shopping cart as a paged list with pull-to-refresh and load-more, and lets the
 * user select rows, change quantities, delete rows or send them to checkout. onCreate sets up the
 * adapter and listeners, requests page 1 through getShoppingCart, and registers with EventBus.
 * Each page response goes into the adapter and is then copied into goodsListBeanList, the list
 * that selection, price totals and quantity updates all read and change. The title bar toggles an
 * edit mode that turns the bottom button from settling into deleting. A successful delete reloads
 * from page 1, and a successful settle opens SubmitOrderActivity.
 */
package com.bradatec.cunji.ui.me.shopingcart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.ShoppingCartAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.ShoppingCartBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityShoppingCartBinding;
import com.bradatec.cunji.event.AddSkuQuantityEvent;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.NumberUtil;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartActivity extends BaseActivity<ActivityShoppingCartBinding> {

    private ShoppingCartAdapter adapter;
    /**
     * Page number sent as "p". It is reset to 1 on refresh and after a delete, and incremented on
     * load-more. A failed load-more steps it back, so it keeps pointing at the last page that
     * loaded.
     */
    private int mPage = 1;
    /**
     * Working copy of every row the adapter holds, rebuilt from adapter.getData() after each page
     * load. Selection flags and quantities are changed on these objects, and the total price is
     * computed from them.
     */
    private List<ShoppingCartBean.ListBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    private ShoppingCartBean shoppingCartBean;
    /**
     * True while the title bar shows "完成". In that state the bottom button deletes the selected
     * rows instead of settling them.
     */
    private boolean isEditStatus;
    /**
     * Select-all state. refreshSkuPrice clears it whenever any row is unselected, so the checkbox
     * follows the rows.
     */
    private boolean isSelectAll;
    private String memberAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);

        initView();
        initData();
        initEvent();

        getShoppingCart();

        // Registration lets the two @Subscribe methods receive events. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        adapter = new ShoppingCartAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                // The right-hand text toggles edit mode and relabels itself. The left icon closes
                // the screen.
                if (v.getId() == R.id.tv_right){
                    isEditStatus = !isEditStatus;
                    if (isEditStatus){
                        bindingView.rlTitleBar.setTvRight("完成");
                    }else {
                        bindingView.rlTitleBar.setTvRight("编辑");
                    }
                    setBottomView();
                }else if (v.getId() == R.id.iv_left){
                    finish();
                }
            }
        });

        bindingView.btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a comma-separated list of the ids of selected rows; for example, selected
                // rows with ids 5 and 9 give "5,9". The first id is added without a leading comma.
                String ids = "";
                for (ShoppingCartBean.ListBean.GoodsListBean goodsListBean : goodsListBeanList) {
                    if (goodsListBean.isSelect()){
                        if (ids.length() == 0){
                            ids = goodsListBean.getId();
                        }else {
                            ids += "," + goodsListBean.getId();
                        }
                    }
                }
                // The same id string is used for both delete and settle. A blank string shows a
                // toast and sends no request.
                if (isEditStatus){
                    if (StringUtils.isSpace(ids)){
                        showShortToast("请选择要删除的商品");
                        return;
                    }
                    delCartGoods(ids);
                }else {
                    if (StringUtils.isSpace(ids)){
                        showShortToast("请选择要结算的商品");
                        return;
                    }
                    setPayGoods(ids);
                }
            }
        });

        bindingView.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and applies it to every row, then recomputes the total. With
                // every row now set alike, refreshSkuPrice keeps the flag unchanged.
                isSelectAll = !isSelectAll;
                for (ShoppingCartBean.ListBean.GoodsListBean goodsListBean : goodsListBeanList) {
                    goodsListBean.setSelect(isSelectAll);
                }
                refreshSkuPrice();

                // Rebinds the adapter to the working list and re-adds all rows, so the checkboxes
                // redraw from the updated flags.
                adapter.setGoodsListBeanList(goodsListBeanList);
                adapter.clear();
                adapter.addAll(goodsListBeanList);
                adapter.notifyDataSetChanged();
            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging, and page 1 replaces the list.
                mPage = 1;
                getShoppingCart();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getShoppingCart steps it back if the
                // request fails.
                mPage++;
                getShoppingCart();
            }
        });

    }

    /**
     * 底部按钮操作变化
     */
    private void setBottomView() {
        // In edit mode the total price and its label are hidden; leaving edit mode shows them
        // again.
        if (isEditStatus){
            bindingView.btnSettle.setText("删除");
            bindingView.tvTotalPrice.setVisibility(View.GONE);
            bindingView.tvTotalText.setVisibility(View.GONE);
        }else {
            bindingView.btnSettle.setText("提交订单");
            bindingView.tvTotalPrice.setVisibility(View.VISIBLE);
            bindingView.tvTotalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新底部订单价格
     */
    private void refreshSkuPrice() {
        // Sums price times quantity over the selected rows, parsing each price string with 0.0 as
        // the fallback. For example, "12.50" x 2 plus "3" x 1 gives 28.0, shown as "28.00". Any
        // unselected row clears isSelectAll, which then sets the checkbox.
        float orderPrice = 0.0F;
        for (ShoppingCartBean.ListBean.GoodsListBean goodsListBean : goodsListBeanList) {
            if (goodsListBean.isSelect()){
                orderPrice += NumberUtil.convertTofloat(goodsListBean.getPrice(),0.0F) * goodsListBean.getNumber();
            }else {
                isSelectAll = false;
            }
        }

        // The float sum is rounded half-up to two decimals through BigDecimal and then printed
        // with a fixed two-digit pattern, so an empty selection shows "0.00".
        BigDecimal b = new BigDecimal(orderPrice);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        bindingView.cbAll.setChecked(isSelectAll);
        bindingView.tvTotalPrice.setText(""+decimalFormat.format(f1));
    }

    /**
     * Takes Object, so under EventBus's default event inheritance any event posted on the default
     * bus, including AddSkuQuantityEvent, triggers a price recompute and a full list redraw on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonObjectEventPostThread(Object object) {
        refreshSkuPrice();

        adapter.setGoodsListBeanList(goodsListBeanList);
        adapter.clear();
        adapter.addAll(goodsListBeanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards a row's quantity change to the server. The local count changes only after the
     * server accepts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSkuQuantityEventPostThread(AddSkuQuantityEvent event) {
        syncAddSku(event.getGoodsListBean(),event.getShoppingNum());
    }

    /**
     * 购物车数量变化网络请求
     * @param goodsListBean
     * @param num
     */
    private void syncAddSku(ShoppingCartBean.ListBean.GoodsListBean goodsListBean, int num) {
        // Sends the requested count as change_num with fixed buy_way "1" and is_one_step "0".
        // share_uid is read from the stored "SP_UID" preference.
        OkGo.<BaseBean<GoodsDetailBean>>post("https://api.shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way","1")
                .params("share_uid", Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id",goodsListBean.getVip_goods_id())
                .params("goods_id",goodsListBean.getGoods_id())
                .params("goods_sku_id",goodsListBean.getGoods_sku_id())
                .params("change_num",num)
                .params("is_one_step","0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(ShoppingCartActivity.this, "正在修改...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean, Call call, Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            showShortToast("修改成功");
                            // Every row whose id matches gets the new number. refreshSkuPrice runs
                            // once per row inside the loop, so the last call sees the updated
                            // count.
                            for (ShoppingCartBean.ListBean.GoodsListBean bean : goodsListBeanList) {
                                if (bean.getId().equals(goodsListBean.getId())){
                                    bean.setNumber(num);
                                }
                                refreshSkuPrice();
                            }
                        } else {
                            ToastUtils.showShortToast(goodsDetailBeanBaseBean.getErrmsg());
                        }
                        // Runs on both success and a server-side refusal, so after a refusal the
                        // rows redraw from the unchanged local counts.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    /**
     * 购物车数据获取
     */
    protected void getShoppingCart() {
        // Requests the current mPage. Only the first entry of the response's list supplies rows.
        OkGo.<BaseBean<ShoppingCartBean>>post("https://api.shop.example/apis//ShoppingCart/getCartData")
                .params("p",mPage)
                .execute(new DialogCallback<BaseBean<ShoppingCartBean>>(ShoppingCartActivity.this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<ShoppingCartBean> shoppingCartBeanBaseBean, Call call, Response response) {
                        if (shoppingCartBeanBaseBean.isSuccess()) {
                            shoppingCartBean = shoppingCartBeanBaseBean.getResults();
                            // Page 1 replaces the adapter's contents; later pages append to them.
                            // Each branch ends the matching XRecyclerView loading state.
                            if (mPage == 1) {
                                adapter.clear();
                                if (shoppingCartBean.getList() != null && shoppingCartBean.getList().size() > 0) {
                                    adapter.addAll(shoppingCartBean.getList().get(0).getGoods_list());
                                }
                                bindingView.recyclerview.refreshComplete();
                            }else {
                                if (shoppingCartBean.getList() != null && shoppingCartBean.getList().size() > 0) {
                                    adapter.addAll(shoppingCartBean.getList().get(0).getGoods_list());
                                }
                                bindingView.recyclerview.loadMoreComplete();
                            }
                            // Rebuilt from the adapter's contents, so it covers all loaded pages,
                            // not only the latest response.
                            goodsListBeanList.clear();
                            goodsListBeanList.addAll(adapter.getData());
                            adapter.setGoodsListBeanList(goodsListBeanList);

                            // Load-more stays enabled while page_now is below page_count: page 2
                            // of 3 keeps it on, and page 3 of 3 turns it off.
                            if (shoppingCartBean.getPageInfo().getPage_now() < shoppingCartBean.getPageInfo().getPage_count()) {// 判断上拉加载是否结束
                                bindingView.recyclerview.setNoMore(false);
                            } else {
                                bindingView.recyclerview.setNoMore(true);
                            }
                        } else {
                            ToastUtils.showShortToast(shoppingCartBeanBaseBean.getErrmsg());
                            if (mPage == 1) {
                                bindingView.recyclerview.refreshComplete();
                            } else {
                                // A failed load-more steps the page back, so the next pull asks
                                // for the same page again.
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
                        // The same rollback as a server-side failure: page 1 just ends the
                        // refresh, and later pages step mPage back.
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
     * 删除购物车商品
     */
    private void delCartGoods(String shopping_cart_ids){
        // Receives the comma-separated ids built by the bottom button.
        OkGo.<BaseBean<GoodsDetailBean>>post("https://api.shop.example/apis//ShoppingCart/delCartGoods")
                .params("shopping_cart_ids",shopping_cart_ids)
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(ShoppingCartActivity.this, "正在删除...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean, Call call, Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            showShortToast("删除成功");
                            // mPage is reset before refresh() so that the reload starts from the
                            // first page and drops the deleted rows.
                            mPage = 1;
                            bindingView.recyclerview.refresh();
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

    /**
     * 订单购物车结算
     * @param ids
     */
    private void setPayGoods(String ids) {
        // The selection travels only in this request; no extras are passed to SubmitOrderActivity
        // when it opens.
        OkGo.<BaseBean<GoodsDetailBean>>post("https://api.shop.example/apis//ShoppingCart/setPayGoods")
                .params("ids",ids)
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(ShoppingCartActivity.this, "正在结算...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean, Call call, Response response) {
                        if (goodsDetailBeanBaseBean.isSuccess()) {
                            GotoActivity.gotoActiviy(ShoppingCartActivity.this, SubmitOrderActivity.class);
                        } else {
                            ToastUtils.showShortToast(goodsDetailBeanBaseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("结算失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
