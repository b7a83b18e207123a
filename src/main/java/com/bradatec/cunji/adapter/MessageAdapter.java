/*
 * Displays message-centre entries in a RecyclerView, inflating adapter_message_detail for each row
 * and handing the entry to the row's data-binding variable.
 */
package com.bradatec.cunji.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.MessageBean;
import com.bradatec.cunji.databinding.AdapterMessageDetailBinding;

/**
 * **************************************************
 * 说明：  消息中心 适配器
 * **************************************************
 */

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageBean.DatasetBean> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_message_detail);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<MessageBean.DatasetBean, AdapterMessageDetailBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(MessageBean.DatasetBean bean, int position) {
            // Views are filled only by layout expressions, and this holder sets nothing directly.
            // Without executePendingBindings, the new values reach the views on the binding's next
            // scheduled pass, not during this call.
            binding.setMessageBean(bean);
        }
    }

}
