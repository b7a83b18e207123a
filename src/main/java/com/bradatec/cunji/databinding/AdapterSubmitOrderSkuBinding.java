/*
 * Gives typed access to the views of the order-submission SKU row layout: a cover container and
 * image, and five text views for name, attribute value, pick-up area, sales money and sales
 * number. No data is bound. Every view except the root is located by id through the static table,
 * and callers set the content themselves. mDirtyFlags only tracks whether a rebind request is
 * outstanding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class AdapterSubmitOrderSkuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final RelativeLayout llProductCover;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvAttrValue;
    @NonNull
    public final TextView tvPickUpArea;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesNumber;

    public AdapterSubmitOrderSkuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, so no change callback can reach onFieldChange with
        // work to do.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: 0 is the tagged root, and 1 to 7 are the id-matched views listed in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[2];
        this.llProductCover = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the seven id-matched views are not touched.
        this.mboundView0.setTag(null);
        this.tvAttrValue = (TextView) bindings[4];
        this.tvPickUpArea = (TextView) bindings[5];
        this.tvPruductName = (TextView) bindings[3];
        this.tvSalesMoney = (TextView) bindings[6];
        this.tvSalesNumber = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag bit; hasPendingBindings returns true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: every id and value are reported as accepted and then dropped.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the pending flag; view contents are left as callers set them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds the binding for it.
        return (AdapterSubmitOrderSkuBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_submit_order_sku, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and checked by its tag in bind.
        return bind(inflater.inflate(R.layout.adapter_submit_order_sku, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSubmitOrderSkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; otherwise a RuntimeException names the tag it
        // found.
        if ("layout/adapter_submit_order_sku_0".equals(view.getTag())) {
            return new AdapterSubmitOrderSkuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Ids map to slots 1 to 7. Changing a number here requires changing the matching
        // bindings[] index in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_product_cover, 1);
        sViewsWithIds.put(R.id.iv_produce_cover, 2);
        sViewsWithIds.put(R.id.tv_pruduct_name, 3);
        sViewsWithIds.put(R.id.tv_attr_value, 4);
        sViewsWithIds.put(R.id.tv_pick_up_area, 5);
        sViewsWithIds.put(R.id.tv_sales_money, 6);
        sViewsWithIds.put(R.id.tv_sales_number, 7);
    }
}
