/*
 * Connects the fragment_new_home_page layout to fields for its search box, banner, two category
 * images, recycler view and root. A factory either inflates the layout or checks an existing
 * root's tag, then the constructor has mapBindings fill a 6-slot array from which the fields are
 * cast. The binding has no variables: mDirtyFlags only tracks whether a rebind is pending, which
 * invalidateAll sets and executeBindings resets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.R;
import com.youth.banner.Banner;

public class FragmentNewHomePageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Five view IDs, each mapped to a slot from 1 to 5; slot 0 holds the root, giving the array
     * size of 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText edtSearchProduct;
    @NonNull
    public final ImageView ivLeftCategory;
    @NonNull
    public final ImageView ivRightCategory;
    /**
     * Slot 0, the outer LinearLayout; it is read only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search_product, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.iv_left_category, 3);
        sViewsWithIds.put(R.id.iv_right_category, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    private long mDirtyFlags;

    public FragmentNewHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; the invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit 0x1.
        this.mDirtyFlags = -1L;
        // A slot stays null if its ID is absent from the inflated layout, so a field can be null
        // despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.edtSearchProduct = (EditText) bindings[1];
        this.ivLeftCategory = (ImageView) bindings[3];
        this.ivRightCategory = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker so a repeated bind on this root no longer matches the expected
        // tag.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and requestRebind is called outside it, so the scheduled pass
            // can take the lock later.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here, so every ID is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the word is all this pass does; hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated against the given parent, and attached to it only when attachToRoot
        // is true.
        return DataBindingUtil.<FragmentNewHomePageBinding>inflate(inflater, R.layout.fragment_new_home_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the inflated root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.fragment_new_home_page,
                null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag string ties this binding to the fragment_new_home_page layout; any
        // other tag, including null, makes the check throw.
        if (!"layout/fragment_new_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewHomePageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
