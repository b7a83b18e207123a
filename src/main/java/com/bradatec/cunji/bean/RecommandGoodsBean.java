/*
 * Recommended goods page: GoodsDetailBean items plus pageInfo for loading further pages.
 */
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
}
