/*
 * Checkout summary for paying a cart. It holds the default address, display texts for shipping,
 * goods, order total and three ticket kinds, the plain order_amount string, and three int can_use
 * flags. The goods are grouped into list entries, each wrapping a goods_list whose items give
 * name, price text, chosen attribute text, pick-up area text, cover URL and count.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class CartPayBean {
    private AddressBean default_address;
    private String shipping_fee_exp;
    private String goods_amount_exp;
    private String user_picking_ticket_exp;
    private String order_amount_exp;
    private String order_amount;
    private String user_sign_ticket_exp;
    private String user_vip_ticket_exp;
    /**
     * The can_use flags are plain ints, so an unfilled flag reads 0.
     */
    private int can_use_picking_ticket;
    private int can_use_vip_ticket;
    private int can_use_sign_ticket;
    private List<ListBean> list;

    public AddressBean getDefault_address() {
        return default_address;
    }

    public String getShipping_fee_exp() {
        return shipping_fee_exp;
    }

    public String getGoods_amount_exp() {
        return goods_amount_exp;
    }

    public String getUser_picking_ticket_exp() {
        return user_picking_ticket_exp;
    }

    public String getOrder_amount_exp() {
        return order_amount_exp;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getUser_sign_ticket_exp() {
        return user_sign_ticket_exp;
    }

    public String getUser_vip_ticket_exp() {
        return user_vip_ticket_exp;
    }

    public int getCan_use_picking_ticket() {
        return can_use_picking_ticket;
    }

    public int getCan_use_vip_ticket() {
        return can_use_vip_ticket;
    }

    public int getCan_use_sign_ticket() {
        return can_use_sign_ticket;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Adds one level of nesting: each entry wraps its own goods_list, so walking every cart item
     * means looping over list and then over goods_list.
     */
    public static class ListBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String name;
            private String price_exp;
            private String attr_value_show_string;
            private String pick_up_area_exp;
            private String cover_url;
            /**
             * number is the int count of a goods item; like every field here it has only a getter.
             */
            private int number;

            public String getName() {
                return name;
            }

            public String getPrice_exp() {
                return price_exp;
            }

            public String getAttr_value_show_string() {
                return attr_value_show_string;
            }

            public String getPick_up_area_exp() {
                return pick_up_area_exp;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
