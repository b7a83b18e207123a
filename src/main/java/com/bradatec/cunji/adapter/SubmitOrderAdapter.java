/*
 * Lists the goods in an order being submitted, with one row per goods item. Each row is inflated
 * from the submit order SKU layout. Unlike the purely bound adapters, its name, price, quantity,
 * attribute and pick-up texts are written into the views by hand, and the cover image is fetched
 * through the shared ImageLoaderUtil instance.
 */
package com.bradatec.cunji.adapter;

import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.CartPayBean;
import com.bradatec.cunji.databinding.AdapterSubmitOrderSkuBinding;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class SubmitOrderAdapter extends BaseRecyclerViewAdapter<CartPayBean.ListBean.GoodsListBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubmitOrderAdapter.ViewHolder(viewGroup, R.layout.adapter_submit_order_sku);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CartPayBean.ListBean.GoodsListBean, AdapterSubmitOrderSkuBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CartPayBean.ListBean.GoodsListBean object, int i) {
            // This runs before the manual setText calls, so any pending binding work finishes
            // first and cannot replace the texts written below.
            binding.executePendingBindings();
            binding.tvPruductName.setText(object.getName());
            binding.tvSalesMoney.setText(object.getPrice_exp());
            // The quantity is shown with an "X " prefix, so a number of 3 reads "X 3".
            binding.tvSalesNumber.setText("X " + object.getNumber());
            binding.tvAttrValue.setText(object.getAttr_value_show_string());
            binding.tvPickUpArea.setText(object.getPick_up_area_exp());
            ImageLoaderUtil.getInstance().loadImage(object.getCover_url(), binding.ivProduceCover);
        }
    }
}
