/*
 * Detail of one order group. It holds the id, an int order_status, the consignee and address
 * parts, the goods list, amount texts, the order number, time texts for adding, paying and
 * shipping, coupon and points deductions, and payment note, code and device texts, plus a status
 * text. Every field has only a getter.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class OrderDetailBean {
    private String order_group_id;
    /**
     * order_status is numeric and reads 0 when unfilled, while order_group_status_exp is text.
     */
    private int order_status;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    /**
     * The region parts here are province, city and area, not the county naming used by
     * AddressBean.
     */
    private String area;
    private String address;
    /**
     * Reuses ShopOrderBean's nested goods item type, so any change to that class also changes the
     * items in this list.
     */
    private List<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean> goods_list;
    private String goods_amount_exp;
    private String shipping_fee_exp;
    private String order_group_money_exp;
    private String order_amount;
    private String order_sn_exp;
    private String add_time_exp;
    private String pay_time_exp;
    private String shipping_time_exp;
    private String coupon_price_exp;
    private String use_points_price_exp;
    private String pay_note;
    private String pay_code_exp;
    private String pay_device_exp;
    private String order_group_status_exp;

    public String getOrder_group_id() {
        return order_group_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public List<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getGoods_amount_exp() {
        return goods_amount_exp;
    }

    public String getShipping_fee_exp() {
        return shipping_fee_exp;
    }

    public String getOrder_group_money_exp() {
        return order_group_money_exp;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_sn_exp() {
        return order_sn_exp;
    }

    public String getAdd_time_exp() {
        return add_time_exp;
    }

    public String getPay_time_exp() {
        return pay_time_exp;
    }

    public String getShipping_time_exp() {
        return shipping_time_exp;
    }

    public String getCoupon_price_exp() {
        return coupon_price_exp;
    }

    public String getUse_points_price_exp() {
        return use_points_price_exp;
    }

    public String getPay_note() {
        return pay_note;
    }

    public String getPay_code_exp() {
        return pay_code_exp;
    }

    public String getPay_device_exp() {
        return pay_device_exp;
    }

    public String getOrder_group_status_exp() {
        return order_group_status_exp;
    }
}
