/*
 * Binds fragment_home_page_category, a root LinearLayout holding an included title layout, a
 * SlidingTabLayout and a NoScrollViewPager, all exposed as public fields. The include is bound
 * through an IncludeHomePageTitleViewBinding created by mapBindings and registered as a contained
 * child. That child is observed as local field 0: its whole-field changes set flag 0x1, while
 * invalidateAll sets 0x2 and invalidates the child as well. hasPendingBindings answers for both
 * bindings, and executeBindings clears this binding's flags and then runs the child's. The
 * factories build the binding only for a root tagged with this layout.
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

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Views of fragment_home_page_category plus the binding of the included search title.
 */
public class FragmentHomePageCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the include_home_page_title_view include under the root (index 0) fills slot
        // 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_home_page_title_view"}, new int[] {1}, new int[] {R.layout.include_home_page_title_view});
        sViewsWithIds = new SparseIntArray();
        // The tab layout goes to slot 2 and the view pager to slot 3, following the include's
        // slot.
        sViewsWithIds.put(R.id.slidingTabLayout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @Nullable
    public final IncludeHomePageTitleViewBinding includeSearchTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Starts with all bits set, so the binding reports pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomePageCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, slot 0, is reserved for observing the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeSearchTitle = (IncludeHomePageTitleViewBinding) bindings[1];
        // Makes the title binding a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.includeSearchTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag was needed only for the check in bind, so it is cleared after mapping.
        this.mboundView0.setTag(null);
        this.slidingTabLayout = (SlidingTabLayout) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[3];
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; assigning it replaces a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title views too, so the coming pass refreshes them.
        includeSearchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are zero; pending work in the title binding
        // alone still yields true.
        if (includeSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title binding; every other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearchTitle((IncludeHomePageTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchTitle(IncludeHomePageTitleViewBinding IncludeSearchTitle, int fieldId) {
        // Only BR._all sets flag 0x1 and returns true; a single-field id returns false, so the
        // child handles it alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so an invalidation arriving afterwards
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(includeSearchTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeSearchTitle
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and builds the binding from
        // the result.
        return DataBindingUtil.<FragmentHomePageCategoryBinding>inflate(inflater, R.layout.fragment_home_page_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_home_page_category, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomePageCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with another layout's tag, or none, throws with the tag it carried.
        if (!"layout/fragment_home_page_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageCategoryBinding(bindingComponent, view);
    }
}
