/*
 * Message list page: dataset entries with a creation time text and content, plus pageInfo.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class MessageBean {
    private List<DatasetBean> dataset;
    private PageInfoBean pageInfo;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class DatasetBean {
        private String create_time_text;
        private String content;

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getContent() {
            return content;
        }
    }
}
