/*
 * Binds fragment_home_page, a root LinearLayout holding an XRecyclerView and an included
 * empty-view layout, whose own IncludeEmptyViewBinding is created during mapping. The included
 * binding is registered as a contained child and observed as local field 0. Its whole-field
 * changes set flag 0x1 here, while invalidateAll sets 0x2 and forwards to the child.
 * hasPendingBindings checks both bindings, and executeBindings clears this binding's flags before
 * executing the child. The inflate and bind factories build the binding only for a root carrying
 * this layout's tag.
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
import android.widget.LinearLayout;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Views of fragment_home_page plus the binding of the included empty view.
 */
public class FragmentHomePageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the include_empty_view include under it at 1, and the
        // recycler view at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_empty_view"}, new int[] {1}, new int[] {R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, for the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        // Links the child so its rebind requests go through this binding rather than scheduling
        // separately.
        setContainedBinding(this.inEmptyView);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once mapping has used it.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than or-ing it drops a pending 0x1, which the full
                // invalidation already covers.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before requesting the rebind, so one pass refreshes both.
        inEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; a dirty child still makes the answer true.
        if (inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInEmptyView(IncludeEmptyViewBinding InEmptyView, int fieldId) {
        // Reacts only to BR._all; for example, a change to one named field of the child returns
        // false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings after this binding's flags were cleared.
        executeBindingsOn(inEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): inEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root with any other tag, including null.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
}
