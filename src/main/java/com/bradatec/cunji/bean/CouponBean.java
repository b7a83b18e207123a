/*
 * Coupon list answer: dataset entries with an end time text, cut_price, title text and an int
 * use_status, all read-only.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class CouponBean {
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public static class DatasetBean {
        private String end_time_exp;
        private String cut_price;
        private String title_exp;
        /**
         * Reads 0 when it is not filled.
         */
        private int use_status;

        public String getEnd_time_exp() {
            return end_time_exp;
        }

        public String getCut_price() {
            return cut_price;
        }

        public String getTitle_exp() {
            return title_exp;
        }

        public int getUse_status() {
            return use_status;
        }
    }
}
