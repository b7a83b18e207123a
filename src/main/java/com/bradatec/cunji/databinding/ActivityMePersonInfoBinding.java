/*
 * Exposes the views of the activity_me_person_info layout as typed fields with no includes, no
 * observed fields and no bound variables. A static table gives eight id'd views slots 1 to 8, and
 * the constructor has ViewDataBinding.mapBindings fill a nine-slot array, whose root slot 0 is
 * kept as the public xRefreshView. A single dirty bit set by invalidateAll is the only state; a
 * bind pass clears it and updates no views. The inflate overloads and bind lead to the
 * constructor, with bind first checking the root view's layout tag.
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

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.MyScrollview;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMePersonInfoBinding extends ViewDataBinding {

    /**
     * Null: this layout contains no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView edtAddress;
    @NonNull
    public final CircleImageView ivCustomerHead;
    @NonNull
    public final LinearLayout llChangePassword;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvAlterPic;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView userName;
    /**
     * The root LinearLayout, taken from slot 0.
     */
    @NonNull
    public final LinearLayout xRefreshView;
    @NonNull
    public final MyScrollview xScrollView;
    /**
     * Only bit 0 (0x1), the full-invalidation bit, is ever set; the initial -1 marks the binding
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 8 in the order title bar, scroll view, head image, picture text, user name,
        // area, address and password row; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.xScrollView, 2);
        sViewsWithIds.put(R.id.iv_customer_head, 3);
        sViewsWithIds.put(R.id.tv_alterPic, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.tv_area, 6);
        sViewsWithIds.put(R.id.edt_address, 7);
        sViewsWithIds.put(R.id.ll_change_password, 8);
    }

    public ActivityMePersonInfoBinding
            (
                    @NonNull
                    final DataBindingComponent bindingComponent
                    , @NonNull
                    final View root)
    {
        // Zero observed local fields, as nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id'd views; the casts below must use the same
        // indices as the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.edtAddress = (android.widget.TextView) bindings[7];
        this.ivCustomerHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.llChangePassword = (android.widget.LinearLayout) bindings[8];
        this.rlTitleBar = (com.bradatec.cunji.view.customview.CustomTitlebar) bindings[1];
        this.tvAlterPic = (android.widget.TextView) bindings[4];
        this.tvArea = (android.widget.TextView) bindings[6];
        this.userName = (android.widget.TextView) bindings[5];
        this.xRefreshView = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried for mapBindings.
        this.xRefreshView.setTag(null);
        this.xScrollView = (com.bradatec.cunji.view.MyScrollview) bindings[2];
        this.setRootTag(root);
        // Queues the first bind pass once all fields are set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the sole flag bit.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly while the flag is non-zero, i.e. from invalidateAll until the next
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is not stored; any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId
            , final Object object
            , final int fieldId)
    {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; no view is updated.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMePersonInfoBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot)
    {
        // Supplies the default DataBindingComponent.
        return ActivityMePersonInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMePersonInfoBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final ViewGroup root
                    , final boolean attachToRoot
                    , @Nullable
                    final DataBindingComponent bindingComponent)
    {
        // Hands inflation, attaching and binding to DataBindingUtil.
        return DataBindingUtil.<ActivityMePersonInfoBinding>inflate(inflater, R.layout.activity_me_person_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMePersonInfoBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater)
    {
        return ActivityMePersonInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMePersonInfoBinding inflate
            (
                    @NonNull
                    final LayoutInflater inflater
                    , @Nullable
                    final DataBindingComponent bindingComponent)
    {
        // Inflates with a null parent and no attach, so the root has no parent layout params, then
        // validates it through bind.
        return bind(inflater.inflate(R.layout.activity_me_person_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMePersonInfoBinding bind
            (
                    @NonNull
                    final View view)
    {
        return ActivityMePersonInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMePersonInfoBinding bind
            (
                    @NonNull
                    final View view
                    , @Nullable
                    final DataBindingComponent bindingComponent)
    {
        // Accepts only a root tagged "layout/activity_me_person_info_0"; any other or null tag
        // throws RuntimeException.
        if (!"layout/activity_me_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMePersonInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
