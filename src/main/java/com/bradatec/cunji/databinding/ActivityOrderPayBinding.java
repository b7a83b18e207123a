/*
 * Gives typed access to the order-payment layout: title bar, order price text, the balance-pay row
 * with its text, check box and divider line, the pay button, and the binding of an included
 * pay-way layout. The constructor resolves everything in one mapBindings pass, including the
 * include's binding in slot 1, and registers that binding as contained, so invalidation and
 * pending checks here also reach it. The include is the only observed field: a whole-object change
 * on it sets bit 0x1, and executeBindings then lets the include run its own pending bindings.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * Views of activity_order_pay plus the binding of the included pay-way rows.
 */
public class ActivityOrderPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 9 slots; the entry for slot 0, the root, says its child include tagged
        // include_pay_view is bound from layout include_pay_view into slot 1, so plain id views
        // start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_pay_view"}, new int[] {1}, new int[] {R.layout.include_pay_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.tv_order_price, 3);
        sViewsWithIds.put(R.id.rl_balancepay, 4);
        sViewsWithIds.put(R.id.tv_account_balancepay, 5);
        sViewsWithIds.put(R.id.cb_balancepay_pay, 6);
        sViewsWithIds.put(R.id.line_balancepay, 7);
        sViewsWithIds.put(R.id.btn_order_pay, 8);
    }
    @NonNull
    public final Button btnOrderPay;
    @NonNull
    public final CheckBox cbBalancepayPay;
    @Nullable
    public final IncludePayViewBinding includePay;
    @NonNull
    public final View lineBalancepay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBalancepay;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvAccountBalancepay;
    @NonNull
    public final TextView tvOrderPrice;
    private long mDirtyFlags = -1L;

    public ActivityOrderPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: id 0, the included binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnOrderPay = (Button) bindings[8];
        this.cbBalancepayPay = (CheckBox) bindings[6];
        this.includePay = (IncludePayViewBinding) bindings[1];
        // Makes this binding the include's container, so a rebind the include requests goes
        // through this binding's rebind.
        setContainedBinding(this.includePay);
        this.lineBalancepay = (View) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBalancepay = (RelativeLayout) bindings[4];
        this.rlTitleBar = (CustomTitlebar) bindings[2];
        this.tvAccountBalancepay = (TextView) bindings[5];
        this.tvOrderPrice = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, leaving bit 0x1 for include changes; the
                // include is invalidated too, since its views are rebound by its own binding.
                mDirtyFlags = 0x2L;
        }
        includePay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's flags are
        // clear.
        if (includePay.hasPendingBindings()) {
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
        // Any local field id other than 0 is unknown and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePay((IncludePayViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePay(IncludePayViewBinding IncludePay, int fieldId) {
        // Only BR._all, the id for a change of the whole object, marks the include dirty; a change
        // reported with any other field id returns false and requests nothing.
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
        // Runs after the flags are cleared so the include's views are brought up to date within
        // this same pass.
        executeBindingsOn(includePay);
    }
    /* flag mapping
        flag 0 (0x1L): includePay
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderPayBinding>inflate(inflater, R.layout.activity_order_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from any other layout carries a different tag and fails here before any
        // view is looked up.
        if (!"layout/activity_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderPayBinding(bindingComponent, view);
    }
}
