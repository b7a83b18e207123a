/*
 * Holds a page of tasks together with the user's mission points. Each task carries its join and
 * task status codes, its texts, a field named h5 and a list of uploaded pictures. The fields are
 * read-only and filled from JSON by name.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class TaskBean {
    private String mission_points;
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public String getMission_points() {
        return mission_points;
    }

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String id;
        private String mission_join_id;
        /**
         * Status codes are ints, so a missing key reads as 0, just like a 0 that was sent.
         */
        private int user_join_status;
        private int mission_status;
        private String title;
        private String description;
        private String time_exp;
        private String get_points_exp;
        private String h5;
        /**
         * Gson matches this field only to a JSON key spelled exactly uploadPicBeanLis; without
         * that key it stays null.
         */
        private List<UploadPicBean> uploadPicBeanLis;

        public String getId() {
            return id;
        }

        public String getMission_join_id() {
            return mission_join_id;
        }

        public int getUser_join_status() {
            return user_join_status;
        }

        public int getMission_status() {
            return mission_status;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTime_exp() {
            return time_exp;
        }

        public String getGet_points_exp() {
            return get_points_exp;
        }

        public String getH5() {
            return h5;
        }

        public List<UploadPicBean> getUploadPicBeanLis() {
            return uploadPicBeanLis;
        }
    }
}
