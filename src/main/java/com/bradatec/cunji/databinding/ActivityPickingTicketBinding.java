/*
 * Binds the picking-ticket layout to typed view fields and passes binding work on to the nested
 * empty-view binding. An instance comes from bind, which checks the root tag, or from the inflate
 * overloads, which end in DataBindingUtil or bind. The constructor maps the view tree into an
 * index array and assigns the fields from it. The dirtyFlags bits, guarded by synchronizing on the
 * instance, record pending work: invalidateAll and reported changes in the included binding set
 * bits, and executeBindings clears them before running the included binding.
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

public class ActivityPickingTicketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPickingTicket;
    /**
     * Value 2 asks for a full rebind and value 1 marks a change in the included binding. Both can
     * be set, giving 3, and zero means nothing is pending.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_empty_view"}, new int[]{1}, new int[]{R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.tv_picking_ticket, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public ActivityPickingTicketBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The final 1 reserves one observed local field, id 0, which setContainedBinding below
        // gives to the included binding.
        super(component, view, 1);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        setContainedBinding(this.inEmptyView);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag only served to identify the layout in bind. Clearing it frees the
        // tag, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[4];
        this.rlTitleBar = (CustomTitlebar) bindings[2];
        this.tvPickingTicket = (TextView) bindings[3];
        setRootTag(view);
        // Replaces the all-ones starting value with the full-rebind value 2 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the include too makes its views rebind in the same pass.
        this.inEmptyView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, since executeBindings runs
        // it.
        if (this.inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both observe under one lifecycle.
        this.inEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a BR._all change of the include sets value 1 and returns true, so a rebind is
     * requested. Any narrower field id returns false and leaves the flags alone.
     */
    private boolean onChangeInEmptyView(IncludeEmptyViewBinding InEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work runs. A change reported during execution therefore
            // sets a bit again instead of being wiped.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.inEmptyView);
    }

    @NonNull
    public static ActivityPickingTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPickingTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and honours root and
        // attachToRoot.
        return (ActivityPickingTicketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_picking_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPickingTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPickingTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the result is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_picking_ticket, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPickingTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPickingTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read exactly layout/activity_picking_ticket_0. Any other tag, null
        // included, throws a RuntimeException that quotes the tag.
        if ("layout/activity_picking_ticket_0".equals(view.getTag())) {
            return new ActivityPickingTicketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }
}
