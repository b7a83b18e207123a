/*
 * Shows sales performance records in a RecyclerView: each row is inflated from
 * adapter_manager_sales and filled only through its data-binding variable.
 */
package com.bradatec.cunji.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.SalesBean;
import com.bradatec.cunji.databinding.AdapterManagerSalesBinding;

/**
 * **************************************************
 * 说明：  业绩查询适配器
 * **************************************************
 */

public class ManagerSalesAdapter extends BaseRecyclerViewAdapter<SalesBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_manager_sales);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<SalesBean.DatasetBean, AdapterManagerSalesBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(SalesBean.DatasetBean bean, int position) {
            binding.setSalesBean(bean);
            // Forces the bound values onto the views now instead of on the next frame, so a
            // recycled row does not briefly show the previous record's figures when it scrolls
            // into view.
            binding.executePendingBindings();
        }
    }
}
