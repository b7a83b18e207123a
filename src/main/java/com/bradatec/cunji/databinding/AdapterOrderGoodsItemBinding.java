/*
 * Binds one goods row of a shop order. It holds references to the row's views and to an included
 * bottom-button binding, and copies the name, the attribute text and two price strings from a
 * goods bean into four text views. Callers set the bean through setGoodBean or setVariable, which
 * mark a dirty bit and request a rebind; executeBindings later reads the bean and writes the
 * texts. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the included binding, so the row and its buttons are handled together.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.ShopOrderBean;

public class AdapterOrderGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 to 5 are the root, four tagged text views and the view that
        // holds the include, slot 6 is the include's binding, and slots 7 to 10 come from the id
        // table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 5 (llBottom) holds the include_bottom_button layout, and that layout's binding is
        // placed in slot 6.
        sIncludes.setIncludes(5, 
            new String[] {"include_bottom_button"},
            new int[] {6},
            new int[] {R.layout.include_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_product_cover, 7);
        sViewsWithIds.put(R.id.iv_produce_cover, 8);
        sViewsWithIds.put(R.id.tv_sales_number, 9);
        sViewsWithIds.put(R.id.line_view, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean mGoodBean;

    public AdapterOrderGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Local field 0 is the included llBottomBtn,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivProduceCover = (ImageView) bindings[8];
        this.lineView = (View) bindings[10];
        this.llBottom = (LinearLayout) bindings[5];
        this.llBottom.setTag(null);
        this.llBottomBtn = (IncludeBottomButtonBinding) bindings[6];
        // Makes this binding the container of the included one.
        setContainedBinding(this.llBottomBtn);
        this.llProductCover = (RelativeLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttrValue = (TextView) bindings[2];
        this.tvAttrValue.setTag(null);
        this.tvMakeMoney = (TextView) bindings[4];
        this.tvMakeMoney.setTag(null);
        this.tvPruductName = (TextView) bindings[1];
        this.tvPruductName.setTag(null);
        this.tvSalesMoney = (TextView) bindings[3];
        this.tvSalesMoney.setTag(null);
        this.tvSalesNumber = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a change in the bottom buttons, 0x2 for a newly set
                // goodBean and 0x4 for full invalidation. Only 0x4 is set here, and the child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        llBottomBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (llBottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused: the method returns false and leaves the bean
        // unchanged.
        if (BR.goodBean == variableId) {
            setGoodBean((ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is accepted, and the next pass then passes null to all four text views. Setting
     * bean b ORs in 0x2, so executeBindings sees a flag that matches its 0x6 mask and rewrites the
     * texts.
     */
    public void setGoodBean(@Nullable ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean GoodBean) {
        this.mGoodBean = GoodBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the goodBean property changed.
        notifyPropertyChanged(BR.goodBean);
        super.requestRebind();
    }
    @Nullable
    public ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean getGoodBean() {
        return mGoodBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as the row.
        llBottomBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomBtn((IncludeBottomButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomBtn(IncludeBottomButtonBinding llBottomBtn, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets 0x1 and reports a
        // change. A change to a single field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodBeanAttr_value_show_string = null;
        java.lang.String goodBeanGoods_name = null;
        java.lang.String goodBeanEarn_price_exp = null;
        java.lang.String goodBeanGoods_price_exp = null;
        ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean goodBean = mGoodBean;

        // The 0x6 mask covers goodBean (0x2) and full invalidation (0x4). If only the bottom
        // buttons changed, the flags are 0x1, and 0x1 & 0x6 is 0, so the bean is not read and the
        // four texts keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, all four strings stay null.
                if (goodBean != null) {
                    // read goodBean.attr_value_show_string
                    goodBeanAttr_value_show_string = goodBean.getAttr_value_show_string();
                    // read goodBean.goods_name
                    goodBeanGoods_name = goodBean.getGoods_name();
                    // read goodBean.earn_price_exp
                    goodBeanEarn_price_exp = goodBean.getEarn_price_exp();
                    // read goodBean.goods_price_exp
                    goodBeanGoods_price_exp = goodBean.getGoods_price_exp();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttrValue, goodBeanAttr_value_show_string);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeMoney, goodBeanEarn_price_exp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPruductName, goodBeanGoods_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesMoney, goodBeanGoods_price_exp);
        }
        // Runs on every pass, whatever bits were set, so the included binding applies any bindings
        // it has pending.
        executeBindingsOn(llBottomBtn);
    }
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    public final View lineView;
    @NonNull
    public final LinearLayout llBottom;
    @Nullable
    public final IncludeBottomButtonBinding llBottomBtn;
    @NonNull
    public final RelativeLayout llProductCover;
    @NonNull
    public final TextView tvAttrValue;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvSalesNumber;
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AdapterOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterOrderGoodsItemBinding>inflate(inflater, com.bradatec.cunji.R.layout.adapter_order_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.bradatec.cunji.R.layout.adapter_order_goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterOrderGoodsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOrderGoodsItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout's root fails the check and throws.
        if (!"layout/adapter_order_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOrderGoodsItemBinding(bindingComponent, view);
    }
}
