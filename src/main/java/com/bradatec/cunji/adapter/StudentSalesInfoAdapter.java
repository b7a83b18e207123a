/*
 * Shows a list of student detail records, with one row per record. Each row is inflated from the
 * student sales info layout and filled purely by data binding: the whole record is handed to the
 * layout as its income bean, and the layout's own expressions decide which fields appear.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.StudentDetailBean;
import com.bradatec.cunji.databinding.AdapterStudentSalesInfoBinding;

public class StudentSalesInfoAdapter extends BaseRecyclerViewAdapter<StudentDetailBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.adapter_student_sales_info);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<StudentDetailBean.DatasetBean, AdapterStudentSalesInfoBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(StudentDetailBean.DatasetBean incomeBean, int i) {
            binding.setIncomeBean(incomeBean);
            // The binding is flushed at once so that a recycled row shows the new record straight
            // away, before the RecyclerView lays it out, rather than briefly showing the previous
            // record's values.
            binding.executePendingBindings();
        }

    }
}
