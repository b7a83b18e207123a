/*
 * Earnings record page: dataset entries with a change amount text, a description and a balance
 * text, plus pageInfo for paging.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class EarnLiseBean {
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
        private String change_desc;
        private String user_money_exp;

        public String getChange_exp() {
            return change_exp;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public String getUser_money_exp() {
            return user_money_exp;
        }
    }
}
