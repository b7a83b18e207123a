/*
 * Picking ticket history page: dataset entries with a type text, a ticket amount text and a
 * creation time text, plus pageInfo.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class PickingTicketRecordBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * All entry fields are display strings; none of them is numeric.
     */
    public static class DatasetBean {
        private String type_exp;
        private String ticket_exp;
        private String create_time_exp;

        public String getType_exp() {
            return type_exp;
        }

        public String getTicket_exp() {
            return ticket_exp;
        }

        public String getCreate_time_exp() {
            return create_time_exp;
        }
    }
}
