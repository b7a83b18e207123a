/*
 * Collects three views of include_home_page_title_view into fields: an EditText, a LinearLayout
 * and a TextView, over a private LinearLayout root. The id table sends edit_Search,
 * title_right_button and title_cart to slots 1, 2 and 3, and the constructor casts those slots
 * accordingly. Nothing is data-bound. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings resets it. Instances are built through inflate or bind, and bind rejects views
 * without this layout's tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

/**
 * Views of include_home_page_title_view: search box, message and cart entries.
 */
public class IncludeHomePageTitleViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the constructor's casts: 1 becomes editSearch, 2 becomes
        // titleRightButton and 3 becomes titleCart. Reordering here without changing the casts
        // would put views in the wrong fields or throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_Search, 1);
        sViewsWithIds.put(R.id.title_right_button, 2);
        sViewsWithIds.put(R.id.title_cart, 3);
    }
    @NonNull
    public final EditText editSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleCart;
    @NonNull
    public final LinearLayout titleRightButton;
    /**
     * -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeHomePageTitleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // If edit_Search were not an EditText in the layout, this cast would throw
        // ClassCastException during construction.
        this.editSearch = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind() on this view throw.
        this.mboundView0.setTag(null);
        this.titleCart = (TextView) bindings[3];
        this.titleRightButton = (LinearLayout) bindings[2];
        setRootTag(root);
        // Called last, after every field is assigned, leaving the binding flagged for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock serializes this write with the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a flag is set, such as 0x1 just after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Since no variables exist, every id is ignored and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock. The search text and cart view are not touched.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static IncludeHomePageTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomePageTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, DataBindingUtil adds the inflated view to
        // root before returning its binding.
        return DataBindingUtil.<IncludeHomePageTitleViewBinding>inflate(inflater, R.layout.include_home_page_title_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeHomePageTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomePageTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ values are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.include_home_page_title_view, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeHomePageTitleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomePageTitleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only while it carries this layout's tag. Otherwise the call throws
        // and reports the tag it found.
        if (!"layout/include_home_page_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHomePageTitleViewBinding(bindingComponent, view);
    }
}
