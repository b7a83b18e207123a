/*
 * Holds typed references to the views of the activity_member_shopping layout, whose root is a
 * RelativeLayout, with no includes, observed fields or bound variables. The static block assigns
 * five id'd views to slots 1 to 5, and the constructor uses ViewDataBinding.mapBindings to fill a
 * six-slot array and casts each slot into its field. One dirty bit set by invalidateAll is cleared
 * by executeBindings, which updates nothing. Instances come from the inflate overloads or from
 * bind after its root-tag check.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.youth.banner.Banner;

public class ActivityMemberShoppingBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final LinearLayout llCanvas;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final Banner viewBanner;
    @NonNull
    public final WebView webview;
    /**
     * Bit 0x1 is the only flag; the initial -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 5 hold title bar, banner, web view, confirm button and canvas row; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.view_banner, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
        sViewsWithIds.put(R.id.ll_canvas, 5);
    }

    public ActivityMemberShoppingBinding
            (
                    @NonNull
                    final DataBindingComponent bindingComponent
                    , @NonNull
                    final View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Six slots: root 0 plus five id'd views, matching the indices cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.TextView) bindings[4];
        this.llCanvas = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once it has been mapped.
        this.mboundView0.setTag(null);
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[1];
        this.viewBanner = (com.youth.banner.Banner) bindings[2];
        this.webview = (android.webkit.WebView) bindings[3];
        this.setRootTag(root);
        // Called after all fields are assigned, to schedule the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId
            , final Object object
            , final int fieldId) {
        // Nothing is observed, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only resets the flag under the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMemberShoppingBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot) {
        return ActivityMemberShoppingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberShoppingBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when asked.
        return DataBindingUtil.<ActivityMemberShoppingBinding>inflate(inflater, R.layout.activity_member_shopping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberShoppingBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater) {
        return ActivityMemberShoppingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberShoppingBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_member_shopping, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberShoppingBinding bind
            (
                    @NonNull
                    final View view) {
        return ActivityMemberShoppingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberShoppingBinding bind
            (
                    @NonNull
                    final View view
                    , @Nullable
                    final DataBindingComponent bindingComponent) {
        // The tag must be "layout/activity_member_shopping_0"; anything else, null included,
        // throws RuntimeException.
        if (!"layout/activity_member_shopping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberShoppingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
