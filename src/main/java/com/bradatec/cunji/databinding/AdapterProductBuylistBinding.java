/*
 * Binds the adapter_product_buylist layout to typed references for its LinearLayout root, its
 * ImageView and its three TextViews. The constructor finds all the views in one pass through
 * mapBindings and then marks the binding dirty. The static inflate and bind methods are the ways
 * to get an instance. The layout declares no variables, so executeBindings only clears the dirty
 * flags, and callers write to the public view fields themselves.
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

public class AdapterProductBuylistBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the ids start at 1, and the largest slot, 4, fits the array size of 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_produce_cover, 1);
        sViewsWithIds.put(R.id.tv_pruduct_name, 2);
        sViewsWithIds.put(R.id.tv_sales_money, 3);
        sViewsWithIds.put(R.id.tv_make_money, 4);
    }
    // views
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;

    /**
     * Starts at -1L, with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to 0x1. Any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;
    public AdapterProductBuylistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and puts each view in the slot that sViewsWithIds gives
        // it. The casts below depend on those slot numbers matching the layout's views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root. Once it is cleared, bind rejects this view
        // if it is passed in again.
        this.mboundView0.setTag(null);
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvPruductName = (TextView) bindings[2];
        this.tvSalesMoney = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them, so only bit 0x1 is left set.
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
        // Returns true for every variableId and stores nothing, since this layout declares no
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

    public static AdapterProductBuylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductBuylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for this layout id.
        return DataBindingUtil.<AdapterProductBuylistBinding>inflate(inflater, R.layout.adapter_product_buylist, root, attachToRoot, bindingComponent);
    }
    public static AdapterProductBuylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductBuylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are built from the root's XML attributes.
        // The new view then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_product_buylist, null, false), bindingComponent);
    }
    public static AdapterProductBuylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductBuylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout still carries this root tag. Any other view, or
        // one whose tag an earlier binding already cleared, makes bind throw.
        if (!"layout/adapter_product_buylist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterProductBuylistBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields with super, so there is nothing to react to
        // and this always reports no change.
        return false;
    }
}
