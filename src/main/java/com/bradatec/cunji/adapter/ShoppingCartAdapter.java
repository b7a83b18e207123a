/*
 * Renders shopping cart goods with a selection checkbox, a cover image and a quantity stepper, and
 * reports changes through EventBus instead of callbacks. Selection is toggled on the separate
 * goodsListBeanList, indexed by the row position stored in the checkbox tag, so that list must be
 * set and kept in the same order as the adapter's items. A toggle posts a CommonObjectEvent and a
 * quantity entry posts an AddSkuQuantityEvent, and subscribers elsewhere react to them.
 */
package com.bradatec.cunji.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.ShoppingCartBean;
import com.bradatec.cunji.databinding.AdapterProductCartBinding;
import com.bradatec.cunji.event.AddSkuQuantityEvent;
import com.bradatec.cunji.event.CommonObjectEvent;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.numberbutton.NumberButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseRecyclerViewAdapter<ShoppingCartBean.ListBean.GoodsListBean> {
    /**
     * Must hold the cart items, in adapter order, before any checkbox is tapped, because taps
     * index into it by row position.
     */
    private List<ShoppingCartBean.ListBean.GoodsListBean> goodsListBeanList = new ArrayList<>();

    public List<ShoppingCartBean.ListBean.GoodsListBean> getGoodsListBeanList() {
        return goodsListBeanList;
    }

    public void setGoodsListBeanList(List<ShoppingCartBean.ListBean.GoodsListBean> goodsListBeanList) {
        // Keeps the caller's list reference, so toggles change the caller's beans directly.
        this.goodsListBeanList = goodsListBeanList;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_product_cart);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShoppingCartBean.ListBean.GoodsListBean, AdapterProductCartBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShoppingCartBean.ListBean.GoodsListBean object, int position) {
            binding.setGoodBean(object);
            binding.executePendingBindings();
            // Restores the checkbox from the bean on every bind, since recycled rows would
            // otherwise show another item's selection.
            binding.ivCheckGood.setChecked(object.isSelect());
            // The tag carries the bound position to the click handler; for example, the third row
            // stores 2 and its tap flips goodsListBeanList.get(2).
            binding.ivCheckGood.setTag(position);
            binding.ivCheckGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Flips the flag on the bean in goodsListBeanList rather than on the bound
                    // object, so the selection lives in that list.
                    goodsListBeanList.get(index).setSelect(!goodsListBeanList.get(index).isSelect());
                    // The empty payload only signals that the selection changed; listeners
                    // recompute from the list themselves.
                    EventBus.getDefault().post(new CommonObjectEvent(""));
                }
            });

            ImageLoaderUtil.getInstance().loadImage(object.getCover_url(), binding.ivProduceCover);
            // Resets the stepper to the bean's count on each bind so a recycled row does not show
            // a stale quantity.
            binding.numberButton.setCurrentNumber(object.getNumber());
            binding.numberButton.setOnWarnListener(new NumberButton.OnWarnListener() {
                @Override
                public void onWarningForInventory(int inventory) {
                    // With stock of 8, going past it shows "当前库存:8".
                    ToastUtils.showShortToast("当前库存:" + inventory);
                }

                @Override
                public void onWarningForBuyMax(int maxbuy) {
                    ToastUtils.showShortToast("超过最大购买数:" + maxbuy);
                }

                @Override
                public void onInputNumber(int CurrentNumber) {
                    // Sends the bound bean together with the stepper's value read at this moment;
                    // the CurrentNumber argument is not used.
                    EventBus.getDefault().post(new AddSkuQuantityEvent(object, binding.numberButton.getNumber()));
                }
            });

        }
    }
}
