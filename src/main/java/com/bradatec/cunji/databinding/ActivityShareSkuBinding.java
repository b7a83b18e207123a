/*
 * Binds the share-item layout to a fixed set of view references so callers can reach the goods
 * info, barcode, price and share buttons without calling findViewById. Construction walks the
 * inflated tree once through mapBindings and casts each slot to its field. The only state is
 * mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under the object
 * lock. No expressions are evaluated, so a binding pass only clears the flags.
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

public class ActivityShareSkuBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slots run 1 to 13, and slot 0 holds
        // the root, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_goods_info_view, 1);
        sViewsWithIds.put(R.id.ll_goods_info, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_goods_desc, 4);
        sViewsWithIds.put(R.id.tv_goods_pic, 5);
        sViewsWithIds.put(R.id.ll_barcode, 6);
        sViewsWithIds.put(R.id.iv_buy_barcode, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
        sViewsWithIds.put(R.id.ll_shareview_bottom, 9);
        sViewsWithIds.put(R.id.tv_save_pic, 10);
        sViewsWithIds.put(R.id.tv_share_wechat, 11);
        sViewsWithIds.put(R.id.tv_share_wechatCircle, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivBuyBarcode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout llBarcode;
    @NonNull
    public final LinearLayout llGoodsInfo;
    @NonNull
    public final LinearLayout llShareviewBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlGoodsInfoView;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final ImageView tvGoodsPic;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvSavePic;
    @NonNull
    public final TextView tvShareWechat;
    @NonNull
    public final TextView tvShareWechatCircle;

    public ActivityShareSkuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 0 means no observable fields are registered, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0);
        // One walk of the view tree fills the array; each cast below must match the view type
        // declared for that id in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBuyBarcode = (ImageView) bindings[7];
        this.ivClose = (ImageView) bindings[13];
        this.llBarcode = (RelativeLayout) bindings[6];
        this.llGoodsInfo = (LinearLayout) bindings[2];
        this.llShareviewBottom = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag was only needed for the check in bind, so it is cleared here.
        this.mboundView0.setTag(null);
        this.rlGoodsInfoView = (RelativeLayout) bindings[1];
        this.tvGoodsDesc = (TextView) bindings[4];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsPic = (ImageView) bindings[5];
        this.tvGoodsPrice = (TextView) bindings[8];
        this.tvSavePic = (TextView) bindings[10];
        this.tvShareWechat = (TextView) bindings[11];
        this.tvShareWechatCircle = (TextView) bindings[12];
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; any nonzero value is enough for
                // hasPendingBindings.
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

    /**
     * Reports every variable id as set and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // after this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static ActivityShareSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShareSkuBinding>inflate(inflater, R.layout.activity_share_sku, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share_sku, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareSkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views inflated from another layout carry a different tag and are rejected here before
        // any cast is attempted.
        if (!"layout/activity_share_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareSkuBinding(bindingComponent, view);
    }
}
