/*
 * Holds one SKU record as mutable properties, with plain getters and setters that store and return
 * values unchanged. Apart from number, an int that reads 0 when unset, every field is a String, so
 * prices, counts, flags and times need parsing by the caller and read null when unset.
 */
package com.bradatec.cunji.bean;

public class GoodsSkuInfoBean extends BaseBean{
    private String id;
    private String sku_sn;
    private String inventory_sn;
    private String goods_id;
    /**
     * attr_value_ids, attr_value_search and attr_value are three separate Strings; no setter keeps
     * them consistent with one another.
     */
    private String  attr_value_ids;
    private String  attr_value_search;
    private String attr_value;
    private String cover_id;
    /**
     * ori_number is text while number below is an int, so the two can disagree and nothing here
     * syncs them.
     */
    private String ori_number;
    private int number;
    /**
     * Price as text; callers must parse it and handle null or malformed values before any
     * arithmetic.
     */
    private String price;
    private String attribute_info;
    /**
     * A flag kept as a String, so checks must compare text and handle null separately.
     */
    private String is_ladder;
    private String type;
    private String  status;
    private String create_time;
    /**
     * 规格 价格
     */
    private String price_exp;
    /**
     * 规格封面图
     */
    private String cover_path;

    /**
     * Another independent String with no link to price_exp or cover_path; each setter changes only
     * its own field.
     */
    private String sku_exp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public String getInventory_sn() {
        return inventory_sn;
    }

    public void setInventory_sn(String inventory_sn) {
        this.inventory_sn = inventory_sn;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getAttr_value_ids() {
        return attr_value_ids;
    }

    public void setAttr_value_ids(String attr_value_ids) {
        this.attr_value_ids = attr_value_ids;
    }

    public String getAttr_value_search() {
        return attr_value_search;
    }

    public void setAttr_value_search(String attr_value_search) {
        this.attr_value_search = attr_value_search;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }

    public String getOri_number() {
        return ori_number;
    }

    public void setOri_number(String ori_number) {
        this.ori_number = ori_number;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Stores any int, negatives included, without checks.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAttribute_info() {
        return attribute_info;
    }

    public void setAttribute_info(String attribute_info) {
        this.attribute_info = attribute_info;
    }

    public String getIs_ladder() {
        return is_ladder;
    }

    public void setIs_ladder(String is_ladder) {
        this.is_ladder = is_ladder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


    public String getPrice_exp() {
        return price_exp;
    }

    public void setPrice_exp(String price_exp) {
        this.price_exp = price_exp;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getSku_exp() {
        return sku_exp;
    }

    public void setSku_exp(String sku_exp) {
        this.sku_exp = sku_exp;
    }

}
