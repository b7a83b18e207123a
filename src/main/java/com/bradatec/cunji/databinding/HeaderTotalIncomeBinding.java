/*
 * Binds the three text views of the header_total_income layout to typed fields. A static inflate
 * or bind overload obtains the root, bind checks its layout tag, and the constructor maps the
 * views through mapBindings into fields. There are no variables or observables, so the flag
 * methods only record whether a pass is pending, and executeBindings clears that record.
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

public class HeaderTotalIncomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 is the root and these ids take slots 1 to 3, giving the 4 slots requested in the
     * constructor. tv_more at 3 becomes tvMore.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_income_money, 1);
        viewsWithIds.put(R.id.tv_total_income, 2);
        viewsWithIds.put(R.id.tv_more, 3);
    }
    /**
     * Every bit set marks the binding as pending until invalidateAll narrows the flags to 0x1 and
     * executeBindings clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvIncomeMoney;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTotalIncome;


    public HeaderTotalIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing zero to super registers no observables. The casts below assume each id is a
        // TextView, or a LinearLayout for the root, and throw ClassCastException if the layout
        // declares another type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIncomeMoney = (android.widget.TextView) bindings[1];
        this.tvMore = (android.widget.TextView) bindings[3];
        this.tvTotalIncome = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view, then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write and the read-and-reset in executeBindings share this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while the flags are nonzero: after construction or invalidateAll, until
        // executeBindings runs.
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The value is taken and reset in one locked step, so a concurrent invalidateAll either
        // lands before and is cleared, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    


    @NonNull
    public static HeaderTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent lets the root's layout params be resolved, and attachToRoot decides whether
        // the root is added to it.
        return DataBindingUtil.<HeaderTotalIncomeBinding>inflate(inflater, R.layout.header_total_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderTotalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach, so layout params are not resolved here. bind checks the tag.
        return bind(inflater.inflate(R.layout.header_total_income, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderTotalIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTotalIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker string, including a null tag,
        // and includes the found tag in the message.
        if (!"layout/header_total_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderTotalIncomeBinding(bindingComponent, view);
    }
}
