/*
 * Gives typed access to the views of the activity_manager_sales layout, plus a nested binding for
 * the included empty-view layout. At class load, an include table and an id-to-slot table are
 * built; the constructor has ViewDataBinding.mapBindings fill a six-slot array from the inflated
 * tree and casts each slot into its field. Pending work lives in the mDirtyFlags bitmask under
 * this object's monitor, and invalidation, pending checks, lifecycle owner and bind passes are all
 * passed on to the included binding. Callers get an instance from an inflate overload or from
 * bind, which accepts only a root tagged for this layout.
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

public class ActivityManagerSalesBinding extends ViewDataBinding {
    /**
     * Set once in the static block: holds the single include under the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for include_empty_view, read from slot 1 and used without null checks below.
     */
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvGoodInfoCart;
    /**
     * Bit 0x1 is set when the included binding reports a whole-object change and bit 0x2 by
     * invalidateAll; the initial -1 has all bits set.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots; setIncludes places the include_empty_view layout, inflated from
        // R.layout.include_empty_view, at slot 1 beneath root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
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
        // Views with ids take slots 2 to 5: title bar 2, list 3, bottom bar 4 and the text view 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.tv_good_info_cart, 5);
    }

    public ActivityManagerSalesBinding
            (
                    @NonNull
                    final DataBindingComponent bindingComponent
                    , @NonNull
                    final View root) {
        // One observed local field, id 0, which is the included binding.
        super(bindingComponent, root, 1);
        // Slot count 6 covers root 0, include 1 and id'd views 2 to 5; each cast below depends on
        // those positions, so a change to the layout means changing both tables and these indices.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        // Marks the included binding as contained in this one.
        this.setContainedBinding(this.inEmptyView);
        this.llBottom = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.recyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3];
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[2];
        this.tvGoodInfoCart = (android.widget.TextView) bindings[5];
        this.setRootTag(root);
        // Must follow the field assignments, as it reaches into inEmptyView.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (value 2), discarding any earlier bit 0.
            this.mDirtyFlags = 2L;
        }
        // Invalidating the include as well makes the next pass rebind it.
        this.inEmptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any own bit is set or the include reports pending work; e.g. a change bit 0x1
        // alone still gives true.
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
        // Keeps no value and answers true whatever id is passed.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        this.inEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId
            , final Object object
            , final int fieldId) {
        // Local field 0 is the included binding; other ids fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInEmptyView
            (
                    IncludeEmptyViewBinding inEmptyView
                    , int fieldId) {
        switch (fieldId) {
            // A BR._all change from the include sets bit 0x1 and returns true; any narrower field
            // id returns false.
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
        // Snapshot and reset happen under one lock so no bit set concurrently is lost between the
        // read and the clear.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing else is bound, so the pass consists of rebinding the include.
        ViewDataBinding.executeBindingsOn(this.inEmptyView);
    }

    @NonNull
    public static ActivityManagerSalesBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return ActivityManagerSalesBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerSalesBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // Inflation and attaching are left to DataBindingUtil with the caller's root and
        // attachToRoot.
        return DataBindingUtil.<ActivityManagerSalesBinding>inflate(inflater, R.layout.activity_manager_sales, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManagerSalesBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater) {
        return ActivityManagerSalesBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerSalesBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_manager_sales, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManagerSalesBinding bind
            (
                    @NonNull
                    final View view) {
        return ActivityManagerSalesBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagerSalesBinding bind
            (
                    @NonNull
                    final View view
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/activity_manager_sales_0"; otherwise, including a null
        // tag, a RuntimeException naming the tag is thrown.
        if (!"layout/activity_manager_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManagerSalesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
