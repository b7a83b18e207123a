/*
 * Binds the fragment_new_home_page_copy layout: a search box, banner, four LinearLayouts, eight
 * ImageViews and the root LinearLayout, each exposed as a field. mapBindings places every listed
 * view into a 15-slot array by ID, and the constructor casts each slot to its field type. No
 * expressions or variables are bound, so the only state is a dirty-flag word that invalidateAll
 * raises and executeBindings lowers. Unlike the other home page bindings here, it has no recycler
 * view field.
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

import com.bradatec.cunji.R;
import com.youth.banner.Banner;

public class FragmentNewHomePageCopyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps 14 view IDs to slots 1 to 14; with the root in slot 0, the bindings array holds 15
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText edtSearchProduct;
    @NonNull
    public final ImageView ivBaoyou;
    @NonNull
    public final ImageView ivBimai;
    @NonNull
    public final ImageView ivChaozhi;
    @NonNull
    public final ImageView ivMeiriyouxuan;
    @NonNull
    public final ImageView ivNianhuo;
    @NonNull
    public final ImageView ivTemai;
    @NonNull
    public final ImageView ivXianliang;
    @NonNull
    public final ImageView ivYouxuan;
    @NonNull
    public final LinearLayout llChongzhi;
    @NonNull
    public final LinearLayout llJingmao;
    @NonNull
    public final LinearLayout llRuzhu;
    @NonNull
    public final LinearLayout llZiying;
    /**
     * The root LinearLayout from slot 0, used only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search_product, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ll_jingmao, 3);
        sViewsWithIds.put(R.id.ll_chongzhi, 4);
        sViewsWithIds.put(R.id.ll_ziying, 5);
        sViewsWithIds.put(R.id.ll_ruzhu, 6);
        sViewsWithIds.put(R.id.iv_youxuan, 7);
        sViewsWithIds.put(R.id.iv_xianliang, 8);
        sViewsWithIds.put(R.id.iv_chaozhi, 9);
        sViewsWithIds.put(R.id.iv_bimai, 10);
        sViewsWithIds.put(R.id.iv_nianhuo, 11);
        sViewsWithIds.put(R.id.iv_meiriyouxuan, 12);
        sViewsWithIds.put(R.id.iv_temai, 13);
        sViewsWithIds.put(R.id.iv_baoyou, 14);
    }

    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 0x1, and executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags;

    public FragmentNewHomePageCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set during construction, so hasPendingBindings would report true before
        // invalidateAll runs.
        this.mDirtyFlags = -1L;
        // The count 15 must equal the highest slot index plus one; a smaller count would leave no
        // room for the views at the top slots, such as ivBaoyou at slot 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.edtSearchProduct = (EditText) bindings[1];
        this.ivBaoyou = (ImageView) bindings[14];
        this.ivBimai = (ImageView) bindings[10];
        this.ivChaozhi = (ImageView) bindings[9];
        this.ivMeiriyouxuan = (ImageView) bindings[12];
        this.ivNianhuo = (ImageView) bindings[11];
        this.ivTemai = (ImageView) bindings[13];
        this.ivXianliang = (ImageView) bindings[8];
        this.ivYouxuan = (ImageView) bindings[7];
        this.llChongzhi = (LinearLayout) bindings[4];
        this.llJingmao = (LinearLayout) bindings[3];
        this.llRuzhu = (LinearLayout) bindings[6];
        this.llZiying = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once this marker is cleared, calling bind again on the same root throws instead of
        // creating a second binding.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the flag under the same lock that executeBindings uses to read and reset it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock so a reset by executeBindings on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and keeps nothing, because the binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing here that can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the word cleared in one locked step; an invalidation after
            // this point leaves a new pending rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, attaching the root to the parent when asked, and
        // returns the binding for the root.
        return DataBindingUtil.<FragmentNewHomePageCopyBinding>inflate(inflater, R.layout.fragment_new_home_page_copy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks its tag before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.fragment_new_home_page_copy,
                null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewHomePageCopyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails here; for example, one carrying the
        // fragment_new_home_page tag throws and the message shows that tag.
        if (!"layout/fragment_new_home_page_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewHomePageCopyBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    */
}
