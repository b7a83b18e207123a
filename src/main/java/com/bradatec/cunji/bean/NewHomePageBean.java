/*
 * Newer home page answer: carousel slides, center blocks (image URL, block_type text, name) and
 * bottom_block_list as GoodsDetailBean items.
 */
package com.bradatec.cunji.bean;

import java.util.List;

public class NewHomePageBean {
    private List<TopSlideListBean> top_slide_list;
    private List<CenterBlockListBean> center_block_list;
    /**
     * Reuses GoodsDetailBean, the same item type as RecommandGoodsBean's goods_list.
     */
    private List<GoodsDetailBean> bottom_block_list;

    public List<TopSlideListBean> getTop_slide_list() {
        return top_slide_list;
    }

    public List<CenterBlockListBean> getCenter_block_list() {
        return center_block_list;
    }

    public List<GoodsDetailBean> getBottom_block_list() {
        return bottom_block_list;
    }

    /**
     * 轮播图，与旧版首页的相同
     */
    public static class TopSlideListBean extends HomePageBean.TopSlideListBean {
    }

    public static class CenterBlockListBean {
        private String pic_m_url;
        /**
         * block_type is a string here, unlike the int aim_type of the slides.
         */
        private String block_type;
        private String name;

        public String getPic_m_url() {
            return pic_m_url;
        }

        public String getBlock_type() {
            return block_type;
        }

        public String getName() {
            return name;
        }
    }
}
