/*
 * Holds one page of points change records plus paging info. Each record has a change text, a
 * points text and a time text, and every value is a read-only String filled from JSON by field
 * name.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class TaskScoreBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String change_exp;
        private String pay_points_exp;
        private String change_time_exp;

        public String getChange_exp() {
            return change_exp;
        }

        public String getPay_points_exp() {
            return pay_points_exp;
        }

        public String getChange_time_exp() {
            return change_time_exp;
        }
    }
}
