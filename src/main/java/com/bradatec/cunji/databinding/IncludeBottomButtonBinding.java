/*
 * Exposes the two TextViews of include_bottom_button, under the ids btn_left and btn_right, as
 * fields on top of a private LinearLayout root. The static table assigns the ids to slots 1 and 2,
 * mapBindings fills a three-slot array from the inflated tree, and the constructor casts those
 * slots into the fields. No values are bound: the dirty flag only drives hasPendingBindings, and
 * executeBindings resets it. Instances come through inflate or bind, and bind insists on this
 * layout's tag.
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

/**
 * Views of include_bottom_button: the left and right action buttons of a row.
 */
public class IncludeBottomButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the two buttons take 1 and 2, matching bindings[1] for btnLeft
        // and bindings[2] for btnRight in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left, 1);
        sViewsWithIds.put(R.id.btn_right, 2);
    }
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludeBottomButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two mapped ids. It must be raised if another id is
        // added to the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A view under btn_left or btn_right that is not a TextView would make this cast throw
        // ClassCastException.
        this.btnLeft = (TextView) bindings[1];
        this.btnRight = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind() on the same view fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts pending and stays so until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes when it clears the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, it answers true right after construction, when the flag is 0x1, and
            // false once executeBindings has cleared it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and discards any variable, returning true, because this layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock. The buttons' contents are never set here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static IncludeBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards root and attachToRoot to DataBindingUtil. With both set, the view is already
        // attached to root on return.
        return DataBindingUtil.<IncludeBottomButtonBinding>inflate(inflater, R.layout.include_bottom_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent, so layout_ parameters from the layout's root
        // element are not resolved.
        return bind(inflater.inflate(R.layout.include_bottom_button, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeBottomButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBottomButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view lacking this layout's tag, including one whose tag
        // an earlier binding already cleared.
        if (!"layout/include_bottom_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBottomButtonBinding(bindingComponent, view);
    }
}
