/*
 * Binds one address row: it holds the row's views and fills three TextViews from an AddressBean.
 * setAddressBean, called directly or through setVariable with BR.addressBean, stores the bean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads the bean's getters, joins
 * province, city, county and street into one address string, and writes address, name and phone
 * into their TextViews. Bit 0x2 marks a full invalidation, which the constructor sets so the first
 * pass runs even before any bean is given. The static inflate and bind overloads build an instance
 * only after the root view's tag check passes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.AddressBean;

public class AdapterAddressItemBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Holds only the four views that carry no bound text. Slots 1 to 3 (name, phone, address) are
     * found by mapBindings through their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final LinearLayout linBottomLine;

    @NonNull
    public final LinearLayout llDelAddress;

    @NonNull
    public final LinearLayout llEditAddress;

    /**
     * Root row layout at slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTel;
    /**
     * Last bean handed in. It may be null, in which case name and phone are cleared and the
     * address text is built from nulls.
     */
    @Nullable
    private AddressBean mAddressBean;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means invalidateAll. Starting at -1 sets both,
     * and it is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_default, 4);
        sViewsWithIds.put(R.id.ll_EditAddress, 5);
        sViewsWithIds.put(R.id.ll_DelAddress, 6);
        sViewsWithIds.put(R.id.lin_BottomLine, 7);
    }

    public AdapterAddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, the three bound TextViews and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbDefault = (CheckBox) bindings[4];
        this.linBottomLine = (LinearLayout) bindings[7];
        this.llDelAddress = (LinearLayout) bindings[6];
        this.llEditAddress = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tags so they are not left on the views once mapping is done.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTel = (TextView) bindings[2];
        this.tvTel.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the TextViews are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings tests 0x3, so either bit
                // causes the texts to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.addressBean is accepted. Any other id returns false so the caller knows the
        // value was not taken, and a value of another type would fail the cast.
        if (BR.addressBean == variableId) {
            setAddressBean((AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Makes no equality check: every call, even with the same bean, marks bit 0x1 and requests a
     * rebind.
     */
    public void setAddressBean(@Nullable AddressBean AddressBean) {
        this.mAddressBean = AddressBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the addressBean property changed.
        notifyPropertyChanged(BR.addressBean);
        super.requestRebind();
    }
    @Nullable
    public AddressBean getAddressBean() {
        return mAddressBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter call made during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String provinceCityCounty = null;
        com.bradatec.cunji.bean.AddressBean addressBean = mAddressBean;
        java.lang.String tel = null;
        java.lang.String address = null;
        java.lang.String provinceCity = null;
        java.lang.String name = null;
        java.lang.String addressBeanProvince = null;
        java.lang.String addressBeanCity = null;
        java.lang.String addressBeanAddress = null;
        java.lang.String addressBeanCounty = null;
        java.lang.String addressBeanName = null;
        java.lang.String addressBeanTel = null;

        // 0x3 covers both the bean bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all six parts null.
                if (addressBean != null) {
                    // read addressBean.city_text
                    addressBeanCity = addressBean.getCity_text();
                    // read addressBean.county_text
                    addressBeanCounty = addressBean.getCounty_text();
                    // read addressBean.province_text
                    addressBeanProvince = addressBean.getProvince_text();
                    // read addressBean.address
                    addressBeanAddress = addressBean.getAddress();
                    // read addressBean.consignee_name
                    addressBeanName = addressBean.getConsignee_name();
                    // read addressBean.mobile
                    addressBeanTel = addressBean.getMobile();
                }


                // read addressBean.province_text + addressBean.city_text
                provinceCity = addressBeanProvince + addressBeanCity;
                // read (addressBean.province_text + addressBean.city_text) + addressBean.county_text
                provinceCityCounty = provinceCity + addressBeanCounty;
                // read ((addressBean.province_text + addressBean.city_text) + addressBean.county_text) + addressBean.address
                address = provinceCityCounty + addressBeanAddress;
                // The address text above joins the parts with no separator: province "A", city
                // "B", county "C", street "D" gives "ABCD". Java concatenation writes a null part
                // as "null", so a null county gives "ABnullD". Name and phone pass through
                // unchanged and stay null for a null bean.
                name = addressBeanName;
                tel = addressBeanTel;
        }
        // Same mask as above, so texts are only written in a pass where a bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvTel, tel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): addressBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_address_item into root and returns the binding it
        // creates for it.
        return DataBindingUtil.<AdapterAddressItemBinding>inflate(inflater, R.layout.adapter_address_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the view directly.
        return bind(inflater.inflate(R.layout.adapter_address_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterAddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag if the view is not the root of this layout.
        if (!"layout/adapter_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then maps the views and schedules the first pass.
        return new AdapterAddressItemBinding(bindingComponent, view);
    }
}
