/*
 * Binds the adapter_product_limit layout to typed references for its LinearLayout root, its cover
 * ImageView and six TextViews, including stock, market price and buy text. The constructor
 * resolves all the views through mapBindings in one pass and marks the binding dirty. The static
 * inflate and bind methods produce instances. No variables are declared, so setVariable stores
 * nothing and executeBindings just clears the flags; code holding the binding writes to the view
 * fields directly.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class AdapterProductLimitBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of these puts, not the order of the fields. The
        // constructor's casts index the array by the same numbers, so changing one side alone puts
        // the wrong view in a field or fails a cast.
        sViewsWithIds.put(R.id.iv_produce_cover, 1);
        sViewsWithIds.put(R.id.tv_pruduct_name, 2);
        sViewsWithIds.put(R.id.tv_stock, 3);
        sViewsWithIds.put(R.id.tv_sales_money, 4);
        sViewsWithIds.put(R.id.tv_make_money, 5);
        sViewsWithIds.put(R.id.tv_market_price, 6);
        sViewsWithIds.put(R.id.tv_buy, 7);
    }
    // views
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBuy;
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

    /**
     * The starting value -1L sets every bit, so the binding reads as pending until invalidateAll
     * replaces it with 0x1 and executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;
    public AdapterProductLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 slots are slot 0 for the root and slots 1 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The child views were found by id, so the constructor
        // leaves their tags alone.
        this.mboundView0.setTag(null);
        this.tvBuy = (TextView) bindings[7];
        this.tvMakeMoney = (TextView) bindings[5];
        this.tvMarketPrice = (TextView) bindings[6];
        this.tvPruductName = (TextView) bindings[2];
        this.tvSalesMoney = (TextView) bindings[4];
        this.tvStock = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // no variables are bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static AdapterProductLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding type.
        return DataBindingUtil.<AdapterProductLimitBinding>inflate(inflater, R.layout.adapter_product_limit, root, attachToRoot, bindingComponent);
    }
    public static AdapterProductLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.adapter_product_limit, null, false), bindingComponent);
    }
    public static AdapterProductLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one already bound because its
        // root tag was cleared, throws a RuntimeException that reports the tag found.
        if (!"layout/adapter_product_limit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterProductLimitBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, there is never a field change to
        // handle.
        return false;
    }
}
