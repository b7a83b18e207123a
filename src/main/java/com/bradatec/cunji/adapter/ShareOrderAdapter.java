/*
 * Lists shared orders, each row holding a nested RecyclerView of that order's goods rendered by
 * OrderGoodsItemAdapter. The two flags set on this adapter are copied into each nested adapter at
 * bind time, so they must be set before rows bind, or the list refreshed after changing them. A
 * tap on the row itself, debounced by PerfectClickListener, opens the share-order detail for the
 * order id.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.ShareOrderBean;
import com.bradatec.cunji.databinding.AdapterShareorderItemBinding;
import com.bradatec.cunji.ui.me.shareorder.ShareOrderDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.PerfectClickListener;

public class ShareOrderAdapter extends BaseRecyclerViewAdapter<ShareOrderBean.DatasetBean> {
    /**
     * Holds only the nested adapter of the most recently bound row, because each bind replaces it
     * with a new instance.
     */
    OrderGoodsItemAdapter orderGoodsItemAdapter;
    private boolean isFromUserCenter;
    private boolean isFromShareOrder;

    public boolean isFromUserCenter() {
        return isFromUserCenter;
    }

    public void setFromUserCenter(boolean fromUserCenter) {
        isFromUserCenter = fromUserCenter;
    }

    public boolean isFromShareOrder() {
        return isFromShareOrder;
    }

    public void setFromShareOrder(boolean fromShareOrder) {
        isFromShareOrder = fromShareOrder;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_shareorder_item);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShareOrderBean.DatasetBean, AdapterShareorderItemBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShareOrderBean.DatasetBean object, int position) {
            binding.setOrderBean(object);
            binding.executePendingBindings();
            // The order layout's bottom bar is hidden for every shared order.
            binding.llBottom.setVisibility(View.GONE);
            // A fresh nested adapter per bind ensures a recycled row never keeps the previous
            // order's goods.
            orderGoodsItemAdapter = new OrderGoodsItemAdapter();
            orderGoodsItemAdapter.setFromUserCenter(ShareOrderAdapter.this.isFromUserCenter);
            // When true, taps on nested goods rows also open the share-order detail, because
            // OrderGoodsItemAdapter checks this flag first.
            orderGoodsItemAdapter.setFromShareOrder(isFromShareOrder());
            // A null goods list leaves the nested list empty instead of failing in addAll.
            if (object.getGoods_list() != null) {
                orderGoodsItemAdapter.addAll(object.getGoods_list());
            }
            // The layout manager is set on each bind together with the new adapter, so the nested
            // list always lays out vertically.
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.recyclerview.setAdapter(orderGoodsItemAdapter);
            orderGoodsItemAdapter.notifyDataSetChanged();
            // The click is debounced, so a quick double tap opens the detail screen only once.
            itemView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", object.getOrder_id());
                    GotoActivity.gotoActiviy(itemView.getContext(), ShareOrderDetailActivity.class, bundle);
                }
            });

        }
    }
}
