/*
 * Shows the details of one order whose ID arrives in the launching Intent, and lets the user
 * cancel it, pay for it or confirm receipt of its goods. onCreate reads the ID, wires the back
 * button and starts getOrderDetail. Its success callback stores the response in orderDetailBean
 * and calls initData, which fills the address, goods list, amounts and time rows, and picks the
 * bottom buttons by order status. A cancel posts a MessageEvent on EventBus so subscribed order
 * lists refresh, then closes the screen. A confirmed receipt posts the same event and refetches
 * the detail, which rebuilds the whole view.
 */
package com.bradatec.cunji.ui.shop.shoporder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.OrderGoodsItemAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.OrderDetailBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityOrderDetailBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements OrderGoodsItemAdapter.OrderItemListener {
    /**
     * Built anew on each initData call, so a refetch after confirming receipt replaces the old
     * list instead of appending to it.
     */
    private OrderGoodsItemAdapter orderGoodsItemAdapter;
    /**
     * Null if the launching Intent carries no "orderId" string extra.
     */
    private String orderId;
    /**
     * Stays null until the first successful detail response, and initData does nothing while it is
     * null. The button listeners read it at click time, so they see the latest response.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initEvent();
        // The request is asynchronous, so the screen stays unfilled until the success callback
        // runs initData.
        getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // initData is reached only from the success callback of getOrderDetail, not from onCreate.
        if (orderDetailBean != null) {
            bindingView.orderAddress.tvReceiverName.setText(orderDetailBean.getConsignee());
            bindingView.orderAddress.tvReceiverMobile.setText(orderDetailBean.getMobile());
            // The parts are joined with no separator, so "A"+"B"+"C"+"D" shows as "ABCD".
            bindingView.orderAddress.tvOrderAddress.setText(orderDetailBean.getProvince() + orderDetailBean.getCity() + orderDetailBean.getArea() + orderDetailBean.getAddress());
            orderGoodsItemAdapter = new OrderGoodsItemAdapter();
            orderGoodsItemAdapter.setOrderItemListener(this);
            orderGoodsItemAdapter.addAll(orderDetailBean.getGoods_list());
            orderGoodsItemAdapter.setOnClickShowGoodDetail(true);
            bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            bindingView.recyclerview.setAdapter(orderGoodsItemAdapter);
            orderGoodsItemAdapter.notifyDataSetChanged();
            bindingView.tvGoodsAmount.setText(orderDetailBean.getGoods_amount_exp());
            bindingView.tvFreight.setText(orderDetailBean.getShipping_fee_exp());
            bindingView.tvOrderAmount.setText(orderDetailBean.getOrder_group_money_exp());
            bindingView.tvOrderSnExp.setText(orderDetailBean.getOrder_sn_exp());
            bindingView.tvAddTime.setText(orderDetailBean.getAdd_time_exp());
            // Each optional row follows the same rule: an empty value hides the row instead of
            // showing a blank. For the pay time and shipping time the text view itself is hidden,
            // while for the coupon and points rows the whole enclosing layout is hidden.
            if (!StringUtils.isEmpty(orderDetailBean.getPay_time_exp())) {
                bindingView.tvPayTime.setText(orderDetailBean.getPay_time_exp());
            } else {
                bindingView.tvPayTime.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(orderDetailBean.getShipping_time_exp())) {
                bindingView.tvShippingTime.setText(orderDetailBean.getShipping_time_exp());
            } else {
                bindingView.tvShippingTime.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderDetailBean.getCoupon_price_exp())) {
                bindingView.tvCoupon.setText(orderDetailBean.getCoupon_price_exp());
            } else {
                bindingView.llCoupon.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderDetailBean.getUse_points_price_exp())) {
                bindingView.tvUsePointsExp.setText(orderDetailBean.getUse_points_price_exp());
            } else {
                bindingView.llUsePoints.setVisibility(View.GONE);
            }

            // Unlike the rows above, the pay note is set VISIBLE as well as GONE, so its
            // visibility always matches the latest response.
            if (!StringUtils.isEmpty(orderDetailBean.getPay_note())) {
                bindingView.llPayNote.setVisibility(View.VISIBLE);
                bindingView.tvPayNote.setText("留言：" + orderDetailBean.getPay_note());
            } else {
                bindingView.llPayNote.setVisibility(View.GONE);
            }

            // The bottom bar is hidden by default and only status 1 shows it. The branches for 2,
            // 3, 4 and 6 re-hide it, and any other status leaves it hidden.
            bindingView.llBottom.setVisibility(View.GONE);
            if (1 == orderDetailBean.getOrder_status()) {
                bindingView.btnLeft.setText("取消订单");
                bindingView.btnRight.setText("去支付");
                bindingView.llBottom.setVisibility(View.VISIBLE);
                bindingView.btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first listener belongs to the first dialog button and only
                        // dismisses. The second one cancels the order and then dismisses.
                        final NormalDialog dialog = new NormalDialog(v.getContext());
                        dialog.content("请确认取消该订单?").btnText("确认").style(1).titleTextSize(23).show();
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // The cancel request sends the order group ID from the
                                        // response, not the orderId extra this screen was opened
                                        // with.
                                        deleteOrder(orderDetailBean.getOrder_group_id());
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                bindingView.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These keys are what this screen hands to OrderPayActivity.
                        // total_money_exp is the display string already shown in tvOrderAmount,
                        // while total_money comes from getOrder_amount.
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderDetailBean.getOrder_group_id());
                        bundle.putString("total_money_exp", orderDetailBean.getOrder_group_money_exp());
                        bundle.putString("total_money", orderDetailBean.getOrder_amount());
                        GotoActivity.gotoActiviy(OrderDetailActivity.this, OrderPayActivity.class, bundle, true);
                    }
                });
            } else if (2 == orderDetailBean.getOrder_status() || 6 == orderDetailBean.getOrder_status() || 4 == orderDetailBean.getOrder_status()) {
                bindingView.llBottom.setVisibility(View.GONE);
            } else if (3 == orderDetailBean.getOrder_status()) {
                bindingView.llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left title-bar icon is handled, and it closes the screen.
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    protected void getOrderDetail() {
        OkGo.post("http://www.shop.example/apis//Order/getOrderDetail")
                .params("order_id", orderId)
                .execute(new DialogCallback<BaseBean<OrderDetailBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<OrderDetailBean> bean, Call call, Response response) {
                        // A reply the server marks unsuccessful shows its error message and leaves
                        // the current view untouched.
                        if (bean.isSuccess()) {
                            orderDetailBean = bean.getResults();
                            initData();
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    public void deleteOrder(final String orderGroupId) {
        OkGo.post("http://www.shop.example/apis//Order/deleteUserOrder")
                .params("order_group_id", orderGroupId)
                .execute(new DialogCallback<BaseBean>(this, "正在取消...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            ToastUtils.showShortToast("订单取消成功!");
                            // OrderListFrament subscribes to MessageEvent and refreshes on any
                            // instance, so the empty payload is enough to update its list.
                            EventBus.getDefault().post(new MessageEvent(""));
                            finish();
                        } else {
                            showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("订单取消失败，请检查网络！");
                    }
                });
    }

    /**
     * Called back by OrderGoodsItemAdapter for a single goods line, so the ID is that line's
     * order_goods_id.
     */
    @Override
    public void confirmReceiving(String orderGoodsId) {
        OkGo.post("http://www.shop.example/apis//Order/iGetIt")
                .params("order_goods_id", orderGoodsId)
                .execute(new DialogCallback<BaseBean>(this, "确认收货...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            ToastUtils.showShortToast("确认成功!");
                            EventBus.getDefault().post(new MessageEvent(""));
                            // Refetching runs initData again, which rebuilds the adapter and
                            // buttons from the updated order.
                            getOrderDetail();
                        } else {
                            showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("订单确认收货失败，请检查网络！");
                    }
                });
    }
}
