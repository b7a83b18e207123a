/*
 * Lists shop goods in a RecyclerView, each row with a cover image, a struck-through market price
 * and three action icons. Removing a good is broadcast on the EventBus as a DelAddressEvent that
 * carries the good's id. Share and cart taps go to the ShopGoodsClickItemImpl listener with an
 * action code. The listener is read at tap time, so it may be set before or after rows are bound.
 */
package com.bradatec.cunji.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.databinding.AdapterManagerShopBinding;
import com.bradatec.cunji.event.DelAddressEvent;
import com.bradatec.cunji.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * **************************************************
 * 说明：  商品管理适配器
 * **************************************************
 */

public class ManagerShopGoodsAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {
    /**
     * Kept apart from the rows the base adapter binds; the getter returns this same list object,
     * and the setter swaps the reference without copying.
     */
    private List<GoodsDetailBean> shopGoodsList = new ArrayList<>();//商品列表

    public List<GoodsDetailBean> getShopGoodsList() {
        return shopGoodsList;
    }

    public void setShopGoodsList(List<GoodsDetailBean> shopGoodsList) {
        this.shopGoodsList = shopGoodsList;
    }

    public ShopGoodsClickItemImpl getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(ShopGoodsClickItemImpl mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Null until set; while it is null, taps on share or cart do nothing instead of failing.
     */
    private ShopGoodsClickItemImpl mOnItemClickListener = null;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_manager_shop);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterManagerShopBinding> {
        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsDetailBean goods, final int position) {
            binding.setGoodsBean(goods);
            binding.executePendingBindings();
            ImageLoaderUtil.getInstance().loadImage(goods.getCover_path(), binding.ivProduceCover);
            binding.ivCheckGood.setChecked(goods.isSelect());
            // The tag records the adapter position so code reading the checkbox can find its row.
            // The box is hidden on every bind, and its checked state mirrors the good's isSelect
            // flag.
            binding.ivCheckGood.setTag(position);
            binding.ivCheckGood.setVisibility(View.GONE);
            binding.tvMarketPrice.setText("市场价: " + goods.getMarket_price());
            // The strike flag is OR-ed into the existing paint flags so the other flags stay set;
            // binding again is harmless, since setting the same bit twice changes nothing.
            binding.tvMarketPrice.getPaint().setFlags(binding.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //市场价显示删除线
            binding.ivProduceRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posted on the default bus; the subscriber that handles DelAddressEvent does
                    // the removal, and this adapter changes no data itself.
                    EventBus.getDefault().post(new DelAddressEvent(goods.getId()));
                }
            });
            binding.ivShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnItemClickListener() != null) {
                        getmOnItemClickListener().shopGoodsOnClick(view, goods, 2);
                    }
                }
            });
            binding.ivProduceShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnItemClickListener() != null) {
                        getmOnItemClickListener().shopGoodsOnClick(view, goods, 1);
                    }
                }
            });
        }
    }


    public interface ShopGoodsClickItemImpl {
        /**
         * clickType receives an action code from this adapter: 1 for share, 2 for shopping cart.
         */
        public void shopGoodsOnClick(View v, GoodsDetailBean good, int clickType);
    }
}
