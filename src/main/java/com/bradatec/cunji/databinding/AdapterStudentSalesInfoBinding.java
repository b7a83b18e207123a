/*
 * Shows one income record from a StudentDetailBean.DatasetBean in three text views: description,
 * money amount and time. setIncomeBean stores the bean, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears these flags under the lock and copies
 * the bean's three display strings into the views when either bit is set. All four views are found
 * by their layout tags, so no id table is needed.
 */
package com.bradatec.cunji.databinding;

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
import com.bradatec.cunji.bean.StudentDetailBean;

public class AdapterStudentSalesInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means a new income bean was set; bit 2 means a full refresh was requested through
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private StudentDetailBean.DatasetBean mIncomeBean;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesTime;

    public AdapterStudentSalesInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four tagged slots: 0 is the root, 1 the product name, 2 the time and 3 the money; note
        // that slot 2 goes to tvSalesTime and slot 3 to tvSalesMoney.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductName = (TextView) bindings[1];
        this.tvProductName.setTag(null);
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvSalesTime = (TextView) bindings[2];
        this.tvSalesTime.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, replacing the -1 above, so the first pass writes all three texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (BR.incomeBean == variableId) {
            setIncomeBean((StudentDetailBean.DatasetBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIncomeBean(@Nullable StudentDetailBean.DatasetBean IncomeBean) {
        // Null is accepted; the next executeBindings then writes null to all three text views.
        this.mIncomeBean = IncomeBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.incomeBean);
        super.requestRebind();
    }

    @Nullable
    public StudentDetailBean.DatasetBean getIncomeBean() {
        return this.mIncomeBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String currentString = null;
        String currentString1 = null;
        String currentString2 = null;
        // The flags are copied and cleared together under the lock, so a bean set during the pass
        // marks a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StudentDetailBean.DatasetBean IncomeBean = this.mIncomeBean;
        // Mask 3 means either the bean bit or the full-refresh bit. Example: right after
        // construction the flags are 2, and 2 & 3 = 2, so with no bean yet the three strings stay
        // null and the views get null text.
        if ((dirtyFlags & 3) != 0 && IncomeBean != null) {
            // Description goes to tvProductName, money to tvSalesMoney and time to tvSalesTime in
            // the block below.
            currentString = IncomeBean.getChange_desc();
            currentString1 = IncomeBean.getUser_money_exp();
            currentString2 = IncomeBean.getChange_time_exp();
        }
        // This is kept apart from the null check above, so a null bean still writes null to each
        // view instead of leaving the text of an earlier bean.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, currentString);
            TextViewBindingAdapter.setText(this.tvSalesMoney, currentString1);
            TextViewBindingAdapter.setText(this.tvSalesTime, currentString2);
        }
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return (AdapterStudentSalesInfoBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_student_sales_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and validated by its tag in bind.
        return bind(inflater.inflate(R.layout.adapter_student_sales_info, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudentSalesInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view raises a RuntimeException that names
        // the tag found.
        if ("layout/adapter_student_sales_info_0".equals(view.getTag())) {
            return new AdapterStudentSalesInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
