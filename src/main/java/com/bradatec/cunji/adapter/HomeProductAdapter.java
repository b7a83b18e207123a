/*
 * Binds one product card layout per GoodsDetailBean, mixing the data-binding variable goodsBean
 * with fields set by hand. Taps on the card or on its cart icon open the product detail screen
 * directly. The share and add-to-cart icons are handed to an optional ProductClickItemImpl set by
 * the owning screen, so each screen decides what those two actions do.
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
import com.bradatec.cunji.databinding.AdapterHomePageBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

/**
 * 商品列表的Adapter，可复用
 */

public class HomeProductAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {


    /**
     * Optional; while it is null, taps on the share and add-to-cart icons do nothing.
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
        return new ViewHolder(parent, R.layout.adapter_home_page);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterHomePageBinding> {
        ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            // goodsBean feeds the layout's binding expressions. executePendingBindings applies
            // them immediately, so a recycled row does not show the previous bean for a frame.
            binding.setGoodsBean(object);
            binding.executePendingBindings();
            binding.tvMarketPrice.setText("市场价: " + object.getMarket_price());
            // Strike-through is added to the paint's flags, keeping the others such as
            // anti-aliasing.
            binding.tvMarketPrice.getPaint().setFlags(binding.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            // A non-zero vip_goods_id selects the remove icon and zero selects the add icon. Both
            // branches set an image, so a recycled view never keeps the other state.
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
                    GotoActivity.gotoActiviy(ViewHolder.this.itemView.getContext(), ProductDetailActivity.class, bundle);
                }
            });

            // The cart icon opens the same detail screen as the card tap and does not go through
            // the listener.
            binding.ivShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(ViewHolder.this.itemView.getContext(), ProductDetailActivity.class, bundle);
                }
            });

            binding.ivProduceShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view passed is the tapped icon, along with the row's bean, so the
                    // handler can act without looking up the position.
                    if (getmOnItemClickListener() != null) {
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
     * Implemented by the hosting screen to handle the two icon actions for the bean of the tapped
     * row.
     */
    public interface ProductClickItemImpl {
        void onClickType(View view, GoodsDetailBean goodsDetailBean, int clickType); //1 表示购物车 2表示分享
    }

}
