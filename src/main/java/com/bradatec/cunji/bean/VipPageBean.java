/*
 * Holds the VIP page content: top slide pictures, a field named h5, and the packages with their
 * id, spec, price and stock. All values are read-only Strings filled from JSON by field name.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class VipPageBean {
    private List<TopSlideListBean> top_slide_list;
    private String h5;
    private List<PackageListBean> package_list;

    public List<TopSlideListBean> getTop_slide_list() {
        return top_slide_list;
    }

    public String getH5() {
        return h5;
    }

    public List<PackageListBean> getPackage_list() {
        return package_list;
    }

    public static class TopSlideListBean {
        private String pic_m_url;

        public String getPic_m_url() {
            return pic_m_url;
        }
    }

    public static class PackageListBean {
        private String id;
        private String spec;
        private String price;
        /**
         * Stock arrives as a String, so parse it before comparing it with numbers.
         */
        private String stock;

        public String getId() {
            return id;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }
    }
}
