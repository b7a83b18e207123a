/*
 * Holds view references for the adapter_test row layout: a RelativeLayout root with an arrow
 * image, five TextViews and a bottom line view, all found by id and bound to no data. setVariable
 * reports success for every id without storing anything, and executeBindings only clears the dirty
 * flag. Any content must therefore be set by callers directly through the public fields after
 * inflate or bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class AdapterTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextView tvCheckNumber;
    @NonNull
    public final TextView tvCheckPlace;
    @NonNull
    public final TextView tvCheckType;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final View viewBottomLine;

    static {
        // Slots run from 1 to 7 in this order, and the constructor reads each field from its
        // matching slot.
        sViewsWithIds.put(R.id.iv_arrow_right, 1);
        sViewsWithIds.put(R.id.tv_check_place, 2);
        sViewsWithIds.put(R.id.tv_check_type, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.tv_check_number, 6);
        sViewsWithIds.put(R.id.view_bottom_line, 7);
    }

    public AdapterTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means nothing is observed, so onFieldChange has no fields to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root in 0 and the seven id-mapped views in 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located by id and their tags are
        // left as they are.
        this.mboundView0.setTag(null);
        this.tvCheckNumber = (TextView) bindings[6];
        this.tvCheckPlace = (TextView) bindings[2];
        this.tvCheckType = (TextView) bindings[3];
        this.tvEndTime = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[4];
        this.viewBottomLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it marks a pending refresh that has nothing to copy.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is not read afterward; setting the mask to 0 is what makes
            // hasPendingBindings return false afterward.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTestBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_test, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must mark the adapter_test layout; any view with another tag makes bind
        // throw a RuntimeException that shows that tag.
        if ("layout/adapter_test_0".equals(view.getTag())) {
            return new AdapterTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
