/*
 * Wraps a view tree inflated from activity_search_recyclerview: it exposes the back icon, the
 * search field and the XRecyclerView as fields, and nests the binding of an included empty-view
 * layout. The static tables tell mapBindings which slot of a five-element array each view or
 * included binding goes into, and the constructor casts those slots into the fields. No variables
 * are bound here. A rebinding pass therefore only clears this level's dirty flags and runs the
 * nested empty-view binding, which also receives the lifecycle owner and invalidations.
 */
package com.bradatec.cunji.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;

public class ActivitySearchRecyclerviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by the included empty-view binding and bit 0x2 marks a full
     * invalidation. The all-ones start counts every bit as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText edtSearchProduct;
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    
    static {
        // Slot 0 is the root, slot 1 is the included binding and slots 2 to 4 are the views with
        // ids. The include sits inside slot 0 and stores its binding in slot 1, which is why
        // bindings[1] is cast to IncludeEmptyViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_empty_view"}, new int[]{1}, new int[]{R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.edt_search_product, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    
    public ActivitySearchRecyclerviewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed field, local id 0, which is the included binding dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edtSearchProduct = (EditText)bindings[3];
        this.inEmptyView = (IncludeEmptyViewBinding)bindings[1];
        // Registers the nested binding as a child, so its changes come back through onFieldChange
        // as local field 0.
        this.setContainedBinding(this.inEmptyView);
        this.ivBack = (ImageView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the include as well makes the next pass refresh the empty view too, not
        // just this level.
        this.inEmptyView.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.inEmptyView.setLifecycleOwner(lifecycleOwner);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeInEmptyView((IncludeEmptyViewBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Only BR._all, the whole-binding notification, sets bit 0x1 and returns true, which makes the
     * base class schedule a rebind; narrower field ids are ignored.
     */
    private boolean onChangeInEmptyView(final IncludeEmptyViewBinding includeEmptyViewBinding, final int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and resetting under the lock means a change that arrives during the pass sets
        // the flags again and gets its own pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.inEmptyView);
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_search_recyclerview, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_search_recyclerview, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySearchRecyclerviewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // This tag sits on the root of this layout; a view from any other layout, or one without a
        // tag, fails here and the exception reports the tag it actually carried.
        if ("layout/activity_search_recyclerview_0".equals(view.getTag())) {
            return new ActivitySearchRecyclerviewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
