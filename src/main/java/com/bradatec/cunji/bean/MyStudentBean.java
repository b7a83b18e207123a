/*
 * Paged list of students. Each entry carries uid, avatar URL, real name, address text, mobile and
 * shop_no, all as strings, plus pageInfo for the page position.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class MyStudentBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        /**
         * All six entry fields are strings, including uid and shop_no.
         */
        private String uid;
        private String head_portrait_url;
        private String realname;
        private String address_he_exp;
        private String mobile;
        private String shop_no;

        public String getUid() {
            return uid;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public String getRealname() {
            return realname;
        }

        public String getAddress_he_exp() {
            return address_he_exp;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShop_no() {
            return shop_no;
        }
    }
}
