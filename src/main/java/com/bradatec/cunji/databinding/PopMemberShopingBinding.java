/*
 * Wraps the pop_member_shoping layout in typed view fields, using the same inflate, bind and
 * dirty-flag flow as the add-cart popup binding. The root here is a LinearLayout, and the binding
 * holds eleven id-bearing views, one of which is a single SingleSelectCheckBoxs. The binding has
 * no variables or observable fields, so executeBindings only clears the pending flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.SingleSelectCheckBoxs;

public class PopMemberShopingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapped array, with slot 0 reserved for the root. For
     * example, R.id.ll_empty_layout maps to 1, so llEmptyLayout is read from bindings[1] and cast
     * to TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final ImageView ivClosePopwindow;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView llEmptyLayout;
    @NonNull
    public final LinearLayout llNum;
    @NonNull
    public final RelativeLayout llProductCover;
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it to 0, each under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SingleSelectCheckBoxs sscbSpec;
    @NonNull
    public final TextView tvSalesPrice;
    @NonNull
    public final TextView tvSelectSku;
    @NonNull
    public final TextView tvStock;

    @NonNull
    public static PopMemberShopingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopMemberShopingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopMemberShopingBinding) DataBindingUtil.inflate(inflater, R.layout.pop_member_shoping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopMemberShopingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then checks the tag through bind().
     */
    @NonNull
    public static PopMemberShopingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_member_shoping, null, false), bindingComponent);
    }

    @NonNull
    public static PopMemberShopingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged "layout/pop_member_shoping_0". Any other tag, including null,
     * throws a RuntimeException.
     */
    @NonNull
    public static PopMemberShopingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/pop_member_shoping_0".equals(view.getTag())) {
            return new PopMemberShopingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty_layout, 1);
        sViewsWithIds.put(R.id.ll_product_cover, 2);
        sViewsWithIds.put(R.id.iv_produce_cover, 3);
        sViewsWithIds.put(R.id.tv_sales_price, 4);
        sViewsWithIds.put(R.id.iv_close_popwindow, 5);
        sViewsWithIds.put(R.id.tv_stock, 6);
        sViewsWithIds.put(R.id.tv_select_sku, 7);
        sViewsWithIds.put(R.id.line_bottom, 8);
        sViewsWithIds.put(R.id.ll_num, 9);
        sViewsWithIds.put(R.id.sscb_spec, 10);
        sViewsWithIds.put(R.id.btn_sure, 11);
    }

    public PopMemberShopingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Builds 12 slots, which are the root at index 0 plus ids 1 through 11 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnSure = (TextView) bindings[11];
        this.ivClosePopwindow = (ImageView) bindings[5];
        this.ivProduceCover = (ImageView) bindings[3];
        this.lineBottom = (View) bindings[8];
        this.llEmptyLayout = (TextView) bindings[1];
        this.llNum = (LinearLayout) bindings[9];
        this.llProductCover = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means a second bind() on this view would throw.
        this.mboundView0.setTag(null);
        this.sscbSpec = (SingleSelectCheckBoxs) bindings[10];
        this.tvSalesPrice = (TextView) bindings[4];
        this.tvSelectSku = (TextView) bindings[7];
        this.tvStock = (TextView) bindings[6];
        setRootTag(root);
        // Overrides the -1 above with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings resets the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The constructor registers no observable fields, so changes never mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing the flag is the only work done, since no view values are bound here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
