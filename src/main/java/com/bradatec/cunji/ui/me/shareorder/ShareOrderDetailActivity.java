/*
 * Shows the details of one order, fetched by the id passed in the "orderId" intent extra. onCreate
 * wires the back button and posts the request right away, and the views stay unfilled until the
 * reply arrives. On success the reply is stored in orderDetailBean, and initData copies it into
 * the views: address, goods list, amounts, order number and times, payment details and status.
 * Optional rows, such as pay time, shipping time, coupon, points and the buyer's note, are hidden
 * when their text is empty.
 */
package com.bradatec.cunji.ui.me.shareorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.OrderGoodsItemAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.OrderDetailBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityShareOrderDetailBinding;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class ShareOrderDetailActivity extends BaseActivity<ActivityShareOrderDetailBinding> {

    private String orderId;
    private OrderDetailBean orderDetailBean;
    private OrderGoodsItemAdapter orderGoodsItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_order_detail);
        // Sent unchanged as order_id; it is null if the extra was not supplied.
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initEvent();

        getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    /**
     * Called only from the success callback, not from onCreate; the null check makes it do nothing
     * until a detail has been stored.
     */
    @Override
    public void initData() {

        if (orderDetailBean != null) {
            //收货人地址
            bindingView.orderAddress.tvReceiverName.setText(orderDetailBean.getConsignee());
            bindingView.orderAddress.tvReceiverMobile.setText(orderDetailBean.getMobile());
            // The full address is a plain concatenation of province, city, area and street, with
            // no separators.
            bindingView.orderAddress.tvOrderAddress.setText(orderDetailBean.getProvince() + orderDetailBean.getCity() + orderDetailBean.getArea() + orderDetailBean.getAddress());

            // A new adapter is created and attached on each call, so calling this again replaces
            // the goods list instead of appending to it.
            orderGoodsItemAdapter = new OrderGoodsItemAdapter();
            orderGoodsItemAdapter.addAll(orderDetailBean.getGoods_list());
            orderGoodsItemAdapter.setFromUserCenter(true);
            bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            bindingView.recyclerview.setAdapter(orderGoodsItemAdapter);
            orderGoodsItemAdapter.notifyDataSetChanged();

            bindingView.tvGoodsAmount.setText(orderDetailBean.getGoods_amount_exp());
            bindingView.tvFreight.setText(orderDetailBean.getShipping_fee_exp());
            bindingView.tvOrderAmount.setText(orderDetailBean.getOrder_group_money_exp());

            bindingView.tvOrderSnExp.setText(orderDetailBean.getOrder_sn_exp());
            bindingView.tvAddTime.setText(orderDetailBean.getAdd_time_exp());

            // Pay time and shipping time hide only their text view when empty, while coupon and
            // points below hide their whole row layout.
            if (!StringUtils.isEmpty(orderDetailBean.getPay_time_exp())) {
                bindingView.tvPayTime.setText(orderDetailBean.getPay_time_exp());
            } else {
                bindingView.tvPayTime.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderDetailBean.getShipping_time_exp())) {
                bindingView.tvShippingTime.setText(orderDetailBean.getShipping_time_exp());
            } else {
                bindingView.tvShippingTime.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderDetailBean.getCoupon_price_exp())) {
                bindingView.tvCoupon.setText(orderDetailBean.getCoupon_price_exp());
            } else {
                bindingView.llCoupon.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderDetailBean.getUse_points_price_exp())) {
                bindingView.tvUsePointsExp.setText(orderDetailBean.getUse_points_price_exp());
            } else {
                bindingView.llUsePoints.setVisibility(View.GONE);
            }

            bindingView.tvPayType.setText(orderDetailBean.getPay_code_exp());
            bindingView.tvPayDevice.setText(orderDetailBean.getPay_device_exp());
            bindingView.tvOrderGroupStatus.setText(orderDetailBean.getOrder_group_status_exp());
            // The note row is set visible or gone explicitly, unlike the rows above, which are
            // only ever hidden.
            if (!StringUtils.isEmpty(orderDetailBean.getPay_note())) {
                bindingView.llPayNote.setVisibility(View.VISIBLE);
                bindingView.tvPayNote.setText("留言：" + orderDetailBean.getPay_note());
            } else {
                bindingView.llPayNote.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    protected void getOrderDetail() {

        PostRequest request = OkGo.<BaseBean<OrderDetailBean>>post("https://www.mall.example/apis//Order/getOrderDetail")
                .params("order_id", orderId);

        request.execute(new DialogCallback<BaseBean<OrderDetailBean>>(this, "正在获取...") {
            @Override
            public void onSuccess(BaseBean<OrderDetailBean> orderDetailBeanBaseBean, Call call, Response response) {
                if (orderDetailBeanBaseBean.isSuccess()) {
                    // Stored before initData runs, because initData reads this field rather than
                    // taking a parameter.
                    orderDetailBean = orderDetailBeanBaseBean.getResults();
                    initData();
                } else {
                    // Shows the server's message and leaves the views unfilled.
                    ToastUtils.showShortToast(orderDetailBeanBaseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a generic failure message is shown; no retry is started.
                showShortToast("获取数据失败");
            }
        });
    }


}
