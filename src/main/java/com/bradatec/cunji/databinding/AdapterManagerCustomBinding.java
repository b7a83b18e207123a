/*
 * Binds a list row to one customer record, copying the record's nickname and registration time
 * text into two text views. The constructor maps the inflated view tree into fields and marks the
 * binding dirty. setCustomBean stores the record, sets a dirty bit and asks for a rebind.
 * executeBindings later takes the bits under the object lock and writes both strings. Each static
 * inflate and bind method ends in the constructor once the root view's tag matches this layout.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.CustomBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterManagerCustomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 3 and 4, after the root at 0 and the expression-bound
        // text views at 1 and 2; they get fields but never receive bound values.
        sViewsWithIds.put(R.id.iv_customer_head, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final CircleImageView ivCustomerHead;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full refresh; starting at -1 keeps hasPendingBindings
     * true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CustomBean.DatasetBean mCustomBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCustomName;
    @NonNull
    public final TextView tvRegisterTime;

    public AdapterManagerCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots in all: the root, the two tagged text views, and the two views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[4];
        this.ivCustomerHead = (CircleImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views reached through binding tags have those tags cleared once mapped; ivArrow and
        // ivCustomerHead came from sViewsWithIds and keep theirs.
        this.mboundView0.setTag(null);
        this.tvCustomName = (TextView) bindings[1];
        this.tvCustomName.setTag(null);
        this.tvRegisterTime = (TextView) bindings[2];
        this.tvRegisterTime.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which loses nothing because executeBindings
            // rewrites every view when either bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.customBean == variableId) {
            // A value of the wrong type fails this cast with ClassCastException.
            setCustomBean((CustomBean.DatasetBean) variable);
        } else {
            // Any other id leaves the bean untouched and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomBean(@Nullable CustomBean.DatasetBean CustomBean) {
        this.mCustomBean = CustomBean;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and zero the flags,
            // so a bean set during a rebind is seen by that pass or the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customBean);
        super.requestRebind();
    }

    @Nullable
    public CustomBean.DatasetBean getCustomBean() {
        return mCustomBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so nothing inside the bean triggers a
        // rebind; only setCustomBean and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customBeanRegTime = null;
        java.lang.String customBeanNickname = null;
        com.bradatec.cunji.bean.CustomBean.DatasetBean customBean = mCustomBean;

        // The 0x3 mask accepts either bit. Right after the constructor the flags are 0x2, and 0x2
        // & 0x3 = 2, so both views are written even before a bean is set. A null bean leaves both
        // strings null and the views lose their old text.
        if ((dirtyFlags & 0x3L) != 0) {
        if (customBean != null) {
            // read customBean.reg_time_exp
            customBeanRegTime = customBean.getReg_time_exp();
            // read customBean.nickname
            customBeanNickname = customBean.getNickname();
        }
    }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        // tvCustomName.text = customBean.nickname
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomName, customBeanNickname);
        // tvRegisterTime.text = customBean.reg_time_exp
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterTime, customBeanRegTime);
    }
}

@NonNull
public static AdapterManagerCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
public static AdapterManagerCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterManagerCustomBinding>inflate(inflater, R.layout.adapter_manager_custom, root, attachToRoot, bindingComponent);
        }
        @NonNull
public static AdapterManagerCustomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
public static AdapterManagerCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.adapter_manager_custom, null, false), bindingComponent);
        }
        @NonNull
public static AdapterManagerCustomBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
public static AdapterManagerCustomBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor sets the root's tag to null, so binding the same view a second time
        // throws here.
        if (!"layout/adapter_manager_custom_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterManagerCustomBinding(bindingComponent, view);
        }
        }
