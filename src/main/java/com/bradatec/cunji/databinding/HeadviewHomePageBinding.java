/*
 * Gives field access to the ten LinearLayout entries of headview_home_page. mapBindings walks the
 * inflated tree and drops each view into the array slot named by the static id table. The
 * constructor then casts slots 1 to 10 into fields and keeps slot 0 as the private root. No data
 * is bound: the dirty flag exists only so hasPendingBindings and executeBindings follow the
 * ViewDataBinding contract. Callers obtain an instance through the inflate overloads or bind,
 * which all end in the tag-checked constructor.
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

import com.bradatec.cunji.R;

/**
 * Views of headview_home_page: the ten channel entries.
 */
public class HeadviewHomePageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 10 here have to line up with the indices cast in the constructor. For
        // example, R.id.ll_huafei maps to 6, and the constructor reads bindings[6] into llHuafei.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_jingdong, 1);
        sViewsWithIds.put(R.id.ll_tmall, 2);
        sViewsWithIds.put(R.id.ll_ziying, 3);
        sViewsWithIds.put(R.id.ll_ruzhu, 4);
        sViewsWithIds.put(R.id.ll_youhui, 5);
        sViewsWithIds.put(R.id.ll_huafei, 6);
        sViewsWithIds.put(R.id.ll_liuliang, 7);
        sViewsWithIds.put(R.id.ll_youka, 8);
        sViewsWithIds.put(R.id.ll_shitingyule, 9);
        sViewsWithIds.put(R.id.ll_teseguan, 10);
    }
    @NonNull
    public final LinearLayout llHuafei;
    @NonNull
    public final LinearLayout llJingdong;
    @NonNull
    public final LinearLayout llLiuliang;
    @NonNull
    public final LinearLayout llRuzhu;
    @NonNull
    public final LinearLayout llShitingyule;
    @NonNull
    public final LinearLayout llTeseguan;
    @NonNull
    public final LinearLayout llTmall;
    @NonNull
    public final LinearLayout llYouhui;
    @NonNull
    public final LinearLayout llYouka;
    @NonNull
    public final LinearLayout llZiying;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public HeadviewHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 11 covers the root at slot 0 and the ten mapped ids at slots 1 to 10, so
        // adding an id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Every slot is cast to LinearLayout. A view of another class under one of these ids would
        // make construction fail with ClassCastException.
        this.llHuafei = (LinearLayout) bindings[6];
        this.llJingdong = (LinearLayout) bindings[1];
        this.llLiuliang = (LinearLayout) bindings[7];
        this.llRuzhu = (LinearLayout) bindings[4];
        this.llShitingyule = (LinearLayout) bindings[9];
        this.llTeseguan = (LinearLayout) bindings[10];
        this.llTmall = (LinearLayout) bindings[2];
        this.llYouhui = (LinearLayout) bindings[5];
        this.llYouka = (LinearLayout) bindings[8];
        this.llZiying = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, so a second bind() on this view no longer matches
        // the expected tag and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding flagged dirty and queues a rebind, which for this layout only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags so the write cannot interleave with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set, which holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing can be set on this binding, yet true is returned for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a need to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags atomically under the lock. With no expressions to
            // apply, the copied value goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static HeadviewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes attachToRoot through to the inflater. With a non-null root and true, the view is
        // added to root at once.
        return DataBindingUtil.<HeadviewHomePageBinding>inflate(inflater, R.layout.headview_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadviewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so the returned root is detached and its layout_ attributes are not
        // resolved. The tag check in bind still applies.
        return bind(inflater.inflate(R.layout.headview_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static HeadviewHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose plain tag equals this layout's tag, otherwise it throws
        // RuntimeException naming the tag it found, null included.
        if (!"layout/headview_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadviewHomePageBinding(bindingComponent, view);
    }
}
