/*
 * Binds the adapter_product_cart layout and fills five TextViews from the cart goods item held in
 * mGoodBean. Callers set the item with setGoodBean, or by id through setVariable. Either way, bit
 * 0x1 is marked dirty and a rebind is requested. executeBindings later copies the item's name,
 * attribute string, pick-up area, price and earnings text into the views. The check box, cover
 * image and NumberButton are only exposed as fields for other code to drive.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.ShoppingCartBean;
import com.bradatec.cunji.view.numberbutton.NumberButton;

public class AdapterProductCartBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views with no bound text are looked up by id, at slots 6 to 8. The
        // TextViews at slots 1 to 5 have no entry here, so mapBindings fills those slots from the
        // views' own binding tags.
        sViewsWithIds.put(R.id.ivCheckGood, 6);
        sViewsWithIds.put(R.id.iv_produce_cover, 7);
        sViewsWithIds.put(R.id.number_button, 8);
    }
    // views
    @NonNull
    public final CheckBox ivCheckGood;
    @NonNull
    public final ImageView ivProduceCover;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NumberButton numberButton;
    @NonNull
    public final TextView tvAttrValue;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvPickUpArea;
    @NonNull
    public final TextView tvPruductName;
    @NonNull
    public final TextView tvSalesMoney;
    // variables
    @Nullable
    private ShoppingCartBean.ListBean.GoodsListBean mGoodBean;

    /**
     * Bit 0x1 marks a new goodBean and bit 0x2 marks a full invalidate. The starting value -1L
     * sets both, so hasPendingBindings reports work before the first pass.
     */
    private long mDirtyFlags = -1L;
    public AdapterProductCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 9 covers slots 0 to 8; the highest slot holds the NumberButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCheckGood = (CheckBox) bindings[6];
        this.ivProduceCover = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberButton = (NumberButton) bindings[8];
        this.tvAttrValue = (TextView) bindings[2];
        // Each bound TextView's tag is cleared after lookup, the same as the root's, so the views
        // no longer carry their binding markers.
        this.tvAttrValue.setTag(null);
        this.tvMakeMoney = (TextView) bindings[5];
        this.tvMakeMoney.setTag(null);
        this.tvPickUpArea = (TextView) bindings[3];
        this.tvPickUpArea.setTag(null);
        this.tvPruductName = (TextView) bindings[1];
        this.tvPruductName.setTag(null);
        this.tvSalesMoney = (TextView) bindings[4];
        this.tvSalesMoney.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. Because mGoodBean is still null at this point, all five
        // TextViews receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, a bit of its own, so a full refresh stays distinct from a goodBean
                // change while still matching the 0x3 mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the goodBean id to the typed setter, where the cast throws ClassCastException for
        // an object of another type. Any other id returns false and changes no state.
        if (BR.goodBean == variableId) {
            setGoodBean((ShoppingCartBean.ListBean.GoodsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodBean(@Nullable ShoppingCartBean.ListBean.GoodsListBean GoodBean) {
        // The field is written before the flag is set and before the rebind is requested, so
        // executeBindings reads the new item. A null item is accepted and blanks the text views.
        this.mGoodBean = GoodBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that goodBean changed, then requests the rebind.
        notifyPropertyChanged(BR.goodBean);
        super.requestRebind();
    }
    @Nullable
    public ShoppingCartBean.ListBean.GoodsListBean getGoodBean() {
        return mGoodBean;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. A setGoodBean that arrives while the
        // views are being updated then sets a fresh bit and schedules another pass, instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodBeanPickUpAreaExp = null;
        java.lang.String goodBeanPriceExp = null;
        java.lang.String goodBeanEarnMoneyExp = null;
        java.lang.String goodBeanAttrValueShowString = null;
        java.lang.String goodBeanName = null;
        // Reads the item once into a local, so every getter below works on the same object even if
        // setGoodBean swaps the field in the meantime.
        com.bradatec.cunji.bean.ShoppingCartBean.ListBean.GoodsListBean goodBean = mGoodBean;

        // Example: after setGoodBean the flags are 0x1, and 0x1 & 0x3 = 0x1, so the values are
        // read. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so they are read as
        // well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, every value stays null and the views below receive null text.
                if (goodBean != null) {
                    // read goodBean.pick_up_area_exp
                    goodBeanPickUpAreaExp = goodBean.getPick_up_area_exp();
                    // read goodBean.price_exp
                    goodBeanPriceExp = goodBean.getPrice_exp();
                    // read goodBean.earn_money_exp
                    goodBeanEarnMoneyExp = goodBean.getEarn_money_exp();
                    // read goodBean.attr_value_show_string
                    goodBeanAttrValueShowString = goodBean.getAttr_value_show_string();
                    // read goodBean.name
                    goodBeanName = goodBean.getName();
                }
        }
        // Uses the same mask as above, so the views are written exactly when the values were
        // recomputed. All five are set together, each getter result going to one TextView.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAttrValue, goodBeanAttrValueShowString);
            TextViewBindingAdapter.setText(this.tvMakeMoney, goodBeanEarnMoneyExp);
            TextViewBindingAdapter.setText(this.tvPickUpArea, goodBeanPickUpAreaExp);
            TextViewBindingAdapter.setText(this.tvPruductName, goodBeanName);
            TextViewBindingAdapter.setText(this.tvSalesMoney, goodBeanPriceExp);
        }
    }
    public static AdapterProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterProductCartBinding>inflate(inflater, R.layout.adapter_product_cart, root, attachToRoot, bindingComponent);
    }
    public static AdapterProductCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the root tag check runs
        // on the fresh view.
        return bind(inflater.inflate(R.layout.adapter_product_cart, null, false), bindingComponent);
    }
    public static AdapterProductCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterProductCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from adapter_product_cart and still has its root
        // tag. The constructor clears that tag, so binding the same view a second time fails here.
        if (!"layout/adapter_product_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterProductCartBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so nothing ever triggers a rebind from
        // here.
        return false;
    }
}
