/*
 * Binds one coupon row: it holds the row's views and fills three TextViews from a
 * CouponBean.DatasetBean. setCouponBean, called directly or through setVariable with
 * BR.couponBean, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies the bean's cut price, title and end time straight into their TextViews, with no
 * formatting or joining. Bit 0x2 marks a full invalidation, which the constructor sets so a first
 * pass always runs. The static inflate and bind overloads check the root view's tag before
 * constructing.
 */
package com.bradatec.cunji.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.CouponBean;

public class AdapterCouponBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists only the three views without bound text. The money, title and end-time TextViews at
     * slots 1 to 3 are found through their tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView ivCouponStatus;

    @NonNull
    public final LinearLayout llLeftLayout;

    @NonNull
    public final LinearLayout llRightLayout;

    /**
     * Root LinearLayout at slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView tvCouponEndTime;

    @NonNull
    public final TextView tvCouponMoney;

    @NonNull
    public final TextView tvCouponTitle;

    /**
     * Last bean handed in. It may be null, which leaves all three texts null.
     */
    @Nullable
    private CouponBean.DatasetBean mCouponBean;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means invalidateAll. Starting at -1 sets both,
     * and it is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_layout, 4);
        sViewsWithIds.put(R.id.iv_coupon_status, 5);
        sViewsWithIds.put(R.id.ll_right_layout, 6);
    }

    public AdapterCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, three bound TextViews and three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCouponStatus = (ImageView) bindings[5];
        this.llLeftLayout = (LinearLayout) bindings[4];
        this.llRightLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponEndTime = (TextView) bindings[3];
        this.tvCouponEndTime.setTag(null);
        this.tvCouponMoney = (TextView) bindings[1];
        this.tvCouponMoney.setTag(null);
        this.tvCouponTitle = (TextView) bindings[2];
        this.tvCouponTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the TextViews are written even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which the 0x3 test in executeBindings picks
                // up.
                mDirtyFlags = 0x2L;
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
        // Only BR.couponBean is accepted; any other id returns false, and a value of another type
        // would fail the cast.
        if (BR.couponBean == variableId) {
            setCouponBean((CouponBean.DatasetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Makes no equality check, so setting the same bean again still marks bit 0x1 and schedules a
     * rebind.
     */
    public void setCouponBean(@Nullable CouponBean.DatasetBean CouponBean) {
        this.mCouponBean = CouponBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that couponBean changed.
        notifyPropertyChanged(BR.couponBean);
        super.requestRebind();
    }
    @Nullable
    public CouponBean.DatasetBean getCouponBean() {
        return mCouponBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter call during the pass leaves bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponBeanCut_price = null;
        java.lang.String couponBeanEnd_time_exp = null;
        com.bradatec.cunji.bean.CouponBean.DatasetBean couponBean = mCouponBean;
        java.lang.String couponBeanTitle_exp = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, so the TextViews are set to null.
                if (couponBean != null) {
                    // read couponBean.end_time_exp
                    couponBeanEnd_time_exp = couponBean.getEnd_time_exp();
                    // read couponBean.cut_price
                    couponBeanCut_price = couponBean.getCut_price();
                    // read couponBean.title_exp
                    couponBeanTitle_exp = couponBean.getTitle_exp();
                }
        }
        // Either bit in 0x3 causes all three texts to be rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponEndTime, couponBeanEnd_time_exp);
            TextViewBindingAdapter.setText(this.tvCouponMoney, couponBeanCut_price);
            TextViewBindingAdapter.setText(this.tvCouponTitle, couponBeanTitle_exp);
        }
    }
    /* flag mapping
        flag 0 (0x1L): couponBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_coupon into root and returns the binding it creates for
        // it.
        return DataBindingUtil.<AdapterCouponBinding>inflate(inflater, R.layout.adapter_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the view directly.
        return bind(inflater.inflate(R.layout.adapter_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag if the view is not the root of this layout.
        if (!"layout/adapter_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCouponBinding(bindingComponent, view);
    }
}
