/*
 * Binds the user-registration layout to typed fields for its root, title bar, text inputs,
 * district row, agreement box and buttons. It has no includes and observes no fields. A view is
 * accepted by bind only when its root tag names this layout; the inflate overloads reach bind
 * directly or through DataBindingUtil. The constructor fills a 13-slot array via mapBindings and
 * casts each slot into its field. dirtyFlags is set by invalidateAll and reset by executeBindings
 * under the instance lock, and no view is written when bindings execute.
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
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivityRegisterUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final MyEditText edtAddress;
    @NonNull
    public final MyEditText edtMobile;
    @NonNull
    public final MyEditText edtPassword;
    @NonNull
    public final MyEditText edtVcode;
    @NonNull
    public final TextView getCodeBtn;
    @NonNull
    public final LinearLayout llDistrict;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final MyEditText userName;
    /**
     * Value 1 means a full rebind is pending and zero means none.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.edt_mobile, 3);
        sViewsWithIds.put(R.id.edt_vcode, 4);
        sViewsWithIds.put(R.id.get_code_btn, 5);
        sViewsWithIds.put(R.id.edt_password, 6);
        sViewsWithIds.put(R.id.ll_district, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.edt_address, 9);
        sViewsWithIds.put(R.id.cb_agree, 10);
        sViewsWithIds.put(R.id.tv_protocol, 11);
        sViewsWithIds.put(R.id.submit_btn, 12);
    }

    public ActivityRegisterUserBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(component, view, 0);
        this.dirtyFlags = -1;
        // For example, the field userName comes from bindings[2], since user_name was put at slot
        // 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        this.cbAgree = (CheckBox) bindings[10];
        this.edtAddress = (MyEditText) bindings[9];
        this.edtMobile = (MyEditText) bindings[3];
        this.edtPassword = (MyEditText) bindings[6];
        this.edtVcode = (MyEditText) bindings[4];
        this.getCodeBtn = (TextView) bindings[5];
        this.llDistrict = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was used only by bind. Setting it to null frees the tag, and
        // setRootTag stores this binding on the root instead.
        this.rootLayout.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.submitBtn = (Button) bindings[12];
        this.tvArea = (TextView) bindings[8];
        this.tvProtocol = (TextView) bindings[11];
        this.userName = (MyEditText) bindings[2];
        setRootTag(view);
        // Narrows the starting -1 to the single value 1 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with nothing observed, no change needs a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag and updates no view, since nothing here is bound to an expression.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by layout id and follows root and
        // attachToRoot.
        return (ActivityRegisterUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly.
        return bind(inflater.inflate(R.layout.activity_register_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal layout/activity_register_user_0. Otherwise a RuntimeException reports
        // the tag that was found.
        if ("layout/activity_register_user_0".equals(view.getTag())) {
            return new ActivityRegisterUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }
}
