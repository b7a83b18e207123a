/*
 * Wraps a view tree inflated from activity_share_order_detail. It exposes the title bar and the
 * views for order status, product list, amounts, coupon, points, freight, times, payment and note,
 * and it nests the binding of an included order-address header. mapBindings fills a 22-slot array:
 * slot 0 is the root, slot 1 is the layout hosting the include, slot 2 is the nested binding and
 * slots 3 to 21 are the views with ids. An OrderDetailBean can be passed in through setVariable or
 * setOrderDetail and read back with getOrderDetail. Rebinding passes only clear dirty flags and
 * run the nested header's pass, and the header also receives the lifecycle owner and
 * invalidations.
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
import com.bradatec.cunji.bean.OrderDetailBean;
import com.bradatec.cunji.view.MyRecyclerList;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivityShareOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set when the included address binding reports a change and bit 0x4 by
     * invalidateAll. The all-ones start is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llPayNote;
    @NonNull
    public final LinearLayout llShowWei;
    @NonNull
    public final LinearLayout llUsePoints;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Kept for getOrderDetail; no view in this class reads from it.
     */
    @Nullable
    private OrderDetailBean mOrderDetail;
    @Nullable
    public final HeaderViewOrderAddressBinding orderAddress;
    @NonNull
    public final MyRecyclerList recyclerview;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvAddTime;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvFreight;
    @NonNull
    public final TextView tvGoodsAmount;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderGroupStatus;
    @NonNull
    public final TextView tvOrderSnExp;
    @NonNull
    public final TextView tvPayDevice;
    @NonNull
    public final TextView tvPayNote;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvShippingTime;
    @NonNull
    public final TextView tvUsePointsExp;
    
    static {
        // setIncludes(1, ...) places the header inside the view in slot 1 and stores its binding
        // in slot 2. So bindings[1] is the hosting LinearLayout, while bindings[2] is a
        // HeaderViewOrderAddressBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"header_view_order_address"}, new int[]{2}, new int[]{R.layout.header_view_order_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 3);
        sViewsWithIds.put(R.id.tv_order_group_status, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.tv_goods_amount, 6);
        sViewsWithIds.put(R.id.ll_coupon, 7);
        sViewsWithIds.put(R.id.tv_coupon, 8);
        sViewsWithIds.put(R.id.ll_use_points, 9);
        sViewsWithIds.put(R.id.tv_use_points_exp, 10);
        sViewsWithIds.put(R.id.ll_ShowWei, 11);
        sViewsWithIds.put(R.id.tv_freight, 12);
        sViewsWithIds.put(R.id.tv_order_amount, 13);
        sViewsWithIds.put(R.id.tv_order_sn_exp, 14);
        sViewsWithIds.put(R.id.tv_add_time, 15);
        sViewsWithIds.put(R.id.tv_pay_time, 16);
        sViewsWithIds.put(R.id.tv_shipping_time, 17);
        sViewsWithIds.put(R.id.tv_pay_type, 18);
        sViewsWithIds.put(R.id.tv_pay_device, 19);
        sViewsWithIds.put(R.id.ll_pay_note, 20);
        sViewsWithIds.put(R.id.tv_pay_note, 21);
    }
    
    public ActivityShareOrderDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed field, local id 0, which is the address header binding dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 22 matches the highest slot in the id table, 21, plus one; a larger slot added to the
        // table would need this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, ActivityShareOrderDetailBinding.sIncludes, ActivityShareOrderDetailBinding.sViewsWithIds);
        this.llCoupon = (LinearLayout)bindings[7];
        this.llPayNote = (LinearLayout)bindings[20];
        this.llShowWei = (LinearLayout)bindings[11];
        this.llUsePoints = (LinearLayout)bindings[9];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (LinearLayout)bindings[1]).setTag(null);
        this.orderAddress = (HeaderViewOrderAddressBinding)bindings[2];
        // Registers the header as a child binding, so its BR._all notifications reach
        // onChangeOrderAddress.
        this.setContainedBinding(this.orderAddress);
        this.recyclerview = (MyRecyclerList)bindings[5];
        this.rlTitleBar = (CustomTitlebar)bindings[3];
        this.tvAddTime = (TextView)bindings[15];
        this.tvCoupon = (TextView)bindings[8];
        this.tvFreight = (TextView)bindings[12];
        this.tvGoodsAmount = (TextView)bindings[6];
        this.tvOrderAmount = (TextView)bindings[13];
        this.tvOrderGroupStatus = (TextView)bindings[4];
        this.tvOrderSnExp = (TextView)bindings[14];
        this.tvPayDevice = (TextView)bindings[19];
        this.tvPayNote = (TextView)bindings[21];
        this.tvPayTime = (TextView)bindings[16];
        this.tvPayType = (TextView)bindings[18];
        this.tvShippingTime = (TextView)bindings[17];
        this.tvUsePointsExp = (TextView)bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Also invalidates the header, so a full refresh covers the nested address views.
        this.orderAddress.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The header's pending work counts as this binding's, checked after this level's lock is
        // released.
        if (this.orderAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns true only for BR.orderDetail. A null value is stored as null, while a non-null value
     * of another type makes the cast throw ClassCastException. Any other id returns false, telling
     * the caller that the variable is not part of this layout.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of orderDetail
            case BR.orderDetail: {
                this.setOrderDetail((OrderDetailBean)variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }
    
    public void setOrderDetail(@Nullable final OrderDetailBean mOrderDetail) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so later
        // passes are not triggered by this call.
        this.mOrderDetail = mOrderDetail;
    }
    
    @Nullable
    public OrderDetailBean getOrderDetail() {
        return this.mOrderDetail;
    }
    
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested header's observers follow the same lifecycle owner as this
        // binding.
        this.orderAddress.setLifecycleOwner(lifecycleOwner);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeOrderAddress((HeaderViewOrderAddressBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Only BR._all sets bit 0x1 and returns true, which makes the base class schedule a rebind;
     * narrower field ids from the header are ignored.
     */
    private boolean onChangeOrderAddress(final HeaderViewOrderAddressBinding headerViewOrderAddressBinding, final int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and resetting under the lock means a change that arrives during the pass sets
        // the flags again and gets a later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All view work at this level is delegated: the only step is running the header binding's
        // own pending pass.
        executeBindingsOn(this.orderAddress);
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_share_order_detail, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Without a parent, the view is inflated detached and then validated by bind instead of
        // DataBindingUtil.
        return bind(layoutInflater.inflate(R.layout.activity_share_order_detail, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShareOrderDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root of this layout carries this tag; a view from any other layout, or one without a
        // tag, throws, and the message shows the tag it had.
        if ("layout/activity_share_order_detail_0".equals(view.getTag())) {
            return new ActivityShareOrderDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
