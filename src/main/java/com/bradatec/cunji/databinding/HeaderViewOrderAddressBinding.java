/*
 * Binds the views of the header_view_order_address layout (an empty-info text, the address icon
 * and arrow, and the receiver and address texts) to typed fields. An inflate or bind overload
 * supplies the root, bind checks the root's layout tag, and the constructor copies each view out
 * of the slot array built by mapBindings. With no variables or observables declared, the flag
 * methods only mark whether a pass is pending, and executeBindings clears that mark.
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

public class HeaderViewOrderAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers for views with ids. The root is slot 0 and these seven take slots 1 to 7, so
     * the constructor asks for 8 slots. New views need an entry here, a higher count and a field
     * assignment.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_head_order_address, 1);
        viewsWithIds.put(R.id.tv_empty_info, 2);
        viewsWithIds.put(R.id.iv_address, 3);
        viewsWithIds.put(R.id.tv_receiver_name, 4);
        viewsWithIds.put(R.id.tv_receiver_mobile, 5);
        viewsWithIds.put(R.id.tv_order_address, 6);
        viewsWithIds.put(R.id.ic_address_arrow, 7);
    }
    /**
     * All ones marks the binding as pending from creation. invalidateAll resets this to 0x1 and
     * executeBindings to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ImageView icAddressArrow;
    @NonNull
    public final android.widget.ImageView ivAddress;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlHeadOrderAddress;
    @NonNull
    public final android.widget.TextView tvEmptyInfo;
    @NonNull
    public final android.widget.TextView tvOrderAddress;
    @NonNull
    public final android.widget.TextView tvReceiverMobile;
    @NonNull
    public final android.widget.TextView tvReceiverName;


    public HeaderViewOrderAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[i] receives the view whose id maps to i; for example,
        // R.id.rl_head_order_address maps to 1, which becomes rlHeadOrderAddress. Each cast
        // assumes the view type declared in the layout and fails with ClassCastException if it
        // differs.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.icAddressArrow = (android.widget.ImageView) bindings[7];
        this.ivAddress = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag string, which bind already compared, once mapping is complete.
        this.rootLayout.setTag(null);
        this.rlHeadOrderAddress = (android.widget.RelativeLayout) bindings[1];
        this.tvEmptyInfo = (android.widget.TextView) bindings[2];
        this.tvOrderAddress = (android.widget.TextView) bindings[6];
        this.tvReceiverMobile = (android.widget.TextView) bindings[5];
        this.tvReceiverName = (android.widget.TextView) bindings[4];
        // Records this binding on the root so it can be looked up from the view, then
        // invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock shared with hasPendingBindings and executeBindings, then
        // asks the base class to schedule a pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any flag bit is set: from construction or invalidateAll until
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
        // Takes and zeroes the flags in one locked step. Since no view properties are assigned,
        // the visible result is only that hasPendingBindings turns false.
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
    public static HeaderViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil. The four-argument form takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies the layout params for the root, and attachToRoot set to true
        // also adds the root to it.
        return DataBindingUtil.<HeaderViewOrderAddressBinding>inflate(inflater, R.layout.header_view_order_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, leaving the root's layout params unresolved, then
        // hands the view to bind.
        return bind(inflater.inflate(R.layout.header_view_order_address, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderViewOrderAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderViewOrderAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes. Another layout's root, or a null
        // tag, makes the call throw with the tag it saw.
        if (!"layout/header_view_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderViewOrderAddressBinding(bindingComponent, view);
    }
}
