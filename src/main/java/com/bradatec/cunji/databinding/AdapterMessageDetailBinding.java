/*
 * Binds a message row to one message record, writing the record's creation time text and content
 * into two private text views. setMessageBean stores the record, sets a dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the object lock and writes both
 * strings. The constructor maps the inflated tree and marks the binding dirty. The static inflate
 * and bind methods reach the constructor after checking the root tag.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.MessageBean;

public class AdapterMessageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llIsShowTop and shapeView are found by id into slots 3 and 4; this binding never writes
        // to them.
        sViewsWithIds.put(R.id.ll_isShowTop, 3);
        sViewsWithIds.put(R.id.shapeView, 4);
    }

    @NonNull
    public final LinearLayout llIsShowTop;
    /**
     * 0x1 is set by setMessageBean and 0x2 by invalidateAll; the initial -1 reports pending work
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private MessageBean.DatasetBean mMessageBean;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The two text views are reachable only through this binding, and their text is written only
     * by executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView shapeView;

    public AdapterMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, creation time view 1, content view 2, then the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llIsShowTop = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared on the root and both bound text views once mapped; the id-found views
        // keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shapeView = (TextView) bindings[4];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1; executeBindings writes both views for either bit, so
            // nothing is skipped.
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
        if (BR.messageBean == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setMessageBean((MessageBean.DatasetBean) variable);
        } else {
            // Unknown ids report false and leave the bean unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageBean(@Nullable MessageBean.DatasetBean MessageBean) {
        this.mMessageBean = MessageBean;
        synchronized (this) {
            // Shares the lock with the snapshot in executeBindings, so the bit is consumed by the
            // current pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageBean);
        super.requestRebind();
    }

    @Nullable
    public MessageBean.DatasetBean getMessageBean() {
        return mMessageBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed; a changed message shows only after another
        // setMessageBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageBeanCreateTime = null;
        java.lang.String messageBeanContent = null;
        com.bradatec.cunji.bean.MessageBean.DatasetBean messageBean = mMessageBean;

        // Either bit passes the 0x3 mask. A null bean leaves both strings null, and both views are
        // still written and lose their old text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (messageBean != null) {
                // read messageBean.create_time_text
                messageBeanCreateTime = messageBean.getCreate_time_text();
                // read messageBean.content
                messageBeanContent = messageBean.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1.text = messageBean.create_time_text
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageBeanCreateTime);
            // mboundView2.text = messageBean.content
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageBeanContent);
        }
    }

    @NonNull
    public static AdapterMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterMessageDetailBinding>inflate(inflater, R.layout.adapter_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.adapter_message_detail, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMessageDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor sets the root's tag to null, so binding the same root twice throws here.
        if (!"layout/adapter_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMessageDetailBinding(bindingComponent, view);
    }
}
