/*
 * Binds the views of the fragment_new_home_page20180510 layout to typed fields and has no data
 * variables. The inflate and bind factories produce or check the layout's root view, then the
 * constructor has mapBindings walk the tree and place each view whose ID is listed into a 25-slot
 * array, and every view field is cast from that array. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, and executeBindings only clears it,
 * because no expressions are bound.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.R;
import com.bradatec.cunji.view.snapupdowntimerview.SnapUpCountDownTimerView;
import com.youth.banner.Banner;

public class FragmentNewHomePage20180510Binding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags for mapBindings to expand.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is reserved for the
     * root, so these 24 IDs fill slots 1 to 24 and the array needs 25 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SnapUpCountDownTimerView RushBuyCountDownTimerView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText edtSearchProduct;
    @NonNull
    public final ImageView ivBaoyou;
    @NonNull
    public final ImageView ivBimaiqingdan;
    @NonNull
    public final ImageView ivChihuoguanghuan;
    @NonNull
    public final ImageView ivFaxianhaohuo;
    @NonNull
    public final ImageView ivNongziquan;
    @NonNull
    public final ImageView ivPinjiushiguang;
    @NonNull
    public final ImageView ivRexiaopaihang;
    @NonNull
    public final ImageView ivRiyongpin;
    /**
     * Declared as a LinearLayout, not an ImageView like its neighbours; it comes from slot 13, and
     * casting it to ImageView would fail at runtime.
     */
    @NonNull
    public final LinearLayout ivXianshiqianggou;
    @NonNull
    public final ImageView ivXianzhibaokuan;
    @NonNull
    public final LinearLayout llHuafei;
    @NonNull
    public final LinearLayout llJingdong;
    @NonNull
    public final LinearLayout llLiuliang;
    @NonNull
    public final LinearLayout llRuzhu;
    @NonNull
    public final LinearLayout llShitingyule;
    @NonNull
    public final LinearLayout llTeseguan;
    @NonNull
    public final LinearLayout llTmall;
    @NonNull
    public final LinearLayout llYouhui;
    @NonNull
    public final LinearLayout llYouka;
    @NonNull
    public final LinearLayout llZiying;
    /**
     * The outer LinearLayout from slot 0, used only in the constructor to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search_product, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ll_jingdong, 3);
        sViewsWithIds.put(R.id.ll_tmall, 4);
        sViewsWithIds.put(R.id.ll_ziying, 5);
        sViewsWithIds.put(R.id.ll_ruzhu, 6);
        sViewsWithIds.put(R.id.ll_youhui, 7);
        sViewsWithIds.put(R.id.ll_huafei, 8);
        sViewsWithIds.put(R.id.ll_liuliang, 9);
        sViewsWithIds.put(R.id.ll_youka, 10);
        sViewsWithIds.put(R.id.ll_shitingyule, 11);
        sViewsWithIds.put(R.id.ll_teseguan, 12);
        sViewsWithIds.put(R.id.iv_xianshiqianggou, 13);
        sViewsWithIds.put(R.id.RushBuyCountDownTimerView, 14);
        sViewsWithIds.put(R.id.iv_faxianhaohuo, 15);
        sViewsWithIds.put(R.id.iv_xianzhibaokuan, 16);
        sViewsWithIds.put(R.id.iv_bimaiqingdan, 17);
        sViewsWithIds.put(R.id.iv_rexiaopaihang, 18);
        sViewsWithIds.put(R.id.iv_pinjiushiguang, 19);
        sViewsWithIds.put(R.id.iv_chihuoguanghuan, 20);
        sViewsWithIds.put(R.id.iv_nongziquan, 21);
        sViewsWithIds.put(R.id.iv_riyongpin, 22);
        sViewsWithIds.put(R.id.iv_baoyou, 23);
        sViewsWithIds.put(R.id.recyclerview, 24);
    }

    /**
     * Bit 0x1 means a full rebind is pending; zero means nothing is pending.
     */
    private long mDirtyFlags;

    public FragmentNewHomePage20180510Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is zero because this binding observes no objects, so onFieldChange
        // has nothing to route.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll narrows the word to 0x1 at the end of the
        // constructor, so the binding counts as pending throughout construction.
        this.mDirtyFlags = -1L;
        // mapBindings finds each view whose ID is in sViewsWithIds and stores it at that index; a
        // listed ID missing from the layout leaves its slot null, and the cast below then yields a
        // null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.RushBuyCountDownTimerView = (SnapUpCountDownTimerView) bindings[14];
        this.banner = (Banner) bindings[2];
        this.edtSearchProduct = (EditText) bindings[1];
        this.ivBaoyou = (ImageView) bindings[23];
        this.ivBimaiqingdan = (ImageView) bindings[17];
        this.ivChihuoguanghuan = (ImageView) bindings[20];
        this.ivFaxianhaohuo = (ImageView) bindings[15];
        this.ivNongziquan = (ImageView) bindings[21];
        this.ivPinjiushiguang = (ImageView) bindings[19];
        this.ivRexiaopaihang = (ImageView) bindings[18];
        this.ivRiyongpin = (ImageView) bindings[22];
        this.ivXianshiqianggou = (LinearLayout) bindings[13];
        this.ivXianzhibaokuan = (ImageView) bindings[16];
        this.llHuafei = (LinearLayout) bindings[8];
        this.llJingdong = (LinearLayout) bindings[3];
        this.llLiuliang = (LinearLayout) bindings[9];
        this.llRuzhu = (LinearLayout) bindings[6];
        this.llShitingyule = (LinearLayout) bindings[11];
        this.llTeseguan = (LinearLayout) bindings[12];
        this.llTmall = (LinearLayout) bindings[4];
        this.llYouhui = (LinearLayout) bindings[7];
        this.llYouka = (LinearLayout) bindings[10];
        this.llZiying = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker string on the root, so a later call to the static bind on this
        // same view fails its tag check.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[24];
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so a new binding always
        // starts with one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because executeBindings can read and clear it on the UI
        // thread while another thread invalidates.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing, because this binding has no variables; it
        // still reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under one lock, so an invalidateAll that
        // arrives after the snapshot stays pending for the next pass; no views are updated after
        // this.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the inflater apply the parent's layout params to the root, and
        // attachToRoot decides whether the new view is also added to that parent.
        return DataBindingUtil.<FragmentNewHomePage20180510Binding>inflate(inflater, R.layout.fragment_new_home_page20180510, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // applied, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_new_home_page20180510,
                null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePage20180510Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; for example, a view from another
        // layout, or a root that was already bound (its tag cleared to null), throws with the
        // message ending in that tag or in "null".
        if (!"layout/fragment_new_home_page20180510_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewHomePage20180510Binding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    */
}
