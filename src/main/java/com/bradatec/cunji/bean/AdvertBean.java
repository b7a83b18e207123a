/*
 * Advert answer: a use_advertisement value plus a list of items, each holding an image URL and an
 * aim_id. Only the items are Serializable.
 */
package com.bradatec.cunji.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertBean {
    private String use_advertisement;
    private List<ListBean> list;

    public String getUse_advertisement() {
        return use_advertisement;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String pic_m_url;
        private String aim_id;

        public String getPic_m_url() {
            return pic_m_url;
        }

        public String getAim_id() {
            return aim_id;
        }
    }
}
