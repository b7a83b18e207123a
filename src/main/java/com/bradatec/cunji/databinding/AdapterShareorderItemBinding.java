/*
 * Connects the share-order list item layout to a ShareOrderBean.DatasetBean. The static tables
 * assign the layout's views to slots, and the constructor reads those slots into fields and wraps
 * the embedded bottom-button layout as a nested binding. setOrderBean marks the bean dirty and
 * asks for a rebind, and executeBindings later writes the order number and status texts and then
 * runs the nested binding. mDirtyFlags, guarded by synchronized(this), is the state shared by the
 * setters, the change callback and executeBindings.
 */
package com.bradatec.cunji.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.ShareOrderBean;
import com.bradatec.cunji.view.MyRecyclerList;

public class AdapterShareorderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the nested button binding reported a change, bit 2 means a new order bean was
     * set, and bit 4 means invalidateAll asked for a full refresh.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout llBottom;
    @Nullable
    public final IncludeBottomButtonBinding llBottomBtn;
    @NonNull
    public final LinearLayout llShopTop;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ShareOrderBean.DatasetBean mOrderBean;
    @NonNull
    public final MyRecyclerList recyclerview;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;

    public AdapterShareorderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the nested
        // button binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Seven slots: 0 to 3 are tagged views, 4 is the included button layout placed inside slot
        // 3, and 5 and 6 are found by view id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[3];
        this.llBottom.setTag(null);
        this.llBottomBtn = (IncludeBottomButtonBinding) bindings[4];
        // Registering the nested binding lets its changes arrive in onFieldChange as local field
        // id 0.
        setContainedBinding(this.llBottomBtn);
        this.llShopTop = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (MyRecyclerList) bindings[6];
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvOrderStatus = (TextView) bindings[2];
        this.tvOrderStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set above with bit 4, so the first executeBindings fills
        // both text views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The nested binding is refreshed together with this one; hasPendingBindings and
        // executeBindings also consult it.
        this.llBottomBtn.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.llBottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.orderBean == variableId) {
            setOrderBean((ShareOrderBean.DatasetBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderBean(@Nullable ShareOrderBean.DatasetBean OrderBean) {
        // Only the dirty bit is written under the lock; executeBindings reads this field after it
        // has taken its snapshot of the flags.
        this.mOrderBean = OrderBean;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Nullable
    public ShareOrderBean.DatasetBean getOrderBean() {
        return this.mOrderBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llBottomBtn.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlBottomBtn((IncludeBottomButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) from the nested binding counts; any narrower property
     * id returns false and sets no bit.
     */
    private boolean onChangeLlBottomBtn(IncludeBottomButtonBinding LlBottomBtn, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String currentString = null;
        String currentString1 = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareOrderBean.DatasetBean OrderBean = this.mOrderBean;
        // Mask 6 covers the bean bit and the full-refresh bit. Example: after setOrderBean the
        // flags are 2, and 2 & 6 = 2, so the text is rebuilt; if only the nested binding changed,
        // the flags are 1, 1 & 6 = 0, and the text views are left alone.
        if ((dirtyFlags & 6) != 0) {
            String order_status_exp;
            if (OrderBean != null) {
                order_status_exp = OrderBean.getOrder_status_exp();
                currentString1 = OrderBean.getOrder_sn();
            } else {
                order_status_exp = null;
            }
            // Puts the order_sn string resource in front of the order number. With a null bean,
            // currentString1 is still null here, and Java string concatenation turns it into the
            // text "null" after that prefix.
            currentString = this.tvOrderNo.getResources().getString(R.string.order_sn) + currentString1;
            // currentString1 is reused: it held the order number for the line above and now
            // carries the status text, so these two lines must stay in this order.
            currentString1 = order_status_exp;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, currentString);
            TextViewBindingAdapter.setText(this.tvOrderStatus, currentString1);
        }
        // This runs even when the mask test fails, so changes inside the button layout are applied
        // on every pass.
        executeBindingsOn(this.llBottomBtn);
    }

    @NonNull
    public static AdapterShareorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterShareorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterShareorderItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_shareorder_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterShareorderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterShareorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(R.layout.adapter_shareorder_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterShareorderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterShareorderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view raises a RuntimeException
        // naming the tag it actually found.
        if ("layout/adapter_shareorder_item_0".equals(view.getTag())) {
            return new AdapterShareorderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // Slot 3 (llBottom) holds one include, include_bottom_button, which is bound into slot 4.
        sIncludes.setIncludes(3, new String[]{"include_bottom_button"}, new int[]{4}, new int[]{R.layout.include_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_shop_top, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
}
