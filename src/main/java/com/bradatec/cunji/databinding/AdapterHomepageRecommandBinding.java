/*
 * Holds a cell inflated from adapter_homepage_recommand: a LinearLayout root with one cover image
 * view and three text views, exposed for callers to fill. It binds no data; setVariable accepts
 * any id and drops the value, and executeBindings only resets the dirty flag. The inflate and bind
 * overloads converge on the constructor after bind verifies the root's layout tag.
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

public class AdapterHomepageRecommandBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 come from these ids; slot 0 is the root, found through its layout tag.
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

    public AdapterHomepageRecommandBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a five-slot array, 0 to 4; each cast below assumes the layout has that view type
        // at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvPruductName = (TextView) bindings[2];
        this.tvSalesMoney = (TextView) bindings[3];
        setRootTag(root);
        // Leaves a bind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and discards the value; there is no field for it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is the only effect; no view text is set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterHomepageRecommandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageRecommandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The parent lets DataBindingUtil attach the root when attachToParent is true.
        return (AdapterHomepageRecommandBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_homepage_recommand, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static AdapterHomepageRecommandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageRecommandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached view and hands it to bind for the tag check and construction.
        return bind(layoutInflater.inflate(R.layout.adapter_homepage_recommand, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHomepageRecommandBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageRecommandBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when root does not carry this layout's
        // marker tag.
        if (!"layout/adapter_homepage_recommand_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AdapterHomepageRecommandBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered with super, so this never reports a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
