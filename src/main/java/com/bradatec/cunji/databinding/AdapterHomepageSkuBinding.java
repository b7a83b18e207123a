/*
 * Wraps a cell inflated from adapter_homepage_sku that holds only a LinearLayout root and one
 * cover image view, exposed as ivProduceCover for callers to load. No data is bound: setVariable
 * returns true for any id without storing it, and executeBindings just clears the pending flag.
 * Each inflate overload reaches bind, which checks the root's layout tag before the constructor
 * maps the two views.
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

import com.bradatec.cunji.R;

public class AdapterHomepageSkuBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view, found by id, goes to slot 1; slot 0, the root, is found by its layout
        // tag.
        sViewsWithIds.put(R.id.iv_produce_cover, 1);
    }
    // views
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterHomepageSkuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds two slots, 0 and 1; the casts assume a LinearLayout root and an ImageView child.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, which keeps hasPendingBindings true until the next
                // executeBindings.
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
        // Every id is reported as set, and the value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flag under the lock; nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterHomepageSkuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageSkuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true the root is added to parent; the cast assumes this layout maps
        // to this class.
        return (AdapterHomepageSkuBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_homepage_sku, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static AdapterHomepageSkuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageSkuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(layoutInflater.inflate(R.layout.adapter_homepage_sku, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHomepageSkuBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomepageSkuBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag throws a RuntimeException before any cast; the message
        // includes the tag found.
        if (!"layout/adapter_homepage_sku_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AdapterHomepageSkuBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observed fields were registered in the constructor's super call.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
