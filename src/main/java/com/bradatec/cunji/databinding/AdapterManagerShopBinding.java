/*
 * Binds a product row to one goods record. The name, stock line, price text and earning text go
 * into four text views, while the check box, cover, remove, share, cart and other id-only views
 * are just exposed as fields. setGoodsBean stores the record, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the object lock, reads the getters,
 * builds the stock line from a string resource plus the count, and writes all four views. The
 * static inflate and bind methods reach the constructor, which maps the view tree and starts fully
 * dirty.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.GoodsDetailBean;

public class AdapterManagerShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 5 to 12, after the root at 0 and the four expression-bound text
        // views at 1 to 4.
        sViewsWithIds.put(R.id.ivCheckGood, 5);
        sViewsWithIds.put(R.id.ll_product_cover, 6);
        sViewsWithIds.put(R.id.iv_produce_cover, 7);
        sViewsWithIds.put(R.id.tv_market_price, 8);
        sViewsWithIds.put(R.id.tv_line, 9);
        sViewsWithIds.put(R.id.iv_produce_remove, 10);
        sViewsWithIds.put(R.id.iv_produce_share, 11);
        sViewsWithIds.put(R.id.iv_shopping_cart, 12);
    }

    @NonNull
    public final CheckBox ivCheckGood;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final ImageView ivProduceRemove;
    @NonNull
    public final ImageView ivProduceShare;
    @NonNull
    public final ImageView ivShoppingCart;
    @NonNull
    public final RelativeLayout llProductCover;
    /**
     * Bit 0x1 means a new goods bean and 0x2 a full refresh; -1 keeps hasPendingBindings true
     * until the first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private GoodsDetailBean mGoodsBean;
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

    public AdapterManagerShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 root, 1 name, 2 stock, 3 price, 4 earning, and 5 to 12 from
        // sViewsWithIds. Each cast below must match the view type in the layout, or construction
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivCheckGood = (CheckBox) bindings[5];
        this.ivProduceCover = (ImageView) bindings[7];
        this.ivProduceRemove = (ImageView) bindings[10];
        this.ivProduceShare = (ImageView) bindings[11];
        this.ivShoppingCart = (ImageView) bindings[12];
        this.llProductCover = (RelativeLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root and the four bound text views had binding tags to clear; the id-found
        // views keep their own tags.
        this.mboundView0.setTag(null);
        this.tvLine = (TextView) bindings[9];
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvMakeMoney.setTag(null);
        this.tvMarketPrice = (TextView) bindings[8];
        this.tvPruductName = (TextView) bindings[1];
        this.tvPruductName.setTag(null);
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvStock = (TextView) bindings[2];
        this.tvStock.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing; since the 0x3 mask treats both bits alike, a
            // dropped 0x1 changes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.goodsBean == variableId) {
            // A value that is not a GoodsDetailBean fails this cast with ClassCastException.
            setGoodsBean((GoodsDetailBean) variable);
        } else {
            // Other ids leave mGoodsBean as it was and return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsBean(@Nullable GoodsDetailBean GoodsBean) {
        this.mGoodsBean = GoodsBean;
        synchronized (this) {
            // Set under the lock executeBindings uses for its snapshot, so a new bean is never
            // lost between reading and zeroing the flags.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, edits made inside the current GoodsDetailBean are not shown
        // until setGoodsBean or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvStockAndroidStringStock = null;
        // Stays 0 when the bean is null, so the stock line still shows the resource text followed
        // by 0.
        int goodsBeanNumber = 0;
        java.lang.String goodsBeanPriceExp = null;
        java.lang.String goodsBeanEarnPriceExp = null;
        java.lang.String goodsBeanName = null;
        com.bradatec.cunji.bean.GoodsDetailBean goodsBean = mGoodsBean;

        // The stock line is built inside this block whether or not the bean is null. For a bean
        // whose number is 12, the text is the R.string.stock value with "12" appended, because
        // string concatenation writes the int in decimal. The resource is read through tvStock's
        // resources, so it follows that view's current configuration.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves name, price and earning null, and those views are cleared of
            // earlier text.
            if (goodsBean != null) {
                // read goodsBean.number
                goodsBeanNumber = goodsBean.getNumber();
                // read goodsBean.price_exp
                goodsBeanPriceExp = goodsBean.getPrice_exp();
                // read goodsBean.earn_price_exp
                goodsBeanEarnPriceExp = goodsBean.getEarn_price_exp();
                // read goodsBean.name
                goodsBeanName = goodsBean.getName();
            }
            // read @string/stock + goodsBean.number
            tvStockAndroidStringStock = this.tvStock.getResources().getString(R.string.stock) + goodsBeanNumber;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // tvMakeMoney.text = goodsBean.earn_price_exp
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeMoney, goodsBeanEarnPriceExp);
            // tvPruductName.text = goodsBean.name
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPruductName, goodsBeanName);
            // tvSalesMoney.text = goodsBean.price_exp
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesMoney, goodsBeanPriceExp);
            // tvStock.text = @string/stock + goodsBean.number
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, tvStockAndroidStringStock);
        }
    }

    @NonNull
    public static AdapterManagerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; root is used as parent, and
        // the row is attached only when attachToRoot is true.
        return DataBindingUtil.<AdapterManagerShopBinding>inflate(inflater, R.layout.adapter_manager_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterManagerShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then sent through bind for the tag check.
        return bind(inflater.inflate(R.layout.adapter_manager_shop, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterManagerShopBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerShopBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor nulls the root's tag, so passing an already bound root here throws.
        if (!"layout/adapter_manager_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterManagerShopBinding(bindingComponent, view);
    }
}
