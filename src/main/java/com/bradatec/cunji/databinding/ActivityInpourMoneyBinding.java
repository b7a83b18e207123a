/*
 * Binds activity_inpour_money: final fields for its own views plus a nested binding for the
 * included include_pay_view layout. The constructor maps the tree, registers the nested binding
 * with setContainedBinding and then marks everything dirty. From then on the nested binding's
 * whole-binding changes arrive in onFieldChange as local field 0, set bit 0x1L in mDirtyFlags and
 * cause a rebind. invalidateAll, hasPendingBindings and executeBindings each pass through to the
 * nested binding, so the two stay in step.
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
import android.widget.LinearLayout;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * Views of activity_inpour_money plus the binding of the included pay-way rows.
 */
public class ActivityInpourMoneyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include found inside slot 0, the root, is bound with include_pay_view and its
        // binding placed in slot 1; IncludedLayouts is sized 5 to match the slot count given to
        // mapBindings.
        sIncludes.setIncludes(0, new String[] {"include_pay_view"}, new int[] {1}, new int[] {R.layout.include_pay_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 2);
        sViewsWithIds.put(R.id.edt_inpout_money, 3);
        sViewsWithIds.put(R.id.btn_comfirm, 4);
    }
    @NonNull
    public final Button btnComfirm;
    @NonNull
    public final MyEditText edtInpoutMoney;
    @Nullable
    public final IncludePayViewBinding includePay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    private long mDirtyFlags = -1L;

    public ActivityInpourMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields, here only the nested binding as local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnComfirm = (Button) bindings[4];
        this.edtInpoutMoney = (MyEditText) bindings[3];
        this.includePay = (IncludePayViewBinding) bindings[1];
        // Registers the nested binding as observed local field 0, so its invalidation reaches
        // onFieldChange below.
        setContainedBinding(this.includePay);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L is this binding's own flag; bit 0x1L is kept for changes reported by
                // the nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full rebind refreshes both.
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
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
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
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePay((IncludePayViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePay(IncludePayViewBinding IncludePay, int fieldId) {
        // Only a whole-binding change of the nested layout marks this one dirty; a specific field
        // id returns false and triggers no rebind here.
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
        // Runs the nested binding's pending bindings now, in the same pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(includePay);
    }
    /* flag mapping
        flag 0 (0x1L): includePay
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityInpourMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInpourMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one call; a null root with attachToRoot false yields a detached
        // view.
        return DataBindingUtil.<ActivityInpourMoneyBinding>inflate(inflater, R.layout.activity_inpour_money, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInpourMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInpourMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_inpour_money, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInpourMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInpourMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_inpour_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInpourMoneyBinding(bindingComponent, view);
    }
}
