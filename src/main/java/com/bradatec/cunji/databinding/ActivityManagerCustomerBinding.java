/*
 * Wraps the views of the activity_manager_customer layout in typed fields so callers need no view
 * lookups, and holds one nested binding for the included empty-view layout. Static tables tell
 * ViewDataBinding.mapBindings which array slot each view lands in, and the constructor casts those
 * slots into fields and then schedules a first rebind. A bitmask in mDirtyFlags, guarded by this
 * object's monitor, records pending work, and each bind pass only forwards to the included binding
 * because no variables are bound here. The inflate overloads either go through DataBindingUtil or
 * inflate the layout and hand it to bind, which checks the root tag before constructing.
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
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivityManagerCustomerBinding extends ViewDataBinding {

    /**
     * Set once in the static block: describes the single include inside the root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included include_empty_view layout, taken from slot 1; the methods below call
     * into it without a null check.
     */
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvTotalCustom;
    /**
     * Bit 0 (0x1) marks a whole-object change from the included binding and bit 1 (0x2) a full
     * invalidation; starting at -1 sets every bit, so the binding counts as pending even before
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the five binding slots; setIncludes says that under slot 0 (the root) the
        // include named include_empty_view goes into slot 1 and is inflated from
        // R.layout.include_empty_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes
                (
                        0,
                        new String[]
                                {
                                        "include_empty_view"
                                },
                        new int[]
                                {
                                        1
                                },
                        new int[]
                                {
                                        R.layout.include_empty_view
                                }
                );
        // Maps view ids to slots 2 to 4 so mapBindings can place views that have an id but no
        // binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.tv_total_custom, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public ActivityManagerCustomerBinding
            (
                    @NonNull
                    final DataBindingComponent bindingComponent
                    , @NonNull
                    final View root)
    {
        // The last argument is the count of observed local fields; the single field, id 0, is the
        // included binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Slot count 5 is the root at 0, the include at 1 and the three id'd views at 2, 3 and 4;
        // the indices read below must match the static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        // Registers the included binding as contained in this parent binding.
        this.setContainedBinding(this.inEmptyView);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.recyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[4];
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[2];
        this.tvTotalCustom = (android.widget.TextView) bindings[3];
        this.setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll dereferences inEmptyView.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1 alone, so it replaces any change bit set earlier with the
            // full-invalidation bit.
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, since executeBindings here only forwards to it.
        this.inEmptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any dirty bit is set or the include still has work; right after construction
        // the flags are 2L, so this returns true until executeBindings clears them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id or value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        this.inEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId
            , final Object object
            , final int fieldId)
    {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInEmptyView
            (
                    IncludeEmptyViewBinding inEmptyView
                    , int fieldId)
    {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0x1 and returns true to ask for a
            // rebind; a change to a single property returns false.
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change reported during the pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only binding work is running the included binding's pending bindings.
        ViewDataBinding.executeBindingsOn(this.inEmptyView);
    }

    @NonNull
    public static ActivityManagerCustomerBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot) {
        // Fills in the application-wide default component.
        return ActivityManagerCustomerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerCustomerBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and honours root and attachToRoot.
        return DataBindingUtil.<ActivityManagerCustomerBinding>inflate(inflater, R.layout.activity_manager_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManagerCustomerBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater) {
        return ActivityManagerCustomerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerCustomerBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_manager_customer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManagerCustomerBinding bind
            (
                    @NonNull
                    final View view) {
        return ActivityManagerCustomerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerCustomerBinding bind
            (
                    @NonNull
                    final View view
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/activity_manager_customer_0"; any other tag, null
        // included, throws RuntimeException rather than binding the wrong layout.
        if (!"layout/activity_manager_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManagerCustomerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
