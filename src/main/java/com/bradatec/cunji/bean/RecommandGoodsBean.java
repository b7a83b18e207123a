package com.bradatec.cunji.bean;

import java.util.List;

public class RecommandGoodsBean {
    private List<GoodsDetailBean> goods_list;
    private PageInfoBean pageInfo;

    public List<GoodsDetailBean> getGoods_list() {
        return goods_list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private int page_now;
        private int page_count;

        public int getPage_now() {
            return page_now;
        }

        public int getPage_count() {
            return page_count;
        }
    }
}
