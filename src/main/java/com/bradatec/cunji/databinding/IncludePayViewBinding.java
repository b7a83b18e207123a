/*
 * Gives field access to the two RelativeLayout rows and their CheckBoxes in include_pay_view, over
 * a private LinearLayout root. The static table assigns rl_alipay, cb_alipay_pay, rl_wechat and
 * cb_wechat_pay to slots 1 to 4, mapBindings fills a five-slot array, and the constructor casts
 * each slot into its field. No checked state or other value is bound: executeBindings only clears
 * the dirty flag that hasPendingBindings reads. Instances come from inflate or bind, with bind
 * enforcing this layout's tag.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradatec.cunji.R;

/**
 * Views of include_pay_view: the Alipay and WeChat pay-way rows.
 */
public class IncludePayViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each row and its CheckBox take adjacent slots: 1 and 2 for the first pair, 3 and 4 for
        // the second. The constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_alipay, 1);
        sViewsWithIds.put(R.id.cb_alipay_pay, 2);
        sViewsWithIds.put(R.id.rl_wechat, 3);
        sViewsWithIds.put(R.id.cb_wechat_pay, 4);
    }
    @NonNull
    public final CheckBox cbAlipayPay;
    @NonNull
    public final CheckBox cbWechatPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAlipay;
    @NonNull
    public final RelativeLayout rlWechat;
    /**
     * Every bit set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludePayViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root at slot 0 plus the four mapped ids at slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots 2 and 4 must be CheckBoxes, and slots 1 and 3 RelativeLayouts, or construction
        // throws ClassCastException.
        this.cbAlipayPay = (CheckBox) bindings[2];
        this.cbWechatPay = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind() called again on the same view throws.
        this.mboundView0.setTag(null);
        this.rlAlipay = (RelativeLayout) bindings[1];
        this.rlWechat = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Invoked after all fields are set, leaving the binding pending until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also holds while clearing the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag value, for example the 0x1 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind because no observable fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock. The CheckBoxes' checked state is left unchanged.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static IncludePayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards root and attachToRoot, so with both supplied, the view is already inside root
        // on return.
        return DataBindingUtil.<IncludePayViewBinding>inflate(inflater, R.layout.include_pay_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludePayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, leaving the root's layout_ attributes unresolved, and then
        // validates the result through bind.
        return bind(inflater.inflate(R.layout.include_pay_view, null, false), bindingComponent);
    }
    @NonNull
    public static IncludePayViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePayViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view not tagged with this layout's tag, including a root
        // whose tag an earlier binding cleared.
        if (!"layout/include_pay_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePayViewBinding(bindingComponent, view);
    }
}
