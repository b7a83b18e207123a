/*
 * Customer list answer: a customer_number text, one page of dataset entries (avatar URL, nickname,
 * registration time text) and the pageInfo paging state.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class CustomBean {
    private String customer_number;
    private List<DatasetBean> dataset;
    /**
     * Uses the same PageInfoBean as the other paged answers.
     */
    private PageInfoBean pageInfo;

    public String getCustomer_number() {
        return customer_number;
    }

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String head_portrait_url;
        private String nickname;
        private String reg_time_exp;

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReg_time_exp() {
            return reg_time_exp;
        }
    }
}
