/*
 * Home page answer with top_slide_list carousel items and cate_list categories. A slide holds an
 * image URL, an int aim_type, aim_id, name and m_url; a category holds id, name and a cover path.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class HomePageBean {
    private List<TopSlideListBean> top_slide_list;
    private List<CateListBean> cate_list;

    public List<TopSlideListBean> getTop_slide_list() {
        return top_slide_list;
    }

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public static class TopSlideListBean {
        private String pic_m_url;
        /**
         * aim_type is an int that reads 0 when unfilled. NewHomePageBean's slide type extends this
         * class, so field changes here reach both pages.
         */
        private int aim_type;
        private String aim_id;
        private String name;
        private String m_url;

        public String getPic_m_url() {
            return pic_m_url;
        }

        public int getAim_type() {
            return aim_type;
        }

        public String getAim_id() {
            return aim_id;
        }

        public String getName() {
            return name;
        }

        public String getM_url() {
            return m_url;
        }
    }

    public static class CateListBean {
        private String id;
        private String name;
        private String cateaory_cover_path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCateaory_cover_path() {
            return cateaory_cover_path;
        }
    }
}
