/*
 * Wraps a view tree inflated from activity_setting_pay_password. It exposes the title bar, the
 * mobile text, the verification-code, password and confirmation fields, the get-code button and
 * the submit button as fields. mapBindings fills an eight-slot array from the id table, with slot
 * 0 as the root, and the constructor casts each slot to its field. Nothing is bound or observed,
 * so a rebinding pass only clears the dirty flag that invalidateAll sets.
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
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivitySettingPayPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used, set by invalidateAll; the all-ones start is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final MyEditText edtConfirmPassword;
    @NonNull
    public final MyEditText edtPassword;
    @NonNull
    public final MyEditText edtVcode;
    @NonNull
    public final TextView getCodeBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final CustomTitlebar titleBar;
    @NonNull
    public final TextView tvMobile;
    
    static {
        // There are no included layouts, so mapBindings gets null here plus the id table below,
        // which assigns slots 1 to 7 in the order of the puts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 1);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.tv_mobile, 2);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.edt_vcode, 3);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.get_code_btn, 4);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.edt_password, 5);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.edt_confirm_password, 6);
        ActivitySettingPayPasswordBinding.sViewsWithIds.put(R.id.submit_btn, 7);
    }
    
    public ActivitySettingPayPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed fields, which is why onFieldChange has nothing to dispatch and always
        // returns false.
        super(bindingComponent, root, 0);
        // The size 8 has to cover the highest slot in the id table (7) plus the root in slot 0,
        // which needs no id entry because mapping starts from root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ActivitySettingPayPasswordBinding.sIncludes, ActivitySettingPayPasswordBinding.sViewsWithIds);
        this.edtConfirmPassword = (MyEditText)bindings[6];
        this.edtPassword = (MyEditText)bindings[5];
        this.edtVcode = (MyEditText)bindings[3];
        this.getCodeBtn = (TextView)bindings[4];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.submitBtn = (Button)bindings[7];
        this.titleBar = (CustomTitlebar)bindings[1];
        this.tvMobile = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * There are no binding expressions, so a pass only consumes the flag under the lock; after
     * that, hasPendingBindings reports false until the next invalidateAll.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_setting_pay_password, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Without a parent, the view is inflated detached and then checked by bind instead of
        // going through DataBindingUtil.
        return bind(layoutInflater.inflate(R.layout.activity_setting_pay_password, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySettingPayPasswordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The tag must match this layout's root; a view inflated from any other layout throws, and
        // the message shows its actual tag.
        if ("layout/activity_setting_pay_password_0".equals(view.getTag())) {
            return new ActivitySettingPayPasswordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
