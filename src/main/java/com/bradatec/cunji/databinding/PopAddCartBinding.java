/*
 * Wraps the pop_add_cart layout so callers reach its views through typed fields instead of
 * repeated lookups. Every inflate overload ends either in DataBindingUtil.inflate or in bind(),
 * and bind() passes a view to the constructor only if its tag names this layout. The constructor
 * resolves the 25 id-bearing views in one pass, using a static table that maps each id to a slot.
 * The binding has no variables and no observable fields, so executeBindings only clears the dirty
 * flag, and calling code fills the views in.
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
import com.bradatec.cunji.view.numberbutton.NumberButton;

public class PopAddCartBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings builds, with slot
     * 0 left for the root. For example, R.id.tv_sales_price maps to 3, so tvSalesPrice is read
     * from bindings[3].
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
    public final LinearLayout llNum;
    @NonNull
    public final RelativeLayout llProductCover;
    @NonNull
    public final LinearLayout llProperty1;
    @NonNull
    public final LinearLayout llProperty2;
    @NonNull
    public final LinearLayout llProperty3;
    @NonNull
    public final LinearLayout llProperty4;
    @NonNull
    public final LinearLayout llSkuProperty;
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it to 0, each while holding the instance lock.
     */
    private long mDirtyFlags;
    /**
     * The layout's root, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NumberButton numberButton;
    @NonNull
    public final SingleSelectCheckBoxs sscbPropertyItem1;
    @NonNull
    public final SingleSelectCheckBoxs sscbPropertyItem2;
    @NonNull
    public final SingleSelectCheckBoxs sscbPropertyItem3;
    @NonNull
    public final SingleSelectCheckBoxs sscbPropertyItem4;
    @NonNull
    public final TextView tvMinNumber;
    @NonNull
    public final TextView tvPropertyType1;
    @NonNull
    public final TextView tvPropertyType2;
    @NonNull
    public final TextView tvPropertyType3;
    @NonNull
    public final TextView tvPropertyType4;
    @NonNull
    public final TextView tvSalesPrice;
    @NonNull
    public final TextView tvSelectSku;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final View viewPropertyLine;

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static PopAddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopAddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopAddCartBinding) DataBindingUtil.inflate(inflater, R.layout.pop_add_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopAddCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then checks the tag through
     * bind().
     */
    @NonNull
    public static PopAddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_add_cart, null, false), bindingComponent);
    }

    @NonNull
    public static PopAddCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException when the view's tag is not "layout/pop_add_cart_0", and a null tag
     * also fails, so a view from another layout is rejected before any cast.
     */
    @NonNull
    public static PopAddCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/pop_add_cart_0".equals(view.getTag())) {
            return new PopAddCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_product_cover, 1);
        sViewsWithIds.put(R.id.iv_produce_cover, 2);
        sViewsWithIds.put(R.id.tv_sales_price, 3);
        sViewsWithIds.put(R.id.iv_close_popwindow, 4);
        sViewsWithIds.put(R.id.tv_stock, 5);
        sViewsWithIds.put(R.id.tv_select_sku, 6);
        sViewsWithIds.put(R.id.tv_min_number, 7);
        sViewsWithIds.put(R.id.line_bottom, 8);
        sViewsWithIds.put(R.id.ll_sku_property, 9);
        sViewsWithIds.put(R.id.ll_property1, 10);
        sViewsWithIds.put(R.id.tv_property_type1, 11);
        sViewsWithIds.put(R.id.sscb_property_item1, 12);
        sViewsWithIds.put(R.id.ll_property2, 13);
        sViewsWithIds.put(R.id.tv_property_type2, 14);
        sViewsWithIds.put(R.id.sscb_property_item2, 15);
        sViewsWithIds.put(R.id.ll_property3, 16);
        sViewsWithIds.put(R.id.tv_property_type3, 17);
        sViewsWithIds.put(R.id.sscb_property_item3, 18);
        sViewsWithIds.put(R.id.ll_property4, 19);
        sViewsWithIds.put(R.id.tv_property_type4, 20);
        sViewsWithIds.put(R.id.sscb_property_item4, 21);
        sViewsWithIds.put(R.id.view_property_line, 22);
        sViewsWithIds.put(R.id.ll_num, 23);
        sViewsWithIds.put(R.id.number_button, 24);
        sViewsWithIds.put(R.id.btn_sure, 25);
    }

    public PopAddCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the view tree once into a 26-element array: the root at index 0 plus the 25 ids
        // listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnSure = (TextView) bindings[25];
        this.ivClosePopwindow = (ImageView) bindings[4];
        this.ivProduceCover = (ImageView) bindings[2];
        this.lineBottom = (View) bindings[8];
        this.llNum = (LinearLayout) bindings[23];
        this.llProductCover = (RelativeLayout) bindings[1];
        this.llProperty1 = (LinearLayout) bindings[10];
        this.llProperty2 = (LinearLayout) bindings[13];
        this.llProperty3 = (LinearLayout) bindings[16];
        this.llProperty4 = (LinearLayout) bindings[19];
        this.llSkuProperty = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag that bind() checked, so calling bind() again on this same
        // root view would reach the exception branch.
        this.mboundView0.setTag(null);
        this.numberButton = (NumberButton) bindings[24];
        this.sscbPropertyItem1 = (SingleSelectCheckBoxs) bindings[12];
        this.sscbPropertyItem2 = (SingleSelectCheckBoxs) bindings[15];
        this.sscbPropertyItem3 = (SingleSelectCheckBoxs) bindings[18];
        this.sscbPropertyItem4 = (SingleSelectCheckBoxs) bindings[21];
        this.tvMinNumber = (TextView) bindings[7];
        this.tvPropertyType1 = (TextView) bindings[11];
        this.tvPropertyType2 = (TextView) bindings[14];
        this.tvPropertyType3 = (TextView) bindings[17];
        this.tvPropertyType4 = (TextView) bindings[20];
        this.tvSalesPrice = (TextView) bindings[3];
        this.tvSelectSku = (TextView) bindings[6];
        this.tvStock = (TextView) bindings[5];
        this.viewPropertyLine = (View) bindings[22];
        // Stores this binding on the root under a keyed tag, which lets data binding lookups find
        // it from the view.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind, replacing the -1 written above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released. The base class then schedules executeBindings, which
        // sets the flag back to 0.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because executeBindings is the
     * only method here that writes 0.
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
     * No observable fields are registered, since the constructor passes 0 to super, so a field
     * change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no expressions to push into views, so resetting the flag is all that happens, and
     * hasPendingBindings reports false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
