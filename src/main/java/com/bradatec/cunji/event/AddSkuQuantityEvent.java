/*
 * Carries one cart goods entry and a quantity, both fixed at construction and exposed through
 * getters, with no check on either value.
 */
package com.bradatec.cunji.event;

import com.bradatec.cunji.bean.ShoppingCartBean;

public class AddSkuQuantityEvent {
    private ShoppingCartBean.ListBean.GoodsListBean goodsListBean;
    private int shoppingNum;

    public AddSkuQuantityEvent(ShoppingCartBean.ListBean.GoodsListBean goodsListBean, int shoppingNum) {
        this.goodsListBean = goodsListBean;
        this.shoppingNum = shoppingNum;
    }

    public ShoppingCartBean.ListBean.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public int getShoppingNum() {
        return shoppingNum;
    }
}
