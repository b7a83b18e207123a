/*
 * Shows a list of task score records, with one row per record. Each row is inflated from the task
 * score layout and filled entirely by data binding, with no view being set by hand.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.TaskScoreBean;
import com.bradatec.cunji.databinding.AdapterTaskScoreBinding;

public class TaskScoreAdapter extends BaseRecyclerViewAdapter<TaskScoreBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.adapter_task_score);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<TaskScoreBean.DatasetBean, AdapterTaskScoreBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TaskScoreBean.DatasetBean incomeBean, int i) {
            // The score record is passed through the binding variable salesBean, so the layout's
            // expressions refer to it by that name.
            binding.setSalesBean(incomeBean);
            // The binding is flushed immediately so that a reused row displays this record's
            // values before it is measured and drawn.
            binding.executePendingBindings();
        }

    }
}
