/*
 * Holds one page of share orders as parsed from JSON: a list of order entries plus paging info.
 * Each entry's goods items reuse the goods type nested in ShopOrderBean, so both kinds of order
 * carry goods in the same shape.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class ShareOrderBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String order_id;
        private String order_sn;
        private String order_status_exp;
        /**
         * Same item type as ShopOrderBean's goods lines, so code that shows those goods works on
         * these too.
         */
        private List<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status_exp() {
            return order_status_exp;
        }

        public List<ShopOrderBean.DatasetBean.OrderListBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }
    }
}
