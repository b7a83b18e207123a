/*
 * Models one page of the shopping cart as groups of goods entries plus paging info, filled from
 * JSON by field name. Unlike the other parsed beans here, its goods entries have setters for
 * number and isSelect. The cart list can therefore change in memory after parsing without a new
 * request.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class ShoppingCartBean {
    private List<ListBean> list;
    private PageInfoBean pageInfo;

    public List<ListBean> getList() {
        return list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class ListBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String id;
            private String goods_id;
            private String goods_sku_id;
            private int vip_goods_id;
            private String name;
            /**
             * Price arrives as a String, and price_exp beside it is a separate text field; neither
             * one is converted here.
             */
            private String price;
            /**
             * The count is kept as an int; setNumber changes it locally, and nothing in this class
             * sends the change anywhere.
             */
            private int number;
            private String price_exp;
            private String earn_money_exp;
            private String attr_value_show_string;
            private String pick_up_area_exp;
            private String cover_url;
            /**
             * False after parsing unless the JSON carries a key spelled isSelect; setSelect then
             * changes it to hold local selection state.
             */
            private boolean isSelect;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_sku_id() {
                return goods_sku_id;
            }

            public int getVip_goods_id() {
                return vip_goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPrice_exp() {
                return price_exp;
            }

            public String getEarn_money_exp() {
                return earn_money_exp;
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

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
