/*
 * Shows one goods entry from a GoodsDetailBean in a row inflated from adapter_home_page.
 * setGoodsBean stores the bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each then
 * asks the base class to rebind. The rebind runs executeBindings, which takes and clears the flag
 * word under the instance lock. It then copies name, price_exp, earn_price_exp and a stock label
 * plus number into four text views. Every inflate and bind overload ends in the constructor, which
 * maps the view tree into twelve slots and schedules a first full bind.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.GoodsDetailBean;

/**
 * Holds direct references to every view in the row. Only the four text views at slots 1 to 4 are
 * written by executeBindings; the views at slots 5 to 11 are exposed for callers to set up.
 */
public class AdapterHomePageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land at these slots. Slots 0 to 4 (the root and the four text views
        // filled in executeBindings) are absent here and come from their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_discount, 5);
        sViewsWithIds.put(R.id.iv_produce_cover, 6);
        sViewsWithIds.put(R.id.tv_market_price, 7);
        sViewsWithIds.put(R.id.tv_line, 8);
        sViewsWithIds.put(R.id.iv_add_cart, 9);
        sViewsWithIds.put(R.id.iv_produce_share, 10);
        sViewsWithIds.put(R.id.iv_shopping_cart, 11);
    }
    // views
    @NonNull
    public final ImageView ivAddCart;
    @NonNull
    public final ImageView ivDiscount;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final ImageView ivProduceShare;
    @NonNull
    public final ImageView ivShoppingCart;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvMarketPrice;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvStock;
    // variables
    @Nullable
    private GoodsDetailBean mGoodsBean;

    public AdapterHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a twelve-element array, indices 0 to 11, one per view; each cast below assumes the
        // layout puts that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivAddCart = (ImageView) bindings[9];
        this.ivDiscount = (ImageView) bindings[5];
        this.ivProduceCover = (ImageView) bindings[6];
        this.ivProduceShare = (ImageView) bindings[10];
        this.ivShoppingCart = (ImageView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read, for the root and for each bound text view; setRootTag
        // then stores this binding on root.
        this.mboundView0.setTag(null);
        this.tvLine = (TextView) bindings[8];
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvMakeMoney.setTag(null);
        this.tvMarketPrice = (TextView) bindings[7];
        this.tvPruductName = (TextView) bindings[1];
        this.tvPruductName.setTag(null);
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvStock = (TextView) bindings[2];
        this.tvStock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 & 0x3 is
                // nonzero, so the next executeBindings writes all four text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.goodsBean is accepted; any other id returns false and changes nothing, while a
        // value of another type under that id fails the cast.
        boolean variableSet = true;
        if (BR.goodsBean == variableId) {
            setGoodsBean((GoodsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsBean(@Nullable GoodsDetailBean GoodsBean) {
        // Only the flag write is locked, not this field. A null bean is allowed: the next bind
        // sets three text views to null and sets tvStock to the stock string followed by 0.
        this.mGoodsBean = GoodsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goodsBean);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailBean getGoodsBean() {
        return mGoodsBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero happen in one locked step, so a setGoodsBean call that arrives during
            // binding sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String javaLangStringResourcesGetStringTvStockResources1 = null;
        java.lang.String priceExp = null;
        java.lang.String goodsBeanEarnPriceExp = null;
        java.lang.String goodsBeanName = null;
        java.lang.String goodsBeanPriceExp = null;
        com.bradatec.cunji.bean.GoodsDetailBean goodsBean = mGoodsBean;
        // Stays 0 for a null bean. With a stock string of "S:" and number 12, string concatenation
        // gives tvStock the text "S:12".
        int goodsBeanNumber = 0;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit, so either one refreshes
        // the four text views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goodsBean != null) {
                    // read goodsBean.name
                    goodsBeanName = goodsBean.getName();
                    // read goodsBean.price_exp
                    goodsBeanPriceExp = goodsBean.getPrice_exp();
                    // read goodsBean.number
                    goodsBeanNumber = goodsBean.getNumber();
                    // read goodsBean.earn_price_exp
                    goodsBeanEarnPriceExp = goodsBean.getEarn_price_exp();
                }

                // read tvStock.getResources().getString(R.string.stock)
                javaLangStringResourcesGetStringTvStockResources1 = tvStock.getResources().getString(R.string.stock);

                // read (tvStock.getResources().getString(R.string.stock)) + (goodsBean.number)
                priceExp = ((javaLangStringResourcesGetStringTvStockResources1) + (goodsBeanNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // earn_price_exp goes to tvMakeMoney, name to tvPruductName, price_exp to
            // tvSalesMoney, and the composed stock text to tvStock.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeMoney, goodsBeanEarnPriceExp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPruductName, goodsBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesMoney, goodsBeanPriceExp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, priceExp);
        }
    }

    @NonNull
    public static AdapterHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHomePageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_home_page, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static AdapterHomePageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and left unattached, then validated by bind's tag check like any
        // other view.
        return bind(layoutInflater.inflate(R.layout.adapter_home_page, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHomePageBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomePageBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker before any slot cast can fail; the
        // message shows the tag found, or null.
        if (!"layout/adapter_home_page_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AdapterHomePageBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change is ever tracked here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsBean
        flag 1 (0x2L): null
    flag mapping end*/
}
