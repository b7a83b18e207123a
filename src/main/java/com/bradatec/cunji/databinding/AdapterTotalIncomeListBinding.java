/*
 * Binds one income list row: three TextViews under a LinearLayout root, filled from an
 * EarnLiseBean.DatasetBean. Callers obtain an instance through inflate or bind and pass the bean
 * with setIncomeBean or setVariable. That sets a dirty bit and requests a rebind, and
 * executeBindings later takes and clears the mask under the lock and writes the bean's
 * description, time and money text into the views. No other object is observed, so onFieldChange
 * always returns false.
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
import com.bradatec.cunji.bean.EarnLiseBean;

public class AdapterTotalIncomeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private EarnLiseBean.DatasetBean mIncomeBean;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a newly set income bean and bit 2 a full refresh from invalidateAll; the
     * constructor's -1 is replaced by 2 right away.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesTime;

    public AdapterTotalIncomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, matching the onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root in 0 and the tagged TextViews in 1 to 3, with no includes or
        // id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductName = (TextView) bindings[1];
        this.tvProductName.setTag(null);
        // Slots follow the layout's tag numbers: money is in 3 and time in 2, not in field order.
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvSalesTime = (TextView) bindings[2];
        this.tvSalesTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1; bit 2 alone already makes executeBindings
            // rewrite every text.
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
        // Only the incomeBean id is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (BR.incomeBean == variableId) {
            setIncomeBean((EarnLiseBean.DatasetBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIncomeBean(@Nullable EarnLiseBean.DatasetBean IncomeBean) {
        this.mIncomeBean = IncomeBean;
        synchronized (this) {
            // Bit 1 makes the next executeBindings rewrite the texts, even if the same bean is set
            // again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.incomeBean);
        super.requestRebind();
    }

    @Nullable
    public EarnLiseBean.DatasetBean getIncomeBean() {
        return this.mIncomeBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String changeExp = null;
        String changeDesc = null;
        String userMoneyExp = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock keeps any bit set during the update for the next pass.
            this.mDirtyFlags = 0;
        }
        EarnLiseBean.DatasetBean IncomeBean = this.mIncomeBean;
        // Mask 3 covers a new bean (1) and a full refresh (2); with a null bean the locals stay
        // null, so setIncomeBean(null) passes null text to all three views.
        if ((dirtyFlags & 3) != 0 && IncomeBean != null) {
            changeExp = IncomeBean.getChange_exp();
            changeDesc = IncomeBean.getChange_desc();
            userMoneyExp = IncomeBean.getUser_money_exp();
        }
        if ((dirtyFlags & 3) != 0) {
            // The product view shows change_desc, the money view user_money_exp and the time view
            // change_exp.
            TextViewBindingAdapter.setText(this.tvProductName, changeDesc);
            TextViewBindingAdapter.setText(this.tvSalesMoney, userMoneyExp);
            TextViewBindingAdapter.setText(this.tvSalesTime, changeExp);
        }
    }

    @NonNull
    public static AdapterTotalIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTotalIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTotalIncomeListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_total_income_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTotalIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTotalIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_total_income_list, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTotalIncomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTotalIncomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must mark the adapter_total_income_list layout; any view with another tag
        // makes bind throw a RuntimeException that shows that tag.
        if ("layout/adapter_total_income_list_0".equals(view.getTag())) {
            return new AdapterTotalIncomeListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
