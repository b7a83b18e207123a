/*
 * Renders product cards with a cover, name, price, earnings, stock and a struck-through market
 * price. Tapping a card opens the product detail screen with the product's id under the key
 * goodsId. Its bind logic matches ProductsLimitAdapter line for line; only the layout differs.
 */
package com.bradatec.cunji.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.databinding.AdapterProductBoonBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class ProductsBoonAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_product_boon);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterProductBoonBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            // The image is loaded asynchronously by the shared ImageLoaderUtil instance into the
            // cover view of this row.
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            binding.tvSalesMoney.setText(object.getPrice_exp());
            binding.tvMakeMoney.setText(object.getEarn_price_exp());
            // A stock number of 5 shows as "库存:5"; the value is concatenated, not formatted.
            binding.tvStock.setText("库存:" + object.getNumber());
            // A market price of 99 shows as "市场价:99".
            binding.tvMarketPrice.setText("市场价:" + object.getMarket_price());
            // OR-ing keeps the paint's existing flags and adds strike-through; every bind sets it,
            // so recycled rows never need it cleared.
            binding.tvMarketPrice.getPaint().setFlags(binding.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // ProductDetailActivity reads the product id from this key; other adapters
                    // pass their goods id under the same key.
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductDetailActivity.class, bundle);
                }
            });
        }
    }
}
