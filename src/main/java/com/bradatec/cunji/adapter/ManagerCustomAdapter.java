/*
 * Binds each customer record to a row inflated from adapter_manager_custom. The data-binding
 * variable fills the text fields, and the head portrait URL is loaded into the avatar image. The
 * base adapter calls onCreateViewHolder for each new row and the holder's onBindViewHolder for
 * each position.
 */
package com.bradatec.cunji.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.CustomBean;
import com.bradatec.cunji.databinding.AdapterManagerCustomBinding;
import com.bradatec.cunji.utils.ImageLoaderUtil;

/**
 * **************************************************
 * 说明：  经营客户适配器
 * **************************************************
 */

public class ManagerCustomAdapter extends BaseRecyclerViewAdapter<CustomBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_manager_custom);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CustomBean.DatasetBean, AdapterManagerCustomBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final CustomBean.DatasetBean bean, int position) {
            binding.setCustomBean(bean);
            binding.executePendingBindings();
            // The avatar is set here rather than through the binding, once per bind, so a recycled
            // row's image is replaced with this customer's URL.
            ImageLoaderUtil.getInstance().loadImage(bean.getHead_portrait_url(), binding.ivCustomerHead);
        }
    }

}
