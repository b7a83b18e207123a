/*
 * Gives typed access to the product cover image and six text views of the product row layout,
 * through inflate or bind. The layout declares no variables. The constructor maps the views and
 * stores this binding on the root, and invalidateAll then leaves a single pending flag that
 * executeBindings clears without writing to any view. Callers fill the views themselves through
 * the public fields.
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

public class AdapterProductBoonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and these seven ids take slots 1 to 7, which gives the array size of
        // 8 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_produce_cover, 1);
        sViewsWithIds.put(R.id.tv_pruduct_name, 2);
        sViewsWithIds.put(R.id.tv_sales_money, 3);
        sViewsWithIds.put(R.id.tv_make_money, 4);
        sViewsWithIds.put(R.id.tv_market_price, 5);
        sViewsWithIds.put(R.id.tv_stock, 6);
        sViewsWithIds.put(R.id.tv_buy, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterProductBoonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding observes no local fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // No included layouts exist, so sIncludes is null and only the root and the id table fill
        // the slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag checked by bind is cleared before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvBuy = (TextView) bindings[7];
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvMarketPrice = (TextView) bindings[5];
        this.tvPruductName = (TextView) bindings[2];
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvStock = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a pass is pending, and 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public final ImageView ivProduceCover;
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
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AdapterProductBoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterProductBoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the parent for layout params and lets DataBindingUtil create the binding.
        return DataBindingUtil.<AdapterProductBoonBinding>inflate(inflater, com.bradatec.cunji.R.layout.adapter_product_boon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterProductBoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterProductBoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result passes through bind's tag check.
        return bind(inflater.inflate(com.bradatec.cunji.R.layout.adapter_product_boon, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterProductBoonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterProductBoonBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view other than a root inflated from adapter_product_boon, including one
        // with a null tag.
        if (!"layout/adapter_product_boon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterProductBoonBinding(bindingComponent, view);
    }
}
