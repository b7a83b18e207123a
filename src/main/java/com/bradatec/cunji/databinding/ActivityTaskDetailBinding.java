/*
 * Exposes the task-detail layout's views as fields: a title bar, a web view, and a bottom
 * LinearLayout holding left and right buttons that are TextViews. The static inflate overloads and
 * bind lead to the constructor, which resolves every view in one mapBindings pass and then
 * requests a first rebind. Nothing is observed or bound from variables, so the dirty flag only
 * marks a pending rebind.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * Views of activity_task_detail, looked up by id.
 */
public class ActivityTaskDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listing order, 1 for the title bar up to 5 for the right button; with
        // the root in slot 0, mapBindings is asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.ll_order_bottom_layout, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
    }
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final LinearLayout llOrderBottomLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final WebView webview;
    private long mDirtyFlags = -1L;

    public ActivityTaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; if btn_left were not a TextView,
        // construction would fail with ClassCastException.
        this.btnLeft = (TextView) bindings[4];
        this.btnRight = (TextView) bindings[5];
        this.llOrderBottomLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, after which bind rejects this root.
        this.mboundView0.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; bit 0x1 is the only flag used, and
                // requestRebind schedules executeBindings rather than running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists here; the call stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock is what lets hasPendingBindings turn false once the rebind
            // runs.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaskDetailBinding>inflate(inflater, R.layout.activity_task_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.activity_task_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_task_detail carries this tag.
        if (!"layout/activity_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskDetailBinding(bindingComponent, view);
    }
}
