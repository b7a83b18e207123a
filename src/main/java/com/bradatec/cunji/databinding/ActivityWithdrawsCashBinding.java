/*
 * Gives an activity direct references to the views of the activity_withdraws_cash layout, and
 * binds no data variables. The static block gives each view id a fixed slot number. The
 * constructor has mapBindings walk the root view and fill a 22-slot array, then casts each slot
 * into its field. The inflate overloads either inflate through DataBindingUtil or inflate the
 * layout and pass it to bind, which checks the root's tag before constructing. The dirty flags
 * only record that a full rebind is pending, and executeBindings just clears them.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyEditText;
import com.bradatec.cunji.view.customview.CustomTitlebar;

public class ActivityWithdrawsCashBinding extends ViewDataBinding {

    /**
     * Stays null, which tells mapBindings there are no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view's resource id to its slot in the bindings array; it is filled once in the static
     * block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnComfirm;

    @NonNull
    public final CheckBox cbAlipayPay;

    @NonNull
    public final CheckBox cbBrankCard;

    @NonNull
    public final CheckBox cbWechat;

    @NonNull
    public final MyEditText editBrankName;

    @NonNull
    public final MyEditText edtAccount;

    @NonNull
    public final MyEditText edtInpoutMoney;

    @NonNull
    public final TextView edtName;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivBrankCard;

    @NonNull
    public final ImageView ivMoney;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout llBrankName;

    /**
     * Root LinearLayout at slot 0, kept private because it is only used to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAlipay;

    @NonNull
    public final RelativeLayout rlBrankCard;

    @NonNull
    public final CustomTitlebar rlTitleBar;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final Button tvGetAllMoney;

    @NonNull
    public final TextView tvGetTotalMoney;

    @NonNull
    public final TextView tvWithdrawsCash;

    /**
     * Starts at -1 (all bits set), so a new instance counts as pending even before invalidateAll
     * runs; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 1 to 21 set here must match the indexes the constructor reads. Slot 0 is the root
        // and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.rl_alipay, 2);
        sViewsWithIds.put(R.id.iv_alipay, 3);
        sViewsWithIds.put(R.id.cb_alipay_pay, 4);
        sViewsWithIds.put(R.id.rl_wechat, 5);
        sViewsWithIds.put(R.id.iv_wechat, 6);
        sViewsWithIds.put(R.id.cb_wechat, 7);
        sViewsWithIds.put(R.id.rl_brank_card, 8);
        sViewsWithIds.put(R.id.iv_brank_card, 9);
        sViewsWithIds.put(R.id.cb_brank_card, 10);
        sViewsWithIds.put(R.id.edt_name, 11);
        sViewsWithIds.put(R.id.tv_account_name, 12);
        sViewsWithIds.put(R.id.edt_account, 13);
        sViewsWithIds.put(R.id.ll_brank_name, 14);
        sViewsWithIds.put(R.id.edit_brank_name, 15);
        sViewsWithIds.put(R.id.tv_withdraws_cash, 16);
        sViewsWithIds.put(R.id.iv_money, 17);
        sViewsWithIds.put(R.id.edt_inpout_money, 18);
        sViewsWithIds.put(R.id.tv_get_total_money, 19);
        sViewsWithIds.put(R.id.tv_get_all_money, 20);
        sViewsWithIds.put(R.id.btn_comfirm, 21);
    }

    public ActivityWithdrawsCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        // 22 slots are the root plus the 21 mapped ids, so any index above 21 would fall outside
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnComfirm = (Button) bindings[21];
        this.cbAlipayPay = (CheckBox) bindings[4];
        this.cbBrankCard = (CheckBox) bindings[10];
        this.cbWechat = (CheckBox) bindings[7];
        this.editBrankName = (MyEditText) bindings[15];
        this.edtAccount = (MyEditText) bindings[13];
        this.edtInpoutMoney = (MyEditText) bindings[18];
        this.edtName = (TextView) bindings[11];
        this.ivAlipay = (ImageView) bindings[3];
        this.ivBrankCard = (ImageView) bindings[9];
        this.ivMoney = (ImageView) bindings[17];
        this.ivWechat = (ImageView) bindings[6];
        this.llBrankName = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping; setRootTag then stores this
        // binding on the root so DataBindingUtil can look it up from the view.
        this.mboundView0.setTag(null);
        this.rlAlipay = (RelativeLayout) bindings[2];
        this.rlBrankCard = (RelativeLayout) bindings[8];
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.rlWechat = (RelativeLayout) bindings[5];
        this.tvAccountName = (TextView) bindings[12];
        this.tvGetAllMoney = (Button) bindings[20];
        this.tvGetTotalMoney = (TextView) bindings[19];
        this.tvWithdrawsCash = (TextView) bindings[16];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, listed as "null" in the flag mapping below, meaning a
                // full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, which ends the pending state that
        // hasPendingBindings reports; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityWithdrawsCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawsCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding it creates for it.
        return DataBindingUtil.<ActivityWithdrawsCashBinding>inflate(inflater, R.layout.activity_withdraws_cash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawsCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawsCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, so layout params from a parent are not
        // applied, then binds the view directly.
        return bind(inflater.inflate(R.layout.activity_withdraws_cash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawsCashBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawsCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, such as the root of another layout,
        // with a RuntimeException that shows the tag it found.
        if (!"layout/activity_withdraws_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawsCashBinding(bindingComponent, view);
    }
}
