/*
 * Shows a list of earnings records, with one row per record. Each row is inflated from the total
 * income list layout and filled only by data binding: the record is given to the layout as its
 * income bean, and the layout picks the fields to show.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.EarnLiseBean;
import com.bradatec.cunji.databinding.AdapterTotalIncomeListBinding;

public class TotalIncomeListAdapter extends BaseRecyclerViewAdapter<EarnLiseBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.adapter_total_income_list);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<EarnLiseBean.DatasetBean, AdapterTotalIncomeListBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(EarnLiseBean.DatasetBean incomeBean, int i) {
            binding.setIncomeBean(incomeBean);
            // The binding is applied at once rather than on the next frame, so a recycled row
            // never briefly shows the values of the earnings record it held before.
            binding.executePendingBindings();
        }

    }
}
