/*
 * Binds activity_order_detail: final fields for the title bar, list, amount, time and option rows
 * and bottom buttons, plus a nested binding for the included order address header. The constructor
 * maps 21 slots, registers the nested binding so its changes reach onFieldChange as local field 0,
 * and queues a rebind. mDirtyFlags holds bit 0x2L for this binding and bit 0x1L for nested
 * changes, and every method that reads or writes it takes the instance lock. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the nested binding, so both refresh
 * together.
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
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyRecyclerList;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * Views of activity_order_detail plus the binding of the included order-address header.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 1, a LinearLayout below the root, not the root itself; its
        // binding goes to slot 2, and IncludedLayouts is sized 21 to match the slot count.
        sIncludes.setIncludes(1, new String[] {"header_view_order_address"}, new int[] {2}, new int[] {R.layout.header_view_order_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.tv_goods_amount, 5);
        sViewsWithIds.put(R.id.ll_coupon, 6);
        sViewsWithIds.put(R.id.tv_coupon, 7);
        sViewsWithIds.put(R.id.ll_use_points, 8);
        sViewsWithIds.put(R.id.tv_use_points_exp, 9);
        sViewsWithIds.put(R.id.tv_freight, 10);
        sViewsWithIds.put(R.id.tv_order_amount, 11);
        sViewsWithIds.put(R.id.tv_order_sn_exp, 12);
        sViewsWithIds.put(R.id.tv_add_time, 13);
        sViewsWithIds.put(R.id.tv_pay_time, 14);
        sViewsWithIds.put(R.id.tv_shipping_time, 15);
        sViewsWithIds.put(R.id.ll_pay_note, 16);
        sViewsWithIds.put(R.id.tv_pay_note, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.btn_left, 19);
        // The ids fill slots 3 to 20; with slots 0 to 2 taken by the root, the inner LinearLayout
        // and the nested binding, the total is 21.
        sViewsWithIds.put(R.id.btn_right, 20);
    }
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llPayNote;
    @NonNull
    public final LinearLayout llUsePoints;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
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
    public final TextView tvOrderSnExp;
    @NonNull
    public final TextView tvPayNote;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvShippingTime;
    @NonNull
    public final TextView tvUsePointsExp;
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the nested header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnLeft = (TextView) bindings[19];
        this.btnRight = (TextView) bindings[20];
        this.llBottom = (LinearLayout) bindings[18];
        this.llCoupon = (LinearLayout) bindings[6];
        this.llPayNote = (LinearLayout) bindings[16];
        this.llUsePoints = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout holds slot 1 because the include sits inside it; its tag is
        // cleared like the root's.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderAddress = (HeaderViewOrderAddressBinding) bindings[2];
        // Without this registration, changes in the header binding would not reach onFieldChange
        // and mark this binding dirty.
        setContainedBinding(this.orderAddress);
        this.recyclerview = (MyRecyclerList) bindings[4];
        this.rlTitleBar = (CustomTitlebar) bindings[3];
        this.tvAddTime = (TextView) bindings[13];
        this.tvCoupon = (TextView) bindings[7];
        this.tvFreight = (TextView) bindings[10];
        this.tvGoodsAmount = (TextView) bindings[5];
        this.tvOrderAmount = (TextView) bindings[11];
        this.tvOrderSnExp = (TextView) bindings[12];
        this.tvPayNote = (TextView) bindings[17];
        this.tvPayTime = (TextView) bindings[14];
        this.tvShippingTime = (TextView) bindings[15];
        this.tvUsePointsExp = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's bit; the header's own state is reset by the call below
                // rather than through bit 0x1L.
                mDirtyFlags = 0x2L;
        }
        orderAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header can have work pending while this binding has none, for example after a change
        // inside the header alone.
        if (orderAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding registered in the constructor; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderAddress((HeaderViewOrderAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderAddress(HeaderViewOrderAddressBinding OrderAddress, int fieldId) {
        // A whole-binding notification from the header sets bit 0x1L and returns true so a rebind
        // follows; a specific field id returns false.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared before the header runs, so flags set during that
            // run remain for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, inside this pass, rather than on its own
        // schedule.
        executeBindingsOn(orderAddress);
    }
    /* flag mapping
        flag 0 (0x1L): orderAddress
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root and binds in one step; attachToRoot decides whether the view is also
        // added to root.
        return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout parameters are left unresolved until the caller
        // adds it somewhere.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            // Reached for a view from another layout, or for this root after an earlier bind
            // cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
