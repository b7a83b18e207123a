/*
 * Binds the views of the fragment_shop layout to typed fields, so callers can reach the title bar,
 * shop header, order items and management items without looking them up by id. A static inflate or
 * bind overload produces or receives the root view. bind checks the root's layout tag, and the
 * constructor has mapBindings place each id-bearing view in a slot array, then copies each slot
 * into its field. The layout binds no variables and no observable fields, so the dirty-flag
 * methods only record whether a pass is pending, and executeBindings just clears that record.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;

public class FragmentShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so these 15 ids take slots 1 to 15 and the constructor asks for 16 slots. Adding a view
     * means adding an entry here, raising that count and assigning the new field.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.rlTitleBar, 1);
        viewsWithIds.put(R.id.civ_head_view, 2);
        viewsWithIds.put(R.id.btn_share_shop, 3);
        viewsWithIds.put(R.id.tv_shop_name, 4);
        viewsWithIds.put(R.id.tv_shop_no, 5);
        viewsWithIds.put(R.id.ll_manager_order, 6);
        viewsWithIds.put(R.id.item_order_wait_for_pay, 7);
        viewsWithIds.put(R.id.item_order_wait_delivery, 8);
        viewsWithIds.put(R.id.item_order_wait_sing_in, 9);
        viewsWithIds.put(R.id.item_manager_shop, 10);
        viewsWithIds.put(R.id.item_manager_sales, 11);
        viewsWithIds.put(R.id.item_address, 12);
        viewsWithIds.put(R.id.item_shop_barcode, 13);
        viewsWithIds.put(R.id.item_my_teach, 14);
        viewsWithIds.put(R.id.ll_canvas, 15);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * After that, only bit 0x1 is ever set, and executeBindings resets the flags to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.Button btnShareShop;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView civHeadView;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemAddress;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemManagerSales;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemManagerShop;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemMyTeach;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemOrderWaitDelivery;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemOrderWaitForPay;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemOrderWaitSingIn;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomImageItem itemShopBarcode;
    @NonNull
    public final android.widget.LinearLayout llCanvas;
    @NonNull
    public final android.widget.LinearLayout llManagerOrder;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.bradatec.cunji.view.customview.CustomTitlebar rlTitleBar;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvShopNo;


    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing 0 to super means no observables are watched. mapBindings walks the tree under
        // root and fills bindings[slot] for each id in viewsWithIds; for example,
        // R.id.btn_share_shop lands at index 3. If the layout changes a view's type, the matching
        // cast below fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.btnShareShop = (android.widget.Button) bindings[3];
        this.civHeadView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.itemAddress = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[12];
        this.itemManagerSales = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[11];
        this.itemManagerShop = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[10];
        this.itemMyTeach = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[14];
        this.itemOrderWaitDelivery = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[8];
        this.itemOrderWaitForPay = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[7];
        this.itemOrderWaitSingIn = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[9];
        this.itemShopBarcode = (com.bradatec.cunji.view.customview.CustomImageItem) bindings[13];
        this.llCanvas = (android.widget.LinearLayout) bindings[15];
        this.llManagerOrder = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag string on the root once mapping is done; it is the same string that bind
        // compared against.
        this.rootLayout.setTag(null);
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[1];
        this.tvShopName = (android.widget.TextView) bindings[4];
        this.tvShopNo = (android.widget.TextView) bindings[5];
        // Records this binding on the root view so it can be looked up from that view later.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    


    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, the root's layout params are resolved against it, and
        // attachToRoot set to true also adds the root to that parent.
        return DataBindingUtil.<FragmentShopBinding>inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container. The result then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's marker string passes. A view from another
        // layout, or one whose tag is null, fails the equals check, and the exception message
        // shows the tag that was found.
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
