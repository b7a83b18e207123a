/*
 * Binds the fragment_recyclerview layout: a root LinearLayout, an XRecyclerView and an included
 * empty-view layout that has its own IncludeEmptyViewBinding. Through mapBindings, the include
 * becomes slot 1 and the recycler view slot 2 in a 3-slot array. The outer binding observes the
 * inner one as local field 0, and each of invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings passes on to the inner binding, so both rebind together. mDirtyFlags uses bit
 * 0x1 for a change reported by the included binding and bit 0x2 for a full invalidation.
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
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;

public class FragmentRecyclerviewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set from slot 1 and registered as a contained binding, so its pending work runs inside this
     * binding's executeBindings.
     */
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;

    static {
        // Sized 3 to match the bindings array. The include entry below belongs to the root in slot
        // 0, whose include_empty_view child is bound with layout include_empty_view into slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_empty_view"}, new int[]{1}, new int[]{R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    private long mDirtyFlags;

    public FragmentRecyclerviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is declared, the included binding, which is why onFieldChange can
        // receive localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        setContainedBinding(this.inEmptyView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2; bit 0x1 is raised separately when the included
            // binding reports a change.
            mDirtyFlags = 2L;
        }
        // Invalidating the included binding as well makes both bindings rebind on the next pass.
        inEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the included binding too, so pending work in the empty view alone still reports
        // true.
        if (inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        inEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other ID leaves the flags
        // unchanged and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInEmptyView(IncludeEmptyViewBinding InEmptyView, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // Sets bit 0x1 and returns true, telling the caller that a rebind is now needed;
                // changes to single fields of the inner binding return false and set nothing here.
                mDirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included view after this binding's flags have been
        // cleared.
        executeBindingsOn(inEmptyView);
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecyclerviewBinding>inflate(inflater, R.layout.fragment_recyclerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_recyclerview,
                null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a root whose tag is null or comes from
        // another layout throws before the include or the recycler view is looked up.
        if (!"layout/fragment_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecyclerviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
