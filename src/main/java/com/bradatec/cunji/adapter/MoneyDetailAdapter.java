/*
 * Supplies rows for a balance-detail list typed to BaseBean, inflating adapter_money_detail for
 * each new view holder through the shared base holder.
 */
package com.bradatec.cunji.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.databinding.AdapterMoneyDetailBinding;

/**
 * **************************************************
 * 说明：  余额明细适配器
 * **************************************************
 */

public class MoneyDetailAdapter extends BaseRecyclerViewAdapter<BaseBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout, because viewType is never consulted.
        return new ViewHolder(parent, R.layout.adapter_money_detail);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<BaseBean, AdapterMoneyDetailBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(BaseBean baseBean, int position) {

        }
    }

}
