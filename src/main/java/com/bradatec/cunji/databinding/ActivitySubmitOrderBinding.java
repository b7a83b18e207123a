/*
 * Binds the order-submission screen to typed fields: title bar, item list, freight, the coupon,
 * attendance-coupon and points rows with their toggles, a note field and the pay totals. It also
 * owns a nested binding for the included address header, and forwards invalidation, pending
 * checks, lifecycle owner and binding passes to it. mDirtyFlags uses two bits: 0x2 set by
 * invalidateAll and 0x1 set when the included binding reports a full change. A pass clears this
 * binding's flags and then runs the child's pending bindings, so the parent never finishes ahead
 * of the address header.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyRecyclerList;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.zcw.togglebutton.ToggleButton;

public class ActivitySubmitOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 34 slots cover the root at 0, the LinearLayout at 1, the included header at 2 and the
        // id-mapped views 3 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Declares that the view in slot 1 holds one include of header_view_order_address, whose
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"header_view_order_address"}, new int[] {2}, new int[] {R.layout.header_view_order_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.ll_logistics, 5);
        sViewsWithIds.put(R.id.tv_total_product_price, 6);
        sViewsWithIds.put(R.id.ll_freight, 7);
        sViewsWithIds.put(R.id.tv_freight, 8);
        sViewsWithIds.put(R.id.line_common_coupon, 9);
        sViewsWithIds.put(R.id.ll_common_coupon_layout, 10);
        sViewsWithIds.put(R.id.tv_common_coupon, 11);
        sViewsWithIds.put(R.id.tb_common_coupon, 12);
        sViewsWithIds.put(R.id.line_attendance_coupon, 13);
        sViewsWithIds.put(R.id.ll_attendance_coupon_layout, 14);
        sViewsWithIds.put(R.id.tv_attendance_coupon, 15);
        sViewsWithIds.put(R.id.tb_attendance_coupon, 16);
        sViewsWithIds.put(R.id.line_coupon, 17);
        sViewsWithIds.put(R.id.ll_coupon_layout, 18);
        sViewsWithIds.put(R.id.tv_user_coupon, 19);
        sViewsWithIds.put(R.id.tb_user_coupon, 20);
        sViewsWithIds.put(R.id.ll_integral, 21);
        sViewsWithIds.put(R.id.tv_user_points, 22);
        sViewsWithIds.put(R.id.tb_integral, 23);
        sViewsWithIds.put(R.id.ll_note, 24);
        sViewsWithIds.put(R.id.edt_pay_note, 25);
        sViewsWithIds.put(R.id.ll_order_pay_type, 26);
        sViewsWithIds.put(R.id.tv_pay_price, 27);
        sViewsWithIds.put(R.id.tv_product_sum, 28);
        sViewsWithIds.put(R.id.rlBottomBar, 29);
        sViewsWithIds.put(R.id.tv_total, 30);
        sViewsWithIds.put(R.id.tv_total_price, 31);
        sViewsWithIds.put(R.id.ll_shopping, 32);
        sViewsWithIds.put(R.id.btnSettle, 33);
    }

    /**
     * -1 leaves every bit set, so this binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView btnSettle;
    @NonNull
    public final EditText edtPayNote;
    @Nullable
    public final HeaderViewOrderAddressBinding includeAddress;
    @NonNull
    public final View lineAttendanceCoupon;
    @NonNull
    public final View lineCommonCoupon;
    @NonNull
    public final View lineCoupon;
    @NonNull
    public final LinearLayout llAttendanceCouponLayout;
    @NonNull
    public final LinearLayout llCommonCouponLayout;
    @NonNull
    public final LinearLayout llCouponLayout;
    @NonNull
    public final LinearLayout llFreight;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLogistics;
    @NonNull
    public final LinearLayout llNote;
    @NonNull
    public final RelativeLayout llOrderPayType;
    @NonNull
    public final RelativeLayout llPay;
    @NonNull
    public final LinearLayout llShopping;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final MyRecyclerList recyclerview;
    @NonNull
    public final RelativeLayout rlBottomBar;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final ToggleButton tbAttendanceCoupon;
    @NonNull
    public final ToggleButton tbCommonCoupon;
    @NonNull
    public final ToggleButton tbIntegral;
    @NonNull
    public final ToggleButton tbUserCoupon;
    @NonNull
    public final TextView tvAttendanceCoupon;
    @NonNull
    public final TextView tvCommonCoupon;
    @NonNull
    public final TextView tvFreight;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvProductSum;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvTotalProductPrice;
    @NonNull
    public final TextView tvUserCoupon;
    @NonNull
    public final TextView tvUserPoints;

    public ActivitySubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id (0) is reserved, the one onFieldChange routes to
        // onChangeIncludeAddress.
        super(bindingComponent, root, 1);
        // Besides the plain views, mapBindings builds the nested address binding in slot 2 from
        // the include declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnSettle = (TextView) bindings[33];
        this.edtPayNote = (EditText) bindings[25];
        this.includeAddress = (HeaderViewOrderAddressBinding) bindings[2];
        // Links the address binding to this one as its container so its changes and passes are
        // tied to this binding.
        setContainedBinding(this.includeAddress);
        this.lineAttendanceCoupon = (View) bindings[13];
        this.lineCommonCoupon = (View) bindings[9];
        this.lineCoupon = (View) bindings[17];
        this.llAttendanceCouponLayout = (LinearLayout) bindings[14];
        this.llCommonCouponLayout = (LinearLayout) bindings[10];
        this.llCouponLayout = (LinearLayout) bindings[18];
        this.llFreight = (LinearLayout) bindings[7];
        this.llIntegral = (LinearLayout) bindings[21];
        this.llLogistics = (LinearLayout) bindings[5];
        this.llNote = (LinearLayout) bindings[24];
        this.llOrderPayType = (RelativeLayout) bindings[26];
        this.llPay = (RelativeLayout) bindings[0];
        // llPay is the layout root; the tag bind checked is cleared once it has served its
        // purpose.
        this.llPay.setTag(null);
        this.llShopping = (LinearLayout) bindings[32];
        this.mboundView1 = (LinearLayout) bindings[1];
        // mboundView1 has no entry in sViewsWithIds, so mapBindings located it by its tag;
        // clearing it leaves the tag free for other use.
        this.mboundView1.setTag(null);
        this.recyclerview = (MyRecyclerList) bindings[4];
        this.rlBottomBar = (RelativeLayout) bindings[29];
        this.rlTitleBar = (CustomTitlebar) bindings[3];
        this.tbAttendanceCoupon = (ToggleButton) bindings[16];
        this.tbCommonCoupon = (ToggleButton) bindings[12];
        this.tbIntegral = (ToggleButton) bindings[23];
        this.tbUserCoupon = (ToggleButton) bindings[20];
        this.tvAttendanceCoupon = (TextView) bindings[15];
        this.tvCommonCoupon = (TextView) bindings[11];
        this.tvFreight = (TextView) bindings[8];
        this.tvPayPrice = (TextView) bindings[27];
        this.tvProductSum = (TextView) bindings[28];
        this.tvTotal = (TextView) bindings[30];
        this.tvTotalPrice = (TextView) bindings[31];
        this.tvTotalProductPrice = (TextView) bindings[6];
        this.tvUserCoupon = (TextView) bindings[19];
        this.tvUserPoints = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; a pending 0x1 is overwritten, but the value stays
                // nonzero so a pass is still pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child first so both bindings are pending when requestRebind schedules
        // the pass.
        includeAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the address header counts as pending here even when this binding's own
        // flags are zero.
        if (includeAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id as set and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the address header so both bindings share one lifecycle.
        includeAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a later invalidation set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the address header's pending bindings as part of this pass, so one rebind updates
        // both.
        executeBindingsOn(includeAddress);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included address binding; any other id falls through to false.
            case 0 :
                return onChangeIncludeAddress((HeaderViewOrderAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAddress(HeaderViewOrderAddressBinding IncludeAddress, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the header's fields marks this binding dirty, by ORing in
            // 0x1; e.g. clean flags 0x0 become 0x1 and the method returns true, while any specific
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubmitOrderBinding>inflate(inflater, R.layout.activity_submit_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which validates its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_submit_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_submit_order_0 is accepted; anything else throws
        // before the constructor can cast the views.
        if (!"layout/activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitOrderBinding(bindingComponent, view);
    }
}
