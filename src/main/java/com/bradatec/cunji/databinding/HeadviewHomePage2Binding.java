/*
 * Keeps direct references to the root, one LinearLayout, the SnapUpCountDownTimerView and nine
 * ImageViews of headview_home_page2, so callers reach them as fields instead of looking each one
 * up by id. The static id table tells mapBindings which array slot each view lands in, and the
 * constructor casts each slot into its field. No variables or expressions are bound here. The
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it. The
 * static inflate and bind factories create instances, and bind rejects any view whose tag isn't
 * this layout's tag.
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

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.snapupdowntimerview.SnapUpCountDownTimerView;

/**
 * Views of headview_home_page2: the flash-sale block and the topic pictures.
 */
public class HeadviewHomePage2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // use 1 through 11. Each number here must equal the index the constructor casts for the
        // matching field, or a field ends up holding the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_xianshiqianggou, 1);
        sViewsWithIds.put(R.id.buyCountDownTimerView, 2);
        sViewsWithIds.put(R.id.iv_faxianhaohuo, 3);
        sViewsWithIds.put(R.id.iv_xianzhibaokuan, 4);
        sViewsWithIds.put(R.id.iv_bimaiqingdan, 5);
        sViewsWithIds.put(R.id.iv_rexiaopaihang, 6);
        sViewsWithIds.put(R.id.iv_pinjiushiguang, 7);
        sViewsWithIds.put(R.id.iv_chihuoguanghuan, 8);
        sViewsWithIds.put(R.id.iv_nongziquan, 9);
        sViewsWithIds.put(R.id.iv_riyongpin, 10);
        sViewsWithIds.put(R.id.iv_baoyou, 11);
    }
    @NonNull
    public final SnapUpCountDownTimerView buyCountDownTimerView;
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
    @NonNull
    public final LinearLayout ivXianshiqianggou;
    @NonNull
    public final ImageView ivXianzhibaokuan;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public HeadviewHomePage2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the root's slot 0 plus slots 1 to 11 from sViewsWithIds, so it must grow
        // whenever an id is added to the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. For example, slot 2 is R.id.buyCountDownTimerView and must be a
        // SnapUpCountDownTimerView.
        this.buyCountDownTimerView = (SnapUpCountDownTimerView) bindings[2];
        this.ivBaoyou = (ImageView) bindings[11];
        this.ivBimaiqingdan = (ImageView) bindings[5];
        this.ivChihuoguanghuan = (ImageView) bindings[8];
        this.ivFaxianhaohuo = (ImageView) bindings[3];
        this.ivNongziquan = (ImageView) bindings[9];
        this.ivPinjiushiguang = (ImageView) bindings[7];
        this.ivRexiaopaihang = (ImageView) bindings[6];
        this.ivRiyongpin = (ImageView) bindings[10];
        this.ivXianshiqianggou = (LinearLayout) bindings[1];
        this.ivXianzhibaokuan = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root means that calling bind() again on this same view
        // fails its tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings answers true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from interleaving with executeBindings on another
        // thread. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: -1 while the constructor runs, 0x1 after
            // invalidateAll, and 0 once executeBindings has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Nothing is bound afterwards, so the only
        // effect is ending the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static HeadviewHomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true and root is non-null,
        // adds the new view to root before returning this binding for it.
        return DataBindingUtil.<HeadviewHomePage2Binding>inflate(inflater, R.layout.headview_home_page2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadviewHomePage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are not resolved against any
        // container. bind then validates the tag.
        return bind(inflater.inflate(R.layout.headview_home_page2, null, false), bindingComponent);
    }
    @NonNull
    public static HeadviewHomePage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadviewHomePage2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view that still carries this layout's tag passes. A view from another layout, or
        // one already bound whose tag was cleared, throws, and the message shows the tag actually
        // found.
        if (!"layout/headview_home_page2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadviewHomePage2Binding(bindingComponent, view);
    }
}
