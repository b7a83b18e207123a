/*
 * Binds activity_login and exposes its inputs, buttons, links and title bar as final fields. The
 * constructor fills eight slots through mapBindings, copies each to its field and queues one
 * rebind with invalidateAll. Since nothing is bound or observed, that rebind only clears
 * mDirtyFlags, the one value shared by invalidateAll, hasPendingBindings and executeBindings under
 * the instance lock. Callers reach the constructor through the inflate overloads or bind.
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

/**
 * Views of activity_login, looked up by id.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.login_comfirm_button, 4);
        sViewsWithIds.put(R.id.tv_quick_register, 5);
        sViewsWithIds.put(R.id.tv_family_num, 6);
        // The about-app row is a LinearLayout in slot 7, the highest slot, which sets the
        // mapBindings size of 8.
        sViewsWithIds.put(R.id.ll_about_app, 7);
    }
    @NonNull
    public final MyEditText etMobile;
    @NonNull
    public final MyEditText etPassword;
    @NonNull
    public final LinearLayout llAboutApp;
    @NonNull
    public final Button loginComfirmButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvFamilyNum;
    @NonNull
    public final TextView tvQuickRegister;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etMobile = (MyEditText) bindings[2];
        this.etPassword = (MyEditText) bindings[3];
        this.llAboutApp = (LinearLayout) bindings[7];
        this.loginComfirmButton = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.tvFamilyNum = (TextView) bindings[6];
        this.tvQuickRegister = (TextView) bindings[5];
        setRootTag(root);
        // Runs after every field is assigned and the root tag set, so the scheduled rebind finds a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings; a write here either lands before its read-and-clear
        // or survives it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them is the whole pass, as no view here takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; pass one explicitly through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_login with no parent, then bind checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or already bound and so untagged, fails here with a
        // RuntimeException naming its tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
