/*
 * Binds one task score row: three TextViews under a LinearLayout root, filled from a
 * TaskScoreBean.DatasetBean. Callers get an instance through inflate or bind and pass the bean
 * with setSalesBean or setVariable. Each call sets a dirty bit and asks for a rebind, and
 * executeBindings later reads and clears the mask under the lock and copies three strings from the
 * bean into the views. No other object is observed, so onFieldChange always returns false.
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
import com.bradatec.cunji.bean.TaskScoreBean;

public class AdapterTaskScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a newly set sales bean and bit 2 a full refresh from invalidateAll; the
     * constructor's -1 is replaced by 2 straight away.
     */
    private long mDirtyFlags;
    @Nullable
    private TaskScoreBean.DatasetBean mSalesBean;
    @NonNull
    public final TextView tvSalesDay;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesProduct;

    public AdapterTaskScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root and 1 to 3 are the tagged TextViews; there are no includes and
        // no views mapped only by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSalesDay = (TextView) bindings[1];
        this.tvSalesDay.setTag(null);
        // Slots follow the layout's tag numbers, not the field order: money sits in 3 and product
        // in 2.
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvSalesProduct = (TextView) bindings[2];
        this.tvSalesProduct.setTag(null);
        setRootTag(root);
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
        // Only the salesBean id is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (BR.salesBean == variableId) {
            setSalesBean((TaskScoreBean.DatasetBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSalesBean(@Nullable TaskScoreBean.DatasetBean SalesBean) {
        this.mSalesBean = SalesBean;
        synchronized (this) {
            // Bit 1 makes the next executeBindings rewrite the texts, even if the same bean is set
            // again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.salesBean);
        super.requestRebind();
    }

    @Nullable
    public TaskScoreBean.DatasetBean getSalesBean() {
        return this.mSalesBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String changeExp = null;
        String payPointsExp = null;
        String changeTimeExp = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps any bit set during the update for the next pass.
            this.mDirtyFlags = 0;
        }
        TaskScoreBean.DatasetBean SalesBean = this.mSalesBean;
        // Mask 3 covers a new bean (1) and a full refresh (2); with a null bean the three locals
        // stay null, so setSalesBean(null) passes null text to each view.
        if ((dirtyFlags & 3) != 0 && SalesBean != null) {
            changeExp = SalesBean.getChange_exp();
            payPointsExp = SalesBean.getPay_points_exp();
            changeTimeExp = SalesBean.getChange_time_exp();
        }
        if ((dirtyFlags & 3) != 0) {
            // The day view shows change_time_exp, the money view pay_points_exp and the product
            // view change_exp.
            TextViewBindingAdapter.setText(this.tvSalesDay, changeTimeExp);
            TextViewBindingAdapter.setText(this.tvSalesMoney, payPointsExp);
            TextViewBindingAdapter.setText(this.tvSalesProduct, changeExp);
        }
    }

    @NonNull
    public static AdapterTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTaskScoreBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_task_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTaskScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_task_score, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTaskScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTaskScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must mark the adapter_task_score layout; any view with another tag makes
        // bind throw a RuntimeException that shows that tag.
        if ("layout/adapter_task_score_0".equals(view.getTag())) {
            return new AdapterTaskScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
