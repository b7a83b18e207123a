/*
 * Renders a simpler product card with only cover, name, price and earnings text, with no stock or
 * market price. Tapping a card opens the product detail screen, passing the product's id under the
 * key goodsId.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.databinding.AdapterProductBuylistBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class ProductsBuyAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_product_buylist);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterProductBuylistBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            // Price and earnings come as preformatted _exp strings and are shown unchanged.
            binding.tvSalesMoney.setText(object.getPrice_exp());
            binding.tvMakeMoney.setText(object.getEarn_price_exp());
            // A new listener is set on each bind, so a recycled row always opens the product it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The same key is used by the other product adapters, so ProductDetailActivity
                    // receives it consistently.
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductDetailActivity.class, bundle);

                }
            });
        }
    }
}
