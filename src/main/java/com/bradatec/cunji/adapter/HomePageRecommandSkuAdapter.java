/*
 * Drives a home page list that mixes three row kinds built from GoodsDetailBean. A bean with
 * pic_m_url is a picture banner, a bean with neither pic_m_url nor id is an image row, and any
 * other bean is a product card. getItemViewType classifies each bean, onCreateViewHolder builds
 * the matching holder, and banner taps are routed by aim_type. When a GridLayoutManager is
 * attached, a span lookup makes positions 0 and 1 full width, along with rows whose bean, read two
 * positions back, is a banner or an image row.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.databinding.AdapterHomepageRecommandBinding;
import com.bradatec.cunji.databinding.AdapterHomepageSkuBinding;
import com.bradatec.cunji.databinding.AdapterRecommandImageBinding;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

/**
 * 首页列表适配器
 */

public class HomePageRecommandSkuAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 and 1 always span 2. From position 2 on, the bean checked is
                    // data[position - 2], and an index past the end spans 2. For example, with
                    // three beans, position 4 reads data[2], while position 5 gets 2 because index
                    // 3 is out of range.
                    if (position == 0 || position == 1) {
                        return 2;
                    }
                    if (data.size() == 0) {
                        return 2;
                    }
                    int index = position - 2;

                    if (index >= data.size()) {
                        return 2;
                    }

                    GoodsDetailBean goodsDetailBean = data.get(index);
                    if (goodsDetailBean.getPic_m_url() != null) {
                        return 2;
                    }
                    // Reaching this line means pic_m_url is already null, so the test comes down
                    // to a null id. Image rows span 2 and product cards span 1.
                    if (goodsDetailBean.getPic_m_url() == null && goodsDetailBean.getId() == null) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Classifies the bean at position itself, with no offset: a set pic_m_url gives 1, a null
     * pic_m_url and null id give 2, and anything else gives 3. An empty list returns 0 before
     * data.get is reached.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return 0;
        }
        GoodsDetailBean goodsDetailBean = data.get(position);
        if (goodsDetailBean.getPic_m_url() != null) {
            return 1;
        }
        if (goodsDetailBean.getPic_m_url() == null && goodsDetailBean.getId() == null) {
            return 2;
        }
        return 3;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecommandSkuViewHolder(parent, R.layout.adapter_homepage_sku);
        }
        if (viewType == 2) {
            return new RecommandImageViewViewHolder(parent, R.layout.adapter_recommand_image);
        }
        // Type 3, and type 0 from an empty list, fall through to the product card layout.
        return new ViewHolder(parent, R.layout.adapter_homepage_recommand);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterHomepageRecommandBinding> {
        ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        /**
         * Same card binding as the main home list: cover, name, price text and earn text, plus a
         * tap that opens the detail screen with goodsId.
         */
        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            binding.tvSalesMoney.setText(object.getPrice_exp());
            binding.tvMakeMoney.setText(object.getEarn_price_exp());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(ViewHolder.this.itemView.getContext(), ProductDetailActivity.class, bundle);
                }
            });
        }
    }

    private class RecommandImageViewViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterRecommandImageBinding> {
        RecommandImageViewViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(GoodsDetailBean object, int position) {

        }
    }

    private class RecommandSkuViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterHomepageSkuBinding> {
        RecommandSkuViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            // Pending binding changes are applied at once, before the image load, so the row is
            // drawn with its current data rather than on a later frame.
            binding.executePendingBindings();
            ImageLoaderUtil.getInstance().loadImage(object.getPic_m_url(), binding.ivProduceCover);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // aim_type 1 opens the product detail screen, passing aim_id rather than id as
                    // goodsId. aim_type 2 opens the web view, with name as the title and m_url as
                    // the address. Any other value makes the tap do nothing.
                    if (object.getAim_type() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", object.getAim_id());
                        GotoActivity.gotoActiviy(RecommandSkuViewHolder.this.itemView.getContext(), ProductDetailActivity.class, bundle);
                    } else if (object.getAim_type() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mTitle", object.getName());
                        bundle.putString("mUrl", object.getM_url());
                        GotoActivity.gotoActiviy(RecommandSkuViewHolder.this.itemView.getContext(), WebViewActivity.class, bundle);
                    }

                }
            });
        }
    }
}
