/*
 * Binds one task row: a layout with an included bottom-button layout and four TextViews filled
 * from a TaskBean.DatasetBean. Callers get an instance from inflate or bind and pass a bean
 * through setTaskBean or setVariable. The framework later calls executeBindings, which copies the
 * bean's title, description, points text and prefixed time text into the views. A bit mask shared
 * by the setters, invalidateAll and onFieldChange records what changed, so the texts are rewritten
 * only when a bean or a full refresh is pending, while the included layout is rebound on every
 * pass.
 */
package com.bradatec.cunji.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.bradatec.cunji.bean.TaskBean;

public class AdapterTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeBottomButtonBinding includeBottomBtn;
    @NonNull
    public final LinearLayout llLogistics;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit mask of pending work: 1 means the included button layout reported a change, 2 means a
     * task bean was set, 4 means invalidateAll asked for a full refresh; it is read and changed
     * only under the object lock.
     */
    private long mDirtyFlags;
    @Nullable
    private TaskBean.DatasetBean mTaskBean;
    @NonNull
    public final TextView tvTaskStatus;
    @NonNull
    public final TextView tvTaskTime;

    static {
        // Eight binding slots: 0 to 5 hold the tagged views of this layout, 6 receives the
        // included layout's binding and 7 the view found only by id.
        sIncludes = new IncludedLayouts(8);
        // The view in slot 1 hosts the include_bottom_button layout, and its binding is placed in
        // slot 6.
        sIncludes.setIncludes(1, new String[]{"include_bottom_button"}, new int[]{6}, new int[]{R.layout.include_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logistics, 7);
    }

    public AdapterTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observable field is tracked, the included binding,
        // which reports back through onFieldChange with local id 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces the
        // mask with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeBottomBtn = (IncludeBottomButtonBinding) bindings[6];
        // Registers the included binding as contained in this one; its pending work is then run
        // through executeBindingsOn in executeBindings.
        setContainedBinding(this.includeBottomBtn);
        this.llLogistics = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on bound views once they have been mapped into their slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTaskStatus = (TextView) bindings[3];
        this.tvTaskStatus.setTag(null);
        this.tvTaskTime = (TextView) bindings[4];
        this.tvTaskTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, so other pending bits are dropped; bit 4 alone is
            // enough for executeBindings to rewrite every text, and the included layout is
            // refreshed by its own invalidateAll.
            this.mDirtyFlags = 4;
        }
        this.includeBottomBtn.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a row with no dirty bits of its own
        // still returns true while the button area waits for a rebind.
        if (this.includeBottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the taskBean variable id is accepted; any other id returns false and leaves the
        // state unchanged, and a value of another type fails the cast.
        if (BR.taskBean == variableId) {
            setTaskBean((TaskBean.DatasetBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaskBean(@Nullable TaskBean.DatasetBean TaskBean) {
        this.mTaskBean = TaskBean;
        synchronized (this) {
            // Bit 2 makes the next executeBindings rewrite all four texts, even if the same bean
            // is set again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.taskBean);
        super.requestRebind();
    }

    @Nullable
    public TaskBean.DatasetBean getTaskBean() {
        return this.mTaskBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBottomBtn.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBottomBtn((IncludeBottomButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeBottomBtn(IncludeBottomButtonBinding IncludeBottomBtn, int fieldId) {
        // Only a whole-object change sets bit 1; single property ids from the included binding
        // return false and mark nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String taskDescribe = null;
        String taskReward = null;
        String gettimeText = null;
        String getPointsExp = null;
        synchronized (this) {
            // Snapshot and reset under the lock, so any flag set while the views are being updated
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskBean.DatasetBean TaskBean = this.mTaskBean;
        // Mask 6 covers a new bean (2) and a full refresh (4); a change in the included layout
        // alone (1) leaves the four texts as they are.
        if ((dirtyFlags & 6) != 0) {
            if (TaskBean != null) {
                gettimeText = TaskBean.getTime_exp();
                getPointsExp = TaskBean.getGet_points_exp();
                taskDescribe = TaskBean.getTitle();
                taskReward = TaskBean.getDescription();
            }
            // The task_time string is placed before the time text; with a null bean, Java string
            // concatenation appends the word null, giving the prefix followed by null.
            gettimeText = this.tvTaskTime.getResources().getString(R.string.task_time) + gettimeText;
        }
        if ((dirtyFlags & 6) != 0) {
            // The view in slot 2 shows the bean's title, slot 5 its description, the status view
            // the points text and the time view the prefixed time.
            TextViewBindingAdapter.setText(this.mboundView2, taskDescribe);
            TextViewBindingAdapter.setText(this.mboundView5, taskReward);
            TextViewBindingAdapter.setText(this.tvTaskStatus, getPointsExp);
            TextViewBindingAdapter.setText(this.tvTaskTime, gettimeText);
        }
        // Runs the included layout's pending bindings on every pass, whatever the dirty bits.
        executeBindingsOn(this.includeBottomBtn);
    }

    @NonNull
    public static AdapterTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTaskBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the check on the root tag to bind.
        return bind(inflater.inflate(R.layout.adapter_task, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks the adapter_task layout; any view with another tag makes bind throw a
        // RuntimeException that includes that tag.
        if ("layout/adapter_task_0".equals(view.getTag())) {
            return new AdapterTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
