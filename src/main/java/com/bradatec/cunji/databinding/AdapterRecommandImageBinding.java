/*
 * Binds the adapter_recommand_image layout, whose whole view tree is a single ImageView, held in
 * the private mboundView0 and as the base class's root view. Construction maps that one view, ties
 * the binding to it and schedules one pass of executeBindings, which only clears the dirty flag.
 * The static inflate and bind methods create instances, and bind rejects any view that lacks this
 * layout's root tag.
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

import com.bradatec.cunji.R;

public class AdapterRecommandImageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null because there are no included layouts and no views to look up by id.
        // mapBindings therefore has only the root to place, in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView0;

    /**
     * The starting value -1L leaves every bit set, so the binding is pending until the first
     * executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;
    public AdapterRecommandImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 1 holds just the root, so slot 0 is cast straight to the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ImageView) bindings[0];
        // Clears the layout marker tag from the ImageView before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the one rebind; it has no values to write and only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit, which is enough to mark the binding pending.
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
        // Reports every variableId as set; with no variables declared, there is nothing to store.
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

    public static AdapterRecommandImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterRecommandImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<AdapterRecommandImageBinding>inflate(inflater, R.layout.adapter_recommand_image, root, attachToRoot, bindingComponent);
    }
    public static AdapterRecommandImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterRecommandImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no layout params are built from the ImageView's XML
        // attributes before bind checks its tag.
        return bind(inflater.inflate(R.layout.adapter_recommand_image, null, false), bindingComponent);
    }
    public static AdapterRecommandImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterRecommandImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the tag equals this layout's root tag. This also fails
        // for a view this class has already bound, because its constructor cleared the tag.
        if (!"layout/adapter_recommand_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRecommandImageBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }
}
