/*
 * Binds a sales row to one sales record, writing the record's creation time text, goods name and
 * goods amount text into three text views. setSalesBean stores the record, raises a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the object lock,
 * reads the three getters and pushes the strings into the views. The constructor wires the view
 * fields from the inflated tree and starts with everything dirty. Every static inflate and bind
 * overload reaches the constructor after the root tag is checked.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.SalesBean;

public class AdapterManagerSalesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means a new bean and 0x2 a requested full refresh; -1 makes the binding report
     * pending work even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SalesBean.DatasetBean mSalesBean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSalesDay;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesProduct;

    public AdapterManagerSalesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in layout tag order: root 0, day 1, product 2, money 3. This is why
        // tvSalesMoney reads index 3 even though it is declared before tvSalesProduct.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view, the root included, has its binding tag cleared here.
        this.mboundView0.setTag(null);
        this.tvSalesDay = (TextView) bindings[1];
        this.tvSalesDay.setTag(null);
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvSalesProduct = (TextView) bindings[2];
        this.tvSalesProduct.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2; either bit causes the same full write in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.salesBean == variableId) {
            // The cast throws ClassCastException if the value is not a SalesBean.DatasetBean.
            setSalesBean((SalesBean.DatasetBean) variable);
        } else {
            // Unknown ids leave the bean untouched and report false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSalesBean(@Nullable SalesBean.DatasetBean SalesBean) {
        this.mSalesBean = SalesBean;
        synchronized (this) {
            // Done under the lock that executeBindings holds while taking and zeroing the flags,
            // so the bit is either consumed by the current pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.salesBean);
        super.requestRebind();
    }

    @Nullable
    public SalesBean.DatasetBean getSalesBean() {
        return mSalesBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean show only after another
        // setSalesBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salesBeanCreateTime = null;
        java.lang.String salesBeanGoodsName = null;
        java.lang.String salesBeanGoodsAmount = null;
        com.bradatec.cunji.bean.SalesBean.DatasetBean salesBean = mSalesBean;

        // With a null bean all three strings stay null and are still written, so the views lose
        // the previous record's text. For example, flags 0x1 after setSalesBean(null) give 0x1 &
        // 0x3 = 1, and the second block runs with nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (salesBean != null) {
                // read salesBean.create_time_exp
                salesBeanCreateTime = salesBean.getCreate_time_exp();
                // read salesBean.goods_name
                salesBeanGoodsName = salesBean.getGoods_name();
                // read salesBean.goods_amount_exp
                salesBeanGoodsAmount = salesBean.getGoods_amount_exp();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // tvSalesDay.text = salesBean.create_time_exp
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesDay, salesBeanCreateTime);
            // tvSalesMoney.text = salesBean.goods_amount_exp
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesMoney, salesBeanGoodsAmount);
            // tvSalesProduct.text = salesBean.goods_name
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesProduct, salesBeanGoodsName);
        }
    }

    @NonNull
    public static AdapterManagerSalesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerSalesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout resource and attaches the row to root
        // only when attachToRoot is true.
        return DataBindingUtil.<AdapterManagerSalesBinding>inflate(inflater, R.layout.adapter_manager_sales, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterManagerSalesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerSalesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.adapter_manager_sales, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterManagerSalesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterManagerSalesBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; the constructor sets that tag to null, so a
        // second bind on the same view throws.
        if (!"layout/adapter_manager_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterManagerSalesBinding(bindingComponent, view);
    }
}
