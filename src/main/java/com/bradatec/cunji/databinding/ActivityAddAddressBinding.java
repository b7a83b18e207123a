/*
 * Binds the views of the activity_add_address layout to typed fields. The constructor collects the
 * root and the id'd views into an array, casts each slot into its field, and marks the binding
 * dirty. The layout has no variables or expressions, so setVariable, onFieldChange and
 * executeBindings do no view work, and the dirty flag only records whether a rebind is pending.
 * The static inflate and bind methods are the entry points.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.zcw.togglebutton.ToggleButton;

/**
 * Views of activity_add_address (the add/edit address form), looked up by id.
 */
public class ActivityAddAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings. Slot 0 is the root, so the seven
        // ids take slots 1 to 7; for example, R.id.btn_sure goes to slot 7 and becomes btnSure.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.edit_receiver_name, 2);
        sViewsWithIds.put(R.id.edt_contact_mobile, 3);
        sViewsWithIds.put(R.id.tv_select_address, 4);
        sViewsWithIds.put(R.id.edit_detail_address, 5);
        sViewsWithIds.put(R.id.tb_is_open, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final MyEditText editDetailAddress;
    @NonNull
    public final MyEditText editReceiverName;
    @NonNull
    public final MyEditText edtContactMobile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final ToggleButton tbIsOpen;
    @NonNull
    public final TextView tvSelectAddress;
    /**
     * All bits are set at the start, so a rebind counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus the seven ids above; this count must grow whenever an id
        // is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast assumes the view type in the layout; if a view's type changes there, the cast
        // here throws ClassCastException.
        this.btnSure = (TextView) bindings[7];
        this.editDetailAddress = (MyEditText) bindings[5];
        this.editReceiverName = (MyEditText) bindings[2];
        this.edtContactMobile = (MyEditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.tbIsOpen = (ToggleButton) bindings[6];
        this.tvSelectAddress = (TextView) bindings[4];
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so invalidating sets exactly that bit before a rebind is
                // scheduled.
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
        // Stores nothing and returns true for any id.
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
        // Reads and clears the flags under the same lock invalidateAll uses, so the two never
        // interleave; no view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // the view is added to a parent.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, so binding a view from another layout
        // fails at once, with the tag in the message.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}
