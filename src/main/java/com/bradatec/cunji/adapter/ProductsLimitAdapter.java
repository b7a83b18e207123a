/*
 * Renders product cards for a limited-offer list with cover, name, price, earnings, stock and a
 * struck-through market price. Tapping a card opens the product detail screen with the product id
 * under the key goodsId. Its bind logic matches ProductsBoonAdapter line for line; only the layout
 * differs.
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
import com.bradatec.cunji.databinding.AdapterProductLimitBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class ProductsLimitAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_product_limit);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterProductLimitBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            // The cover URL is loaded into this row's image view through the shared
            // ImageLoaderUtil instance.
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            binding.tvSalesMoney.setText(object.getPrice_exp());
            binding.tvMakeMoney.setText(object.getEarn_price_exp());
            // A stock number of 12 shows as "库存:12"; the value is concatenated, not formatted.
            binding.tvStock.setText("库存:" + object.getNumber());
            // A market price of 50 shows as "市场价:50".
            binding.tvMarketPrice.setText("市场价:" + object.getMarket_price());
            // OR-ing adds strike-through without dropping the paint's other flags; since every
            // bind sets it, no recycled row is left without it.
            binding.tvMarketPrice.getPaint().setFlags(binding.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Uses the product's getId() as the goods id handed to the detail screen.
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductDetailActivity.class, bundle);

                }
            });
        }
    }
}
