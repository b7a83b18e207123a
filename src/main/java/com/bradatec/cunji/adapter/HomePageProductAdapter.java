/*
 * Binds GoodsDetailBean items to homepage product cards with a cover, name, description, price and
 * earnings. Share and cart taps go to a ProductClickItemImpl callback with a type code. Tapping
 * the card itself opens ProductDetailActivity with the goods id. The callback is read at click
 * time, so it can be set or replaced after binding.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.databinding.AdapterHomepageProductItemBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class HomePageProductAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {

    /**
     * Optional; when null, share and cart taps are ignored, but card taps still navigate.
     */
    private ProductClickItemImpl mOnItemClickListener = null;

    public ProductClickItemImpl getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(ProductClickItemImpl mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_homepage_product_item);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterHomepageProductItemBinding> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            ImageLoaderUtil.getInstance()
                    .loadImage(object.getCover_long_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            binding.tvPruductDesc.setText(object.getShare_content());
            // The price gets a trailing slash so it reads as price / earnings beside the earn
            // price view.
            binding.tvSalesMoney.setText(object.getPrice_exp() + " / ");
            binding.tvMakeMoney.setText(object.getEarn_price_exp());
            // Checks the text actually shown, so both a null and an empty share_content hide the
            // description; the else branch shows it again on recycled views.
            if (binding.tvPruductDesc.getText().toString().length() == 0) {
                binding.tvPruductDesc.setVisibility(View.GONE);
            } else {
                binding.tvPruductDesc.setVisibility(View.VISIBLE);
            }
            // A nonzero vip_goods_id picks the remove icon and zero picks the add icon, but the
            // callback below gets type 1 either way, so the receiver has to check the bean itself.
            if (object.getVip_goods_id() != 0) {
                binding.ivAddCart.setImageResource(R.mipmap.icon_remove_shop);
            } else {
                binding.ivAddCart.setImageResource(R.mipmap.icon_add_cart);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(itemView.getContext(),
                            ProductDetailActivity.class, bundle);
                }
            });

            binding.ivProduceShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getmOnItemClickListener() != null) {
                        // Type 2 marks the share button.
                        getmOnItemClickListener().onClickType(v, object, 2);
                    }
                }
            });

            binding.ivAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getmOnItemClickListener() != null) {
                        getmOnItemClickListener().onClickType(v, object, 1);
                    }
                }
            });

        }

    }

    /**
     * Callback for card button taps: clickType is 1 for the cart icon and 2 for the share icon,
     * and view is the tapped button.
     */
    public interface ProductClickItemImpl {
        void onClickType(View view, GoodsDetailBean goodsBean, int clickType);
    }
}
