/*
 * Lists shop orders. Each row shows the order's goods in a nested RecyclerView driven by its own
 * OrderGoodsItemAdapter, an optional pay note, and a bottom button bar chosen by order status.
 * Cancel asks for confirmation in a NormalDialog and then calls deleteOrder on the outer
 * OrderItemListener, while pay and row taps open OrderPayActivity or OrderDetailActivity. Receipt
 * confirmations raised by the nested adapters reach this adapter, which is their listener, and are
 * forwarded to the same outer listener.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.ShopOrderBean;
import com.bradatec.cunji.databinding.AdapterOrderItemBinding;
import com.bradatec.cunji.ui.shop.shoporder.OrderDetailActivity;
import com.bradatec.cunji.ui.shop.shoporder.OrderPayActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.StringUtils;

/**
 * **************************************************
 * 说明：  订单列表适配器
 * **************************************************
 */

public class OrderAdapter extends BaseRecyclerViewAdapter<ShopOrderBean.DatasetBean> implements OrderGoodsItemAdapter.OrderItemListener {

    /**
     * Reassigned on every bind, so it refers only to the child adapter of the row bound most
     * recently; each row's RecyclerView keeps its own instance.
     */
    private OrderGoodsItemAdapter orderGoodsItemAdapter;
    /**
     * Receives both cancel requests from the dialog and receipt confirmations forwarded from child
     * adapters; while it is null, both are dropped.
     */
    private OrderItemListener orderItemListener;

    public OrderItemListener getOrderItemListener() {
        return orderItemListener;
    }

    public void setOrderItemListener(OrderItemListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_order_item);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShopOrderBean.DatasetBean, AdapterOrderItemBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShopOrderBean.DatasetBean order, int position) {
            binding.setOrderBean(order);
            binding.executePendingBindings();

            // Creating a new child adapter on each bind keeps a recycled row from showing the
            // goods of the order it held before.
            orderGoodsItemAdapter = new OrderGoodsItemAdapter();
            orderGoodsItemAdapter.setOrderItemListener(OrderAdapter.this);
            // Only the first entry of order_list is shown. A null or empty list leaves the goods
            // empty, and the row's taps do nothing.
            final boolean hasLines = order.getOrder_list() != null && !order.getOrder_list().isEmpty();
            if (hasLines) {
                orderGoodsItemAdapter.addAll(order.getOrder_list().get(0).getGoods_list());
            }
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.recyclerview.setAdapter(orderGoodsItemAdapter);
            orderGoodsItemAdapter.notifyDataSetChanged();
            // Made visible on each bind because the status branches below may hide it; without
            // this, a recycled row hidden for one order would stay hidden for a status 1 order.
            binding.llBottom.setVisibility(View.VISIBLE);
            // When StringUtils reports the note empty, the note row and its divider are both
            // hidden; otherwise the text is shown after a 留言 caption.
            if (!StringUtils.isEmpty(order.getPay_note())) {
                binding.llPayNote.setVisibility(View.VISIBLE);
                binding.viewNoteLine.setVisibility(View.VISIBLE);
                binding.tvPayNote.setText("留言：" + order.getPay_note());
            } else {
                binding.llPayNote.setVisibility(View.GONE);
                binding.viewNoteLine.setVisibility(View.GONE);
            }
            // Status 1 shows cancel and pay. Statuses 2, 4 and 6 hide the bar. Any other value
            // hides it too, so a recycled row keeps no earlier order's buttons.
            if (1 == order.getOrder_status()) {
                binding.llBottomBtn.btnLeft.setText("取消订单");
                binding.llBottomBtn.btnRight.setText("去支付");
                binding.llBottomBtn.btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!hasLines) {
                            return;
                        }
                        // Built on each tap with two buttons: the first listener below belongs to
                        // 返回 and the second to 确认, in the same order as btnText.
                        final NormalDialog dialog  = new NormalDialog(view.getContext());
                        dialog.content("请确认取消该订单?")
                                .btnText("返回", "确认")
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)
                                .show();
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
                                        if (getOrderItemListener() != null) {
                                            // Cancellation passes the order group id of the first
                                            // order_list entry, and the dialog closes whether or
                                            // not a listener is set.
                                            getOrderItemListener().deleteOrder(order.getOrder_list().get(0).getOrder_group_id());
                                        }
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                binding.llBottomBtn.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!hasLines) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The pay screen receives the group id under the key order_id, together
                        // with the formatted group total.
                        bundle.putString("order_id", order.getOrder_list().get(0).getOrder_group_id());
                        bundle.putString("total_money_exp", order.getOrder_group_money_exp());
                        GotoActivity.gotoActiviy(itemView.getContext(), OrderPayActivity.class, bundle);
                    }
                });
            } else if (2 == order.getOrder_status() || 6 == order.getOrder_status() || 4 == order.getOrder_status()) {
                binding.llBottom.setVisibility(View.GONE);
            } else if (3 == order.getOrder_status()) {
                binding.llBottomBtn.btnLeft.setText("查看物流");
                binding.llBottomBtn.btnRight.setText("确认收货");
                binding.llBottom.setVisibility(View.GONE);
            } else {
                binding.llBottom.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasLines) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The detail screen takes the first entry's order id, not the group id that
                    // cancel and pay use.
                    bundle.putString("orderId", order.getOrder_list().get(0).getOrder_id());
                    GotoActivity.gotoActiviy(itemView.getContext(), OrderDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Called by each row's child adapter; passes the group id on unchanged, or drops it when no
     * outer listener is set.
     */
    @Override
    public void confirmReceiving(String orderGroupId) {
        if (getOrderItemListener() != null) {
            getOrderItemListener().confirmReceiving(orderGroupId);
        }
    }


    /**
     * Implemented by the hosting screen to act on orders; both methods take an order group id.
     */
    public interface OrderItemListener {
        public void confirmReceiving(String orderGroupId);

        public void deleteOrder(String orderGroupId);
    }

}
