/*
 * Sales record page: a goods_amount text, dataset entries with time, goods name and amount texts,
 * and pageInfo.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class SalesBean {
    /**
     * goods_amount sits at page level, apart from each entry's goods_amount_exp.
     */
    private String goods_amount;
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public String getGoods_amount() {
        return goods_amount;
    }

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String create_time_exp;
        private String goods_name;
        private String goods_amount_exp;

        public String getCreate_time_exp() {
            return create_time_exp;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_amount_exp() {
            return goods_amount_exp;
        }
    }
}
