/*
 * Binds the views of the header_studen_info layout (a round avatar image and six text views) to
 * typed fields, so a caller can fill them directly. A static inflate or bind overload gets the
 * root, bind checks the root's layout tag, and the constructor takes each view from the slot array
 * built by mapBindings. The layout binds no variables or observables, so the dirty-flag methods
 * only report whether a pass is waiting, and executeBindings clears that report.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;

public class HeaderStudenInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives each id a slot. The root holds slot 0 and the seven ids hold slots 1 to 7, for a total
     * of 8 slots in the constructor. A new view needs an entry here, a higher count and a field
     * assignment.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_customer_head, 1);
        viewsWithIds.put(R.id.tv_studen_name, 2);
        viewsWithIds.put(R.id.tv_studen_mobile, 3);
        viewsWithIds.put(R.id.tv_studen_address, 4);
        viewsWithIds.put(R.id.tv_mobile, 5);
        viewsWithIds.put(R.id.tv_location_address, 6);
        viewsWithIds.put(R.id.tv_total_money, 7);
    }
    /**
     * Set to all ones so the object reads as pending from the moment it exists. invalidateAll in
     * the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivCustomerHead;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLocationAddress;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvStudenAddress;
    @NonNull
    public final android.widget.TextView tvStudenMobile;
    @NonNull
    public final android.widget.TextView tvStudenName;
    @NonNull
    public final android.widget.TextView tvTotalMoney;


    public HeaderStudenInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills bindings[i] with the view whose id maps to i; for example,
        // R.id.tv_total_money maps to 7, which becomes tvTotalMoney. Slots for ids absent from the
        // inflated tree would stay null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.ivCustomerHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag string that bind checked, after the views have been mapped.
        this.rootLayout.setTag(null);
        this.tvLocationAddress = (android.widget.TextView) bindings[6];
        this.tvMobile = (android.widget.TextView) bindings[5];
        this.tvStudenAddress = (android.widget.TextView) bindings[4];
        this.tvStudenMobile = (android.widget.TextView) bindings[3];
        this.tvStudenName = (android.widget.TextView) bindings[2];
        this.tvTotalMoney = (android.widget.TextView) bindings[7];
        // Stores this binding on the root so it can be found from the view, then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the three see a
        // consistent flag value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set: after construction or invalidateAll, until
        // executeBindings runs.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically. No view properties are set here, so the only
        // effect is that pending becomes false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    


    @NonNull
    public static HeaderStudenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderStudenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent so the root gets layout params from it. With
        // attachToRoot set to true, the root is also added to that parent.
        return DataBindingUtil.<HeaderStudenInfoBinding>inflate(inflater, R.layout.header_studen_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderStudenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderStudenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then runs the result through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.header_studen_info, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderStudenInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderStudenInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or null tag fails equals, and the call throws with the tag it found rather than
        // building a binding over the wrong views.
        if (!"layout/header_studen_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderStudenInfoBinding(bindingComponent, view);
    }
}
