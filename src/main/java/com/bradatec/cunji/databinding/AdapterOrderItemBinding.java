/*
 * Binds one shop order card. It holds the card's views, including a list view and an included
 * bottom-button binding, and shows the order number and the status text of an order bean.
 * setOrderBean marks the bean dirty and requests a rebind. executeBindings then builds the order
 * number line from a string resource plus the order number, and writes the status. The included
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package com.bradatec.cunji.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.ShopOrderBean;
import com.bradatec.cunji.view.MyRecyclerList;

public class AdapterOrderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 to 3 are the root, two tagged text views and the view that holds
        // the include, slot 4 is the include's binding, and slots 5 to 9 come from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 3 (llBottom) holds include_bottom_button, and that layout's binding goes into slot
        // 4.
        sIncludes.setIncludes(3, 
            new String[] {"include_bottom_button"},
            new int[] {4},
            new int[] {R.layout.include_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_shop_top, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.view_note_line, 7);
        sViewsWithIds.put(R.id.ll_pay_note, 8);
        sViewsWithIds.put(R.id.tv_pay_note, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ShopOrderBean.DatasetBean mOrderBean;

    public AdapterOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included llBottomBtn, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[3];
        this.llBottom.setTag(null);
        this.llBottomBtn = (IncludeBottomButtonBinding) bindings[4];
        setContainedBinding(this.llBottomBtn);
        this.llPayNote = (LinearLayout) bindings[8];
        this.llShopTop = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (MyRecyclerList) bindings[6];
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvOrderStatus = (TextView) bindings[2];
        this.tvOrderStatus.setTag(null);
        this.tvPayNote = (TextView) bindings[9];
        this.viewNoteLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a change in the bottom buttons, 0x2 for a newly set
                // orderBean and 0x4 for full invalidation.
                mDirtyFlags = 0x4L;
        }
        llBottomBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also keeps this binding pending.
        if (llBottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id and leaves the bean unchanged.
        if (BR.orderBean == variableId) {
            setOrderBean((ShopOrderBean.DatasetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. Setting a bean ORs in 0x2, and 0x2 & 0x6 is nonzero, so the next pass rebuilds
     * both texts.
     */
    public void setOrderBean(@Nullable ShopOrderBean.DatasetBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }
    @Nullable
    public ShopOrderBean.DatasetBean getOrderBean() {
        return mOrderBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomBtn((IncludeBottomButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomBtn(IncludeBottomButtonBinding llBottomBtn, int fieldId) {
        // Only a whole-object change of the included binding sets 0x1. Because 0x1 is outside the
        // 0x6 mask, such a change alone does not rewrite the order texts.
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a bean set during the pass
            // is caught by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderBeanOrder_status_exp = null;
        android.content.res.Resources tvOrderNoResources = null;
        java.lang.String orderBeanOrder_sn = null;
        java.lang.String tvOrderNoResourcesGetStringOrder_sn = null;
        ShopOrderBean.DatasetBean orderBean = mOrderBean;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, both strings stay null. The order number line is still built
                // afterwards, and Java string concatenation then appends the text "null" after the
                // resource string. For order_sn "A1", the line is the R.string.order_sn text
                // followed directly by "A1", with nothing added in between.
                if (orderBean != null) {
                    // read orderBean.order_status_exp
                    orderBeanOrder_status_exp = orderBean.getOrder_status_exp();
                    // read orderBean.order_sn
                    orderBeanOrder_sn = orderBean.getOrder_sn();
                }


                    // read tvOrderNo.resources
                    tvOrderNoResources = tvOrderNo.getResources();


                    // read tvOrderNoResources.getString(R.string.order_sn) + orderBeanOrder_sn
                    tvOrderNoResourcesGetStringOrder_sn = tvOrderNoResources.getString(R.string.order_sn) + orderBeanOrder_sn;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both texts are written only when bit 0x2 or 0x4 was set, because the strings are
            // computed only under that same condition.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, tvOrderNoResourcesGetStringOrder_sn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderBeanOrder_status_exp);
        }
        // Runs on every pass, so the included buttons apply their pending bindings even when the
        // order texts are skipped.
        executeBindingsOn(llBottomBtn);
    }
    @NonNull
    public final LinearLayout llBottom;
    @Nullable
    public final IncludeBottomButtonBinding llBottomBtn;
    @NonNull
    public final LinearLayout llPayNote;
    @NonNull
    public final LinearLayout llShopTop;
    @NonNull
    public final MyRecyclerList recyclerview;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPayNote;
    @NonNull
    public final View viewNoteLine;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AdapterOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterOrderItemBinding>inflate(inflater, com.bradatec.cunji.R.layout.adapter_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bradatec.cunji.R.layout.adapter_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterOrderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_order_item has this tag, so any other view makes bind
        // throw.
        if (!"layout/adapter_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOrderItemBinding(bindingComponent, view);
    }
}
