/*
 * Holds typed references to the views of the student list item layout: a circular head image, the
 * root RelativeLayout and four text views. No data is bound to them. The views other than the root
 * are located by id through sViewsWithIds, and setVariable, onFieldChange and executeBindings
 * carry no data, so mDirtyFlags only records whether a rebind is still pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterStudenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final CircleImageView ivCustomerHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvStudentAddress;
    @NonNull
    public final TextView tvStudentMobile;
    @NonNull
    public final TextView tvStudentName;
    @NonNull
    public final TextView tvStudentShopNumber;

    public AdapterStudenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing in this layout is watched for changes and
        // onFieldChange is never given real work.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: 0 is the root, found by its layout tag, and 1 to 5 are the views keyed by id
        // in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCustomerHead = (CircleImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared here; the id-matched views are not touched.
        this.mboundView0.setTag(null);
        this.tvStudentAddress = (TextView) bindings[5];
        this.tvStudentMobile = (TextView) bindings[4];
        this.tvStudentName = (TextView) bindings[2];
        this.tvStudentShopNumber = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Setting it makes hasPendingBindings report true until the
            // next executeBindings.
            this.mDirtyFlags = 1;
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
        // This binding keeps no variable: any id and value are reported as set and then dropped.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag without writing to any view, so view contents stay as callers set
     * them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterStudenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for it.
        return (AdapterStudenBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_studen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterStudenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by its tag in bind.
        return bind(inflater.inflate(R.layout.adapter_studen, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterStudenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterStudenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; otherwise a RuntimeException reports the tag it
        // found.
        if ("layout/adapter_studen_0".equals(view.getTag())) {
            return new AdapterStudenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Fills the id-to-slot table used by mapBindings. The slot numbers here must match the
        // bindings[] indices read in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_customer_head, 1);
        sViewsWithIds.put(R.id.tv_student_name, 2);
        sViewsWithIds.put(R.id.tv_student_shop_number, 3);
        sViewsWithIds.put(R.id.tv_student_mobile, 4);
        sViewsWithIds.put(R.id.tv_student_address, 5);
    }
}
