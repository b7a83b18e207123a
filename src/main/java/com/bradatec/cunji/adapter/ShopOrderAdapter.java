/*
 * Creates order rows from the order-item layout but binds no data. onBindViewHolder only flushes
 * pending data-binding work, and no bean is set on the binding or any view, so each row shows the
 * layout's default content.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.ShopOrderBean;
import com.bradatec.cunji.databinding.AdapterOrderItemBinding;

public class ShopOrderAdapter extends BaseRecyclerViewAdapter<ShopOrderBean.DatasetBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_order_item);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShopOrderBean.DatasetBean, AdapterOrderItemBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShopOrderBean.DatasetBean bean, int position) {

            // Nothing is set on the binding beforehand, so this call has no new values to apply.
            binding.executePendingBindings();
        }
    }
}
