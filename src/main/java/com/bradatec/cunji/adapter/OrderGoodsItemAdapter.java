/*
 * Binds each goods line of a shop order into a RecyclerView row, showing its quantity text, cover
 * image and, for shipped goods, a bottom button bar. Three flags, set by the owner before binding,
 * decide where a tap on the row leads. They are checked in a fixed order: share-order detail
 * first, then product detail, then doing nothing, and otherwise order detail. Receipt is not
 * confirmed here: after the user accepts a dialog, the goods item's id is handed to the
 * OrderItemListener, so the hosting screen must set that listener. The user-centre flag also hides
 * the bottom bar whatever the shipping status.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.ShopOrderBean;
import com.bradatec.cunji.databinding.AdapterOrderGoodsItemBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.ui.me.shareorder.ShareOrderDetailActivity;
import com.bradatec.cunji.ui.shop.shoporder.OrderDetailActivity;
import com.bradatec.cunji.ui.shop.shoporder.ShippingInfoActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class OrderGoodsItemAdapter extends BaseRecyclerViewAdapter<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean> {

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isOnClickShowGoodDetail() {
        return onClickShowGoodDetail;
    }

    public boolean isFromUserCenter() {
        return isFromUserCenter;
    }

    public boolean isFromShareOrder() {
        return isFromShareOrder;
    }

    public void setFromShareOrder(boolean fromShareOrder) {
        isFromShareOrder = fromShareOrder;
    }

    public void setFromUserCenter(boolean fromUserCenter) {
        isFromUserCenter = fromUserCenter;
    }

    public void setOnClickShowGoodDetail(boolean onClickShowGoodDetail) {
        this.onClickShowGoodDetail = onClickShowGoodDetail;
    }

    private String orderId;

    private boolean onClickShowGoodDetail;//点击商品进入商品详细
    /**
     * When true, a row tap does nothing (unless an earlier flag wins), and the bottom bar is
     * hidden even for shipped goods.
     */
    private boolean isFromUserCenter;
    /**
     * Checked first on tap: when true the row opens the share-order detail, overriding the other
     * two flags.
     */
    private boolean isFromShareOrder;

    public OrderItemListener getOrderItemListener() {
        return orderItemListener;
    }

    public void setOrderItemListener(OrderItemListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    /**
     * May stay null, in which case confirming in the dialog only closes it.
     */
    private OrderItemListener orderItemListener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_order_goods_item);
    }

    /**
     * Callback for the host screen to carry out receipt confirmation; the argument is the goods
     * item's getId(), not its getOrder_id().
     */
    public interface OrderItemListener {
        void confirmReceiving(String orderId);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean, AdapterOrderGoodsItemBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean object, final int position) {
            binding.setGoodBean(object);
            // Applies the bean to the layout immediately, so a recycled row does not briefly show
            // the previous item's values.
            binding.executePendingBindings();
            // A goods_number of 3 shows as "X 3".
            binding.tvSalesNumber.setText("X " + object.getGoods_number());
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order of these branches matters: with both isFromShareOrder and
                    // onClickShowGoodDetail set, only the share-order detail opens.
                    if (isFromShareOrder) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", object.getOrder_id());
                        GotoActivity.gotoActiviy(itemView.getContext(), ShareOrderDetailActivity.class, bundle);
                    } else if (onClickShowGoodDetail) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", object.getGoods_id());
                        GotoActivity.gotoActiviy(itemView.getContext(), ProductDetailActivity.class, bundle);
                    } else if (isFromUserCenter) {
                        return;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", object.getOrder_id());
                        GotoActivity.gotoActiviy(itemView.getContext(), OrderDetailActivity.class, bundle);
                    }
                }
            });
            // Only shipping_status 1 shows the bar with the logistics and confirm buttons; any
            // other value takes the else branch and hides it.
            if (1 == object.getShipping_status()) {
                binding.llBottomBtn.btnLeft.setText("查看物流");
                binding.llBottomBtn.btnRight.setText("确认收货");
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.llBottomBtn.btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Sends the item's getId() under the key orderId, while the row tap sends
                        // getOrder_id() under the same key.
                        bundle.putString("orderId", object.getId());
                        GotoActivity.gotoActiviy(itemView.getContext(), ShippingInfoActivity.class, bundle);
                    }
                });
                binding.llBottomBtn.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each click; its button listeners are attached
                        // after show().
                        final NormalDialog dialog = new NormalDialog(v.getContext());
                        dialog.content("请确认已经收到该货物?")
                                .btnText("确认")
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)
                                .show();
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {//left btn click listener
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {//right btn click listener
                                    @Override
                                    public void onBtnClick() {
                                        // Without a listener the confirmation is dropped and only
                                        // the dialog closes.
                                        if (getOrderItemListener() != null) {
                                            getOrderItemListener().confirmReceiving(object.getId());
                                        }
                                        dialog.dismiss();
                                    }
                                });
                    }
                });

            } else {
                // Needed because rows are recycled: a row that once showed the bar would otherwise
                // keep it for an unshipped item.
                binding.llBottom.setVisibility(View.GONE);
            }
            // Runs after the status branch so it overrides the VISIBLE set there for shipped
            // goods.
            if (isFromUserCenter) {
                binding.llBottom.setVisibility(View.GONE);
            }
        }
    }
}
