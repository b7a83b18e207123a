/*
 * Shows ticket pick-up records as rows in the money-detail layout, putting each record's type,
 * ticket amount and creation time text into the name, money and time views. The record is never
 * set on the binding, so these three setText calls are what fill the row.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.PickingTicketRecordBean;
import com.bradatec.cunji.databinding.AdapterMoneyDetailBinding;

public class PickTicketRecordAdapter extends BaseRecyclerViewAdapter<PickingTicketRecordBean.DatasetBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_money_detail);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<PickingTicketRecordBean.DatasetBean, AdapterMoneyDetailBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final PickingTicketRecordBean.DatasetBean bean, int position) {

            binding.executePendingBindings();
            // The _exp strings are shown exactly as received; no formatting happens here.
            binding.tvProductName.setText(bean.getType_exp());
            binding.tvSalesMoney.setText(bean.getTicket_exp());
            binding.tvSalesTime.setText(bean.getCreate_time_exp());
        }
    }
}
