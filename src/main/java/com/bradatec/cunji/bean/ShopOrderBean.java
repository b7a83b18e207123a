/*
 * Models one page of shop orders in three nested levels. Each dataset entry is an order group with
 * its status, note and money text, and it holds order_list entries, each of which holds its goods
 * lines. The fields have no setters and are named like the JSON keys, so Gson-style reflection
 * fills them. A key missing from the JSON leaves a String or List null and an int 0.
 * ShareOrderBean reuses the innermost GoodsListBean.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class ShopOrderBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String order_sn;
        private String order_status_exp;
        private String pay_note;
        private String order_group_money_exp;
        /**
         * Numeric status kept beside the text in order_status_exp; it reads 0 when the key is
         * absent, which looks the same as a sent 0.
         */
        private int order_status;
        /**
         * Null rather than empty when the JSON lacks the key, so callers that loop over it must
         * check first.
         */
        private List<OrderListBean> order_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status_exp() {
            return order_status_exp;
        }

        public String getPay_note() {
            return pay_note;
        }

        public String getOrder_group_money_exp() {
            return order_group_money_exp;
        }

        public int getOrder_status() {
            return order_status;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {
            private String order_group_id;
            private String order_id;
            private List<GoodsListBean> goods_list;

            public String getOrder_group_id() {
                return order_group_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * One goods line of an order, shared with ShareOrderBean, so adding or renaming a
             * field here changes what both of them parse.
             */
            public static class GoodsListBean {
                private String id;
                private String order_id;
                private String goods_id;
                private String goods_name;
                /**
                 * Kept as a String although it is a count, so parse it before doing any
                 * arithmetic.
                 */
                private String goods_number;
                private String goods_price_exp;
                private String earn_price_exp;
                private String attr_value_show_string;
                private String cover_path;
                private int shipping_status;

                public String getId() {
                    return id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public String getGoods_price_exp() {
                    return goods_price_exp;
                }

                public String getEarn_price_exp() {
                    return earn_price_exp;
                }

                public String getAttr_value_show_string() {
                    return attr_value_show_string;
                }

                public String getCover_path() {
                    return cover_path;
                }

                public int getShipping_status() {
                    return shipping_status;
                }
            }
        }
    }
}
