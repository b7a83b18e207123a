/*
 * Binds the shopping-cart screen's title bar, list, select-all box, total price and settle button
 * to typed fields for direct use by the screen code. The constructor maps the inflated tree into a
 * 10-slot array once, then casts each slot to its field. The inflate overloads either go through
 * DataBindingUtil or inflate without a parent and pass the view to bind, which checks the layout
 * tag first. mDirtyFlags is the only mutable state and is touched only while holding the object
 * lock.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivityShoppingCartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from view ids; slot 0 is the root RelativeLayout, giving the array
        // size of 10 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.rlBottomBar, 3);
        sViewsWithIds.put(R.id.cb_all, 4);
        sViewsWithIds.put(R.id.tv_total_text, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
        sViewsWithIds.put(R.id.ll_shopping, 7);
        sViewsWithIds.put(R.id.btnSettle, 8);
        sViewsWithIds.put(R.id.ll_canvas, 9);
    }

    /**
     * All bits set, so the binding reads as pending until executeBindings runs for the first time.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView btnSettle;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final LinearLayout llCanvas;
    @NonNull
    public final LinearLayout llShopping;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlBottomBar;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvTotalText;

    public ActivityShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tracked observable fields; onFieldChange therefore has no cases.
        super(bindingComponent, root, 0);
        // sIncludes is null, so the walk only collects views and builds no nested bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSettle = (TextView) bindings[8];
        this.cbAll = (CheckBox) bindings[4];
        this.llCanvas = (LinearLayout) bindings[9];
        this.llShopping = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind has used it to confirm the layout.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[2];
        this.rlBottomBar = (RelativeLayout) bindings[3];
        // rlTitleBar is cast to CustomTitlebar, so the view with that id in the layout must be
        // that class or a subclass.
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.tvTotalPrice = (TextView) bindings[6];
        this.tvTotalText = (TextView) bindings[5];
        setRootTag(root);
        // Ensures a first binding pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 after the lock is released leaves requestRebind to schedule the
                // pass.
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

    /**
     * Returns true for any id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so later invalidations are seen by the next pass,
            // not erased by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShoppingCartBinding>inflate(inflater, R.layout.activity_shopping_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields the bare layout root, which
        // bind then validates by its tag.
        return bind(inflater.inflate(R.layout.activity_shopping_cart, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read exactly layout/activity_shopping_cart_0; any other tag, or none,
        // raises a RuntimeException naming the tag found.
        if (!"layout/activity_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoppingCartBinding(bindingComponent, view);
    }
}
