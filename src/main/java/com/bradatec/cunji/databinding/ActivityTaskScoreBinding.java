/*
 * Gives typed access to the task-score layout: title bar, an XRecyclerView, a text view and the
 * binding of an included empty-state layout. The constructor resolves them in one mapBindings
 * pass, placing the include's binding in slot 1, and registers it as contained so invalidation and
 * pending checks here reach it as well. The include is the only observed field: a whole-object
 * change marks bit 0x1, and executeBindings lets the include execute its own pending bindings.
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
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Views of activity_task_score plus the binding of the included empty view.
 */
public class ActivityTaskScoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 covers the root, the include and three id views; the slot-0 entry binds the child
        // include tagged include_empty_view, from layout include_empty_view, into slot 1, so ids
        // use slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_empty_view"}, new int[] {1}, new int[] {R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.tv_good_info_cart, 4);
    }
    @Nullable
    public final IncludeEmptyViewBinding inEmptyView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvGoodInfoCart;
    private long mDirtyFlags = -1L;

    public ActivityTaskScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange routes to the include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
        // With this binding as container, a rebind requested by the include is routed through this
        // binding.
        setContainedBinding(this.inEmptyView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[3];
        this.rlTitleBar = (CustomTitlebar) bindings[2];
        this.tvGoodInfoCart = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2; bit 0x1 is reserved for include changes, and the
                // include is reset on its own.
                mDirtyFlags = 0x2L;
        }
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
        // Pending bindings inside the include make this binding pending too.
        if (inEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInEmptyView((IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInEmptyView(IncludeEmptyViewBinding InEmptyView, int fieldId) {
        // A change reported with BR._all means the whole include changed; any other field id
        // returns false and no rebind is requested from here.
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
        // The include's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(inEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): inEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaskScoreBinding>inflate(inflater, R.layout.activity_task_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTaskScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the XML root's layout params have nothing to resolve against.
        return bind(inflater.inflate(R.layout.activity_task_score, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTaskScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Stops a view from another layout before the constructor's casts could fail on it.
        if (!"layout/activity_task_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskScoreBinding(bindingComponent, view);
    }
}
