/*
 * Binds each AddressBean to an address row and turns taps into actions. The default checkbox and
 * the confirmed delete post EventBus events carrying the address id. Edit opens
 * AddNewAddressActivity with the bean in a Bundle. Only in select mode does tapping the whole row
 * report the bean and position to the item click listener. selectAddress is read while rows are
 * bound, so set it before binding; the listener is read only when a row is tapped.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jcodecraeer.xrecyclerview.OnRecyclerViewItemClickListener;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.AddressBean;
import com.bradatec.cunji.databinding.AdapterAddressItemBinding;
import com.bradatec.cunji.event.AddressDefaultEvent;
import com.bradatec.cunji.event.DelAddressEvent;
import com.bradatec.cunji.ui.shop.manageraddress.AddNewAddressActivity;
import com.bradatec.cunji.utils.GotoActivity;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseRecyclerViewAdapter<AddressBean> {

    /**
     * When true, rows bound from then on get a whole-row click handler; rows already bound keep
     * their old behavior until they are rebound.
     */
    private boolean selectAddress;

    public boolean isSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(boolean selectAddress) {
        this.selectAddress = selectAddress;
    }

    /**
     * Receives the bean and position on row taps in select mode; may stay null, in which case
     * those taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_address_item);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<AddressBean, AdapterAddressItemBinding> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final AddressBean object, final int position) {
            binding.setAddressBean(object);
            // Applies the bound bean to the views right away rather than on the next frame, so the
            // checkbox state forced below is not overwritten later.
            binding.executePendingBindings();
            // Any positive is_default counts as default, and zero or negative shows unchecked; it
            // is set on every bind because the view may be recycled from another address.
            binding.cbDefault.setChecked(object.getIs_default() > 0);
            //设置为默认地址
            binding.cbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts the address id and leaves the bean unchanged, so the checkbox
                    // shows the bean's is_default again only when the row is rebound.
                    EventBus.getDefault().post(new AddressDefaultEvent(object.getId()));
                }
            });

            //编辑
            binding.llEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole bean goes under key addressBean; putSerializable needs AddressBean
                    // to be Serializable.
                    bundle.putSerializable("addressBean", object);
                    GotoActivity.gotoActiviy(v.getContext(), AddNewAddressActivity.class, bundle);
                }
            });

            //删除
            binding.llDelAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final NormalDialog dialog = new NormalDialog(v.getContext());
                    dialog.content("请确认删除该地址?")
                            .btnText("删除")
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .show();
                    // The first listener only closes the dialog; the second posts DelAddressEvent
                    // with the address id and then closes it.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    EventBus.getDefault().post(new DelAddressEvent(object.getId()));
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            });

            // The row click handler is attached only in select mode; otherwise this method sets
            // none.
            if (isSelectAddress()){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // position is the value captured at bind time, so it can be stale if
                            // items move without a rebind.
                            mOnItemClickListener.onItemClick(object, position);
                        }
                    }
                });
            }
        }
    }

}
