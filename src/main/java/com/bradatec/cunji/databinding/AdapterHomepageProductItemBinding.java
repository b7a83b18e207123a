/*
 * Holds a product item inflated from adapter_homepage_product_item: a LinearLayout root with three
 * image views and four text views, all exposed for callers to set. This class binds no data:
 * setVariable takes any id without storing the value, and executeBindings only clears the pending
 * flag. Each inflate overload funnels into bind, which checks the root's layout tag. The
 * constructor then maps eight views and marks a bind as pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class AdapterHomepageProductItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view here, text views included, is found by id at slots 1 to 7. Only slot 0,
        // the root, comes from its layout tag, which is why it alone has its tag cleared.
        sViewsWithIds.put(R.id.iv_produce_cover, 1);
        sViewsWithIds.put(R.id.tv_pruduct_name, 2);
        sViewsWithIds.put(R.id.tv_pruduct_desc, 3);
        sViewsWithIds.put(R.id.tv_sales_money, 4);
        sViewsWithIds.put(R.id.tv_make_money, 5);
        sViewsWithIds.put(R.id.iv_add_cart, 6);
        sViewsWithIds.put(R.id.iv_produce_share, 7);
    }
    // views
    @NonNull
    public final ImageView ivAddCart;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final ImageView ivProduceShare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvPruductDesc;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;

    public AdapterHomepageProductItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds eight slots, 0 to 7, one per view; a mismatched view type in the layout would
        // throw ClassCastException at the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAddCart = (ImageView) bindings[6];
        this.ivProduceCover = (ImageView) bindings[1];
        this.ivProduceShare = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.tvMakeMoney = (TextView) bindings[5];
        this.tvPruductDesc = (TextView) bindings[3];
        this.tvPruductName = (TextView) bindings[2];
        this.tvSalesMoney = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, then requests a rebind that will run executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and reports success, yet keeps nothing, so passing a value
        // here has no visible effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag value is copied and reset under the lock, but no view is written
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterHomepageProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent on so the inflated root can be attached when attachToParent is true.
        return (AdapterHomepageProductItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_homepage_product_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static AdapterHomepageProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; the root still has to pass bind's tag check.
        return bind(layoutInflater.inflate(R.layout.adapter_homepage_product_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHomepageProductItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageProductItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Guards the constructor against a root from another layout by throwing a RuntimeException
        // with the tag it found.
        if (!"layout/adapter_homepage_product_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AdapterHomepageProductItemBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
