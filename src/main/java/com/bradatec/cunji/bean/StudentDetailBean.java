/*
 * Holds one student's detail page: a profile block, the total earned money as text, and a list of
 * money change records. Each record has a description, an amount text and a time text. All values
 * are read-only Strings filled from JSON by field name, so an absent key reads as null.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class StudentDetailBean {
    /**
     * Null when the response lacks student_info, so reading any profile field needs a null check
     * first.
     */
    private StudentInfoBean student_info;
    private String earn_money_total;
    private List<DatasetBean> dataset;

    public StudentInfoBean getStudent_info() {
        return student_info;
    }

    public String getEarn_money_total() {
        return earn_money_total;
    }

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public static class StudentInfoBean {
        private String head_portrait_url;
        private String nickname;
        private String mobile;
        private String shop_no;
        private String user_level_exp;
        private String address_he_exp;

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShop_no() {
            return shop_no;
        }

        public String getUser_level_exp() {
            return user_level_exp;
        }

        public String getAddress_he_exp() {
            return address_he_exp;
        }
    }

    /**
     * One money change record; its amount and time are kept as Strings, not as numbers or dates.
     */
    public static class DatasetBean {
        private String change_desc;
        private String user_money_exp;
        private String change_time_exp;

        public String getChange_desc() {
            return change_desc;
        }

        public String getUser_money_exp() {
            return user_money_exp;
        }

        public String getChange_time_exp() {
            return change_time_exp;
        }
    }
}
