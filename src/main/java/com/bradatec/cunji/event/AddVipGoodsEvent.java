/*
 * Carries one goods id string, fixed at construction.
 */
package com.bradatec.cunji.event;

public class AddVipGoodsEvent {
    private String goodId;

    public AddVipGoodsEvent(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodId() {
        return goodId;
    }
}
