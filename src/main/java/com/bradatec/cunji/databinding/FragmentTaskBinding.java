/*
 * Binds the views of the fragment_task layout, namely a title bar, a sliding tab strip and a view
 * pager, to typed fields. An inflate or bind overload obtains the root, bind checks its tag, and
 * the constructor copies the slots filled by mapBindings into the fields. There are no variables
 * or observables, so the flag methods only track whether a pass is pending.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;

public class FragmentTaskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 is the root, and these three ids fill slots 1 to 3, which is why the constructor
     * requests 4 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.rlTitleBar, 1);
        viewsWithIds.put(R.id.slidingTabLayout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }
    /**
     * All bits set means pending. Only invalidateAll (to 0x1) and executeBindings (to 0) change
     * the flags after that.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomTitlebar rlTitleBar;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
    @NonNull
    public final com.bradatec.cunji.view.NoScrollViewPager viewPager;


    public FragmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 0 given to super is the number of watched observables. Each cast below depends on
        // the view type declared in the layout, so a type change there fails here with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[1];
        this.slidingTabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
        this.viewPager = (com.bradatec.cunji.view.NoScrollViewPager) bindings[3];
        // Attaches the binding to the root, then invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the same lock that executeBindings uses to read and
                // reset the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flags, for example straight after
            // construction.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the value and resetting it inside one synchronized block means an
            // invalidateAll racing with this call is either seen here or left pending afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    


    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, so the parent's layout params
        // apply to the root.
        return DataBindingUtil.<FragmentTaskBinding>inflate(inflater, R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout params stay unresolved. bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.fragment_task, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's marker, including when the tag is null.
        // The message carries the actual tag to help find the mismatched view.
        if (!"layout/fragment_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaskBinding(bindingComponent, view);
    }
}
