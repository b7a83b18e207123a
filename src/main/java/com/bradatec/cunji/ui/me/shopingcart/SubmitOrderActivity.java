/*
 * Drives the cart checkout confirmation screen: it asks the server for a price breakdown, renders
 * it and submits the order. Creation, each resume and each toggle change call getCartPayData,
 * which posts the current address id and the four option flags, stores the reply in cartPayBean
 * and calls initData to redraw. The chosen address lives in memberAddressId. It is filled either
 * from the default address in the reply or from a SelectAddressEvent delivered over EventBus. The
 * settle button sends the same flags plus the address and note to createOrder, whose reply sends
 * the user to the order list or the payment screen.
 */
package com.bradatec.cunji.ui.me.shopingcart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.SubmitOrderAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.AddressBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.CartPayBean;
import com.bradatec.cunji.bean.CreateOrderBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivitySubmitOrderBinding;
import com.bradatec.cunji.event.SelectAddressEvent;
import com.bradatec.cunji.ui.shop.manageraddress.AddressListActivity;
import com.bradatec.cunji.ui.shop.shoporder.OrderPayActivity;
import com.bradatec.cunji.ui.shop.shoporder.ShopOrderActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.zcw.togglebutton.ToggleButton;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class SubmitOrderActivity extends BaseActivity<ActivitySubmitOrderBinding> {

    //是否使用提货券
    private boolean isPickingTicket;
    //是否线下支付
    private boolean isOffline;
    //是否使用消费券
    private boolean isVipTicket;
    //是否使用签到券
    private boolean isSignTicket;
    /**
     * Stays null until the first successful getCartPayData; the settle button does nothing until
     * then, so initData and the unpaid branch of createOrder read it without a null check.
     */
    private CartPayBean cartPayBean;
    private SubmitOrderAdapter adapter;
    /**
     * Id of the address the order ships to. It is null until a default address arrives or the user
     * picks one, and getCartPayData sends it as an empty string while null.
     */
    private String memberAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        initView();
        initEvent();
        // Android calls onResume right after onCreate, so on first launch getCartPayData runs from
        // both places.
        getCartPayData();
        // Paired with the unregister in onDestroy, so the bus stops delivering address events once
        // the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the front, such as after coming back from the
        // address list, so totals reflect the current memberAddressId and flags.
        getCartPayData();
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        adapter = new SubmitOrderAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty here and is filled by initData once a cart reply arrives.
        bindingView.recyclerview.setAdapter(adapter);
    }

    /**
     * 控件事件触发
     */
    @Override
    public void initEvent() {
        //标题栏按钮点击回调
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left icon is handled; taps on other title bar views do nothing.
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        });

        bindingView.includeAddress.rlHeadOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivity.gotoActiviy(SubmitOrderActivity.this, AddressListActivity.class);
            }
        });

        // A View keeps a single click listener, so this call replaces the one set just above and
        // is the one in effect; it opens the address list with fromOrder set to true in the
        // Bundle.
        bindingView.includeAddress.rlHeadOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putBoolean("fromOrder", true);
                GotoActivity.gotoActiviy(SubmitOrderActivity.this, AddressListActivity.class, data);
            }
        });

        //提货券
        bindingView.tbIntegral.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Each toggle only records its flag and refetches, so the server recomputes
                // prices; the flag is then sent as "1" when on and as an empty string when off.
                isPickingTicket = on;
                getCartPayData();
            }
        });

        //线下支付
        bindingView.tbUserCoupon.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isOffline = on;
                getCartPayData();
            }
        });

        //普惠券
        bindingView.tbCommonCoupon.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isVipTicket = on;
                getCartPayData();
            }
        });

        //签到券
        bindingView.tbAttendanceCoupon.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isSignTicket = on;
                getCartPayData();
            }
        });

        bindingView.btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first cart reply arrives there is nothing to submit, and the payment
                // branch of createOrder reads cartPayBean.
                if (cartPayBean == null) {
                    return;
                }
                if (StringUtils.isEmpty(memberAddressId)) {
                    showShortToast("请选择收货地址");
                    return;
                }
                // The picking ticket flag is passed as an argument, while createOrder reads the
                // other three flags from the fields; all four use the same "1" or empty string
                // encoding.
                createOrder(memberAddressId, isPickingTicket ? "1" : "");
            }
        });
    }

    /**
     * 请求网络以后，设置到控件上面
     */
    @Override
    public void initData() {
        // Both the address object and its id must be non-null to show an address; otherwise the
        // empty hint shows and the detail views are hidden.
        if (cartPayBean.getDefault_address() != null && cartPayBean.getDefault_address().getId() != null) {
            bindingView.includeAddress.tvEmptyInfo.setVisibility(View.GONE);

            bindingView.includeAddress.tvReceiverName.setVisibility(View.VISIBLE);
            bindingView.includeAddress.tvReceiverMobile.setVisibility(View.VISIBLE);
            bindingView.includeAddress.tvOrderAddress.setVisibility(View.VISIBLE);
            bindingView.includeAddress.ivAddress.setVisibility(View.VISIBLE);

            // Each refresh that returns a default address overwrites memberAddressId with its id,
            // replacing any id chosen earlier through the address event.
            memberAddressId = cartPayBean.getDefault_address().getId();
            bindingView.includeAddress.tvReceiverName.setText(cartPayBean.getDefault_address().getConsignee_name());
            bindingView.includeAddress.tvReceiverMobile.setText(cartPayBean.getDefault_address().getMobile());
            // The parts are joined with no separator, so province "A", city "B", county "C" and
            // address "D" render as "ABCD".
            bindingView.includeAddress.tvOrderAddress.setText(cartPayBean.getDefault_address().getProvince_text()
                    + cartPayBean.getDefault_address().getCity_text() + cartPayBean.getDefault_address().getCounty_text()
                    + cartPayBean.getDefault_address().getAddress());
        }else {
            bindingView.includeAddress.tvEmptyInfo.setVisibility(View.VISIBLE);
            bindingView.includeAddress.ivAddress.setVisibility(View.GONE);

            bindingView.includeAddress.tvReceiverName.setVisibility(View.GONE);
            bindingView.includeAddress.tvReceiverMobile.setVisibility(View.GONE);
            bindingView.includeAddress.tvOrderAddress.setVisibility(View.GONE);
        }
        bindingView.tvFreight.setText(cartPayBean.getShipping_fee_exp());
        bindingView.tvTotalProductPrice.setText(cartPayBean.getGoods_amount_exp());
        bindingView.tvUserPoints.setText(cartPayBean.getUser_picking_ticket_exp());
        bindingView.tvPayPrice.setText(cartPayBean.getOrder_amount_exp());
        // Server availability flags use 1 for usable; any other value, including 0, hides the
        // control. The same rule drives the coupon rows below.
        bindingView.tbIntegral.setVisibility(cartPayBean.getCan_use_picking_ticket() == 1 ? View.VISIBLE : View.GONE);
        if (cartPayBean.getList() != null && !cartPayBean.getList().isEmpty()) {
            // The count and the list come only from the first group in the reply: with groups of 3
            // and 2 goods, the label says 3 and the adapter shows those 3 items.
            bindingView.tvProductSum.setText("共" + cartPayBean.getList().get(0).getGoods_list().size() + "件商品 实付款：");
            // Clearing before addAll makes each refresh replace the goods instead of appending a
            // second copy.
            adapter.clear();
            adapter.addAll(cartPayBean.getList().get(0).getGoods_list());
            adapter.notifyDataSetChanged();
        }

        bindingView.tvTotalPrice.setText(cartPayBean.getOrder_amount_exp());

        bindingView.llCommonCouponLayout.setVisibility(cartPayBean.getCan_use_vip_ticket() == 1 ? View.VISIBLE : View.GONE);
        bindingView.llAttendanceCouponLayout.setVisibility(cartPayBean.getCan_use_sign_ticket() == 1 ? View.VISIBLE : View.GONE);
        bindingView.lineCommonCoupon.setVisibility(cartPayBean.getCan_use_vip_ticket() == 1 ? View.VISIBLE : View.GONE);
        bindingView.lineAttendanceCoupon.setVisibility(cartPayBean.getCan_use_sign_ticket() == 1 ? View.VISIBLE : View.GONE);
        bindingView.tvAttendanceCoupon.setText(cartPayBean.getUser_sign_ticket_exp());
        bindingView.tvCommonCoupon.setText(cartPayBean.getUser_vip_ticket_exp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEventPostThread(SelectAddressEvent eventAddress) {
        // The instanceof check also rejects a null payload, so events carrying any other object
        // leave the screen unchanged.
        if (eventAddress != null && eventAddress.getObject() instanceof AddressBean) {
            AddressBean bean = (AddressBean) eventAddress.getObject();
            // Only the id and labels change here and no price request is sent; the next
            // getCartPayData call sends this id as address_id.
            memberAddressId = bean.getId();
            bindingView.includeAddress.tvReceiverName.setText(bean.getConsignee_name());
            bindingView.includeAddress.tvReceiverMobile.setText(bean.getMobile());
            bindingView.includeAddress.tvOrderAddress.setText(bean.getProvince_text()
                    + bean.getCity_text() + bean.getCounty_text() + bean.getAddress());

            bindingView.includeAddress.tvEmptyInfo.setVisibility(View.GONE);
            bindingView.includeAddress.tvReceiverName.setVisibility(View.VISIBLE);
            bindingView.includeAddress.tvReceiverMobile.setVisibility(View.VISIBLE);
            bindingView.includeAddress.tvOrderAddress.setVisibility(View.VISIBLE);
            bindingView.includeAddress.ivAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络请求：获取购物车中确认订单的页面信息，需要的数据
     */
    protected void getCartPayData() {
        // Parameters are read from the fields when the call is made, so a toggle's new flag is
        // already set when this request is built.
        OkGo.post("https://shop.example/apis//ShoppingCart/getCartPayList")
                .params("address_id", memberAddressId == null ? "" : memberAddressId)
                .params("is_picking_ticket", isPickingTicket ? "1" : "")
                .params("is_offline", isOffline ? "1" : "")
                .params("is_vip_ticket", isVipTicket ? "1" : "")
                .params("is_sign_ticket", isSignTicket ? "1" : "")
                .execute(new DialogCallback<BaseBean<CartPayBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<CartPayBean> baseBean, Call call, Response response) {
                        // On an unsuccessful result cartPayBean keeps its previous value and the
                        // screen is not redrawn; only the server's error message is shown.
                        if (baseBean.isSuccess()) {
                            cartPayBean = baseBean.getResults();
                            initData();
                        } else
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs before the toast, so the DialogCallback base handling
                        // still takes place on failure.
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    /**
     * 网络请求：提交订单
     */
    private void createOrder(String addressId, String is_picking_ticket) {
        // tag(this) files the request under this activity so OkGo can cancel it by tag. The pay
        // note is read from the input field at the moment of submitting.
        OkGo.post("https://shop.example/apis//Order/createOrder")
                .tag(this)
                .params("address_id", addressId)
                .params("is_picking_ticket", is_picking_ticket)
                .params("is_offline", isOffline ? "1" : "")
                .params("pay_note", bindingView.edtPayNote.getText().toString())
                .params("is_vip_ticket", isVipTicket ? "1" : "")
                .params("is_sign_ticket", isSignTicket ? "1" : "")
                .execute(new DialogCallback<BaseBean<CreateOrderBean>>(this, "正在生成订单...") {
                    @Override
                    public void onSuccess(BaseBean<CreateOrderBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            CreateOrderBean bean = baseBean.getResults();
                            // Any is_pay value other than 1 takes the payment branch.
                            if (bean.getIs_pay() == 1) {
                                //已支付完成，跳转订单列表界面
                                GotoActivity.gotoActiviy(SubmitOrderActivity.this, ShopOrderActivity.class, true);
                            } else {
                                //跳转去支付
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", bean.getId());
                                // The amounts handed to the payment screen come from the last cart
                                // reply held in cartPayBean; only the order id comes from the
                                // create response.
                                bundle.putString("total_money_exp", cartPayBean.getOrder_amount_exp());
                                bundle.putString("total_money", cartPayBean.getOrder_amount());
                                GotoActivity.gotoActiviy(SubmitOrderActivity.this, OrderPayActivity.class, bundle, true);
                            }
                        } else
                            showShortToast(baseBean.getErrmsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request leaves the user on this screen with the same
                        // selections, so pressing settle again resends the same parameters.
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }
}
