/*
 * Holds one goods record as mutable properties, plus two levels of nested attribute data. The
 * outer object keeps a list of AttrListBean entries, and each of those keeps an ArrayList of
 * ValueListBean entries. Every member is a private field reached through a plain getter and setter
 * with no checks, conversion or copying, so a field's value is whatever the last setter call
 * stored. Prices, flags, counts and times are mostly Strings, while number, min_number,
 * vip_goods_id and aim_type are int and isSelect is boolean, so an unset field reads as null, 0 or
 * false depending on its type.
 */
package com.bradatec.cunji.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean declares is inherited alongside the fields listed here.
 */
public class GoodsDetailBean extends BaseBean {

    /**
     * Identifier kept as text; no format or range is enforced, and it stays null until setId is
     * called.
     */
    private String id;
    private String shop_id;
    private String category_id;
    private String spu_sn;
    private String goods_sn;
    private String type_id;
    private String brand_id;
    private String goods_type;
    private String supplier;
    /**
     * Supply price and the other money fields below are Strings, so any arithmetic needs the
     * caller to parse them and to handle null or non-numeric text first.
     */
    private String supply_price;
    private String service_charge_percent;
    private String cover_id;
    private String cover_path;
    private String intro;
    private String details;
    private String price;
    private String market_price;
    private String title;
    private String name;
    /**
     * ori_number is text while number below is an int, so the two can disagree and nothing in this
     * class keeps them in step.
     */
    private String ori_number;
    /**
     * An int, so it reads 0 both when set to zero and when never set, and callers cannot tell
     * those cases apart from the bean alone.
     */
    private int number;
    private String sales_volume;
    private String units;
    private String goods_standard;
    /**
     * Also an int with default 0; nothing here checks it against number or rejects negative
     * values.
     */
    private int min_number;
    /**
     * This flag and the other is_ fields and can_use_coupon are Strings rather than booleans, so a
     * test must compare text and treat null as its own case.
     */
    private String is_putaway;
    private String is_attribute;
    private String is_parameter;
    private String is_postage;
    private String is_recommend;
    private String can_use_coupon;
    private String is_hot;
    private String parameter_info;
    /**
     * A ratio stored as text; no range is checked, so any string, including an empty one, is
     * accepted.
     */
    private String down_pay_ratio;
    private String down_pay_ratio_reason;
    private String barcode;
    private String sort;
    private String status;
    /**
     * Times are plain Strings with no parsing, so their format is whatever was stored.
     */
    private String create_time;
    private String is_virtual;
    private String supplier_charges;
    private String partner_charges;
    private String goods_source;
    /**
     * Suggested and wholesale prices are held independently of price and market_price; no setter
     * derives or limits one from another.
     */
    private String suggest_price;
    private String wholesale_price;
    private String presented_beans;
    private String share_profit;
    /**
     * Another money value as text, subject to the same parsing and null handling as the other
     * price fields.
     */
    private String shipping_fee;
    /**
     * Kept beside price as a separate String; nothing here derives one from the other, so they can
     * differ.
     */
    private String price_exp;
    private String earn_price_exp;
    /**
     * A count held as a String apart from attr_list, so it is not updated when the list changes
     * and may not match attr_list.size().
     */
    private String attr_num;
    /**
     * Declared as List, so any List implementation can be set here, whereas
     * AttrListBean.value_list below only accepts an ArrayList.
     */
    private List<AttrListBean> attr_list;
    /**
     * An int, so an unset value reads 0 rather than null.
     */
    private int vip_goods_id;
    /**
     * The share_ fields are independent Strings; setting one fills in none of the others.
     */
    private String  share_url;
    private String  share_title;
    private String  share_content;
    private String  share_image_url;
    private String  share_exp;
    private String h5;// H5视图地址
    /**
     * Picture paths in list order; the getter hands back this same list object, so changes made
     * through it show up in the bean.
     */
    private List<String> goods_pictures_path   ;

    /**
     * Defaults to false; since the field name starts with is, its accessors are isSelect() and
     * setSelect(), which give a JavaBeans property named select rather than isSelect.
     */
    private boolean isSelect;
    private String alt;
    private String picture_p_id;
    private String picture_m_id;
    private String p_url;
    private String m_url;
    private String pic_m_url;
    private String click_number;
    private String action_url;
    /**
     * aim_type is an int while aim_id beside it is a String; no pairing or valid combination of
     * the two is enforced here.
     */
    private int aim_type;
    private String aim_id;
    private String position;
    private String describe;

    /**
     * 二维码图片地址
     */
    private String qrcode_img_url;
    /**
     * 长图地址
     */
    private String cover_long_path;

    public String getQrcode_img_url() {
        return qrcode_img_url;
    }

    public void setQrcode_img_url(String qrcode_img_url) {
        this.qrcode_img_url = qrcode_img_url;
    }

    public String getCover_long_path() {
        return cover_long_path;
    }

    public void setCover_long_path(String cover_long_path) {
        this.cover_long_path = cover_long_path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSpu_sn() {
        return spu_sn;
    }

    public void setSpu_sn(String spu_sn) {
        this.spu_sn = spu_sn;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getService_charge_percent() {
        return service_charge_percent;
    }

    public void setService_charge_percent(String service_charge_percent) {
        this.service_charge_percent = service_charge_percent;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * Stores any int unchanged, negatives included; min_number is not consulted.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getGoods_standard() {
        return goods_standard;
    }

    public void setGoods_standard(String goods_standard) {
        this.goods_standard = goods_standard;
    }

    public int getMin_number() {
        return min_number;
    }

    public void setMin_number(int min_number) {
        this.min_number = min_number;
    }

    public String getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(String is_putaway) {
        this.is_putaway = is_putaway;
    }

    public String getIs_attribute() {
        return is_attribute;
    }

    public void setIs_attribute(String is_attribute) {
        this.is_attribute = is_attribute;
    }

    public String getIs_parameter() {
        return is_parameter;
    }

    public void setIs_parameter(String is_parameter) {
        this.is_parameter = is_parameter;
    }

    public String getIs_postage() {
        return is_postage;
    }

    public void setIs_postage(String is_postage) {
        this.is_postage = is_postage;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getCan_use_coupon() {
        return can_use_coupon;
    }

    public void setCan_use_coupon(String can_use_coupon) {
        this.can_use_coupon = can_use_coupon;
    }

    public String getParameter_info() {
        return parameter_info;
    }

    public void setParameter_info(String parameter_info) {
        this.parameter_info = parameter_info;
    }

    public String getDown_pay_ratio() {
        return down_pay_ratio;
    }

    public void setDown_pay_ratio(String down_pay_ratio) {
        this.down_pay_ratio = down_pay_ratio;
    }

    public String getDown_pay_ratio_reason() {
        return down_pay_ratio_reason;
    }

    public void setDown_pay_ratio_reason(String down_pay_ratio_reason) {
        this.down_pay_ratio_reason = down_pay_ratio_reason;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public String getSupplier_charges() {
        return supplier_charges;
    }

    public void setSupplier_charges(String supplier_charges) {
        this.supplier_charges = supplier_charges;
    }

    public String getPartner_charges() {
        return partner_charges;
    }

    public void setPartner_charges(String partner_charges) {
        this.partner_charges = partner_charges;
    }

    public String getGoods_source() {
        return goods_source;
    }

    public void setGoods_source(String goods_source) {
        this.goods_source = goods_source;
    }

    public String getSuggest_price() {
        return suggest_price;
    }

    public void setSuggest_price(String suggest_price) {
        this.suggest_price = suggest_price;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getPresented_beans() {
        return presented_beans;
    }

    public void setPresented_beans(String presented_beans) {
        this.presented_beans = presented_beans;
    }

    public String getShare_profit() {
        return share_profit;
    }

    public void setShare_profit(String share_profit) {
        this.share_profit = share_profit;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getPrice_exp() {
        return price_exp;
    }

    public void setPrice_exp(String price_exp) {
        this.price_exp = price_exp;
    }

    public String getEarn_price_exp() {
        return earn_price_exp;
    }

    public void setEarn_price_exp(String earn_price_exp) {
        this.earn_price_exp = earn_price_exp;
    }

    public String getAttr_num() {
        return attr_num;
    }

    public void setAttr_num(String attr_num) {
        this.attr_num = attr_num;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public int getVip_goods_id() {
        return vip_goods_id;
    }

    public void setVip_goods_id(int vip_goods_id) {
        this.vip_goods_id = vip_goods_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public String getShare_exp() {
        return share_exp;
    }

    public void setShare_exp(String share_exp) {
        this.share_exp = share_exp;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setAttr_list has been called.
     */
    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this bean.
     */
    public void setAttr_list(List<AttrListBean> attr_list) {
        this.attr_list = attr_list;
    }

    public List<String> getGoods_pictures_path() {
        return goods_pictures_path;
    }

    public void setGoods_pictures_path(List<String> goods_pictures_path) {
        this.goods_pictures_path = goods_pictures_path;
    }

    /**
     * Follows the boolean getter form, so it is named isSelect() rather than getIsSelect().
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the plain assignment targets the field isSelect without
     * needing this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getPicture_p_id() {
        return picture_p_id;
    }

    public void setPicture_p_id(String picture_p_id) {
        this.picture_p_id = picture_p_id;
    }

    public String getPicture_m_id() {
        return picture_m_id;
    }

    public void setPicture_m_id(String picture_m_id) {
        this.picture_m_id = picture_m_id;
    }

    public String getP_url() {
        return p_url;
    }

    public void setP_url(String p_url) {
        this.p_url = p_url;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }

    public String getClick_number() {
        return click_number;
    }

    public void setClick_number(String click_number) {
        this.click_number = click_number;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public int getAim_type() {
        return aim_type;
    }

    public void setAim_type(int aim_type) {
        this.aim_type = aim_type;
    }

    public String getAim_id() {
        return aim_id;
    }

    public void setAim_id(String aim_id) {
        this.aim_id = aim_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPic_m_url() {
        return pic_m_url;
    }

    public void setPic_m_url(String pic_m_url) {
        this.pic_m_url = pic_m_url;
    }

    /**
     * Static nested class, so instances are created without an enclosing GoodsDetailBean; each
     * groups one attr_name with its list of value entries.
     */
    public static class AttrListBean {

        private String id;
        /**
         * A separate String; nothing here ties it to the id of the GoodsDetailBean whose attr_list
         * holds this entry.
         */
        private String goods_id;
        private String attr_name;
        private String status;
        private String create_time;
        private String update_time;
        /**
         * Typed as ArrayList, so its getter returns and its setter accepts only an ArrayList, not
         * other List types.
         */
        private ArrayList<ValueListBean> value_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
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

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the stored ArrayList itself, so adding or removing values through it changes
         * this entry; null until set.
         */
        public ArrayList<ValueListBean> getValue_list() {
            return value_list;
        }

        public void setValue_list(ArrayList<ValueListBean> value_list) {
            this.value_list = value_list;
        }

        /**
         * Static nested inside AttrListBean, holding one value entry; its attr_id is plain text,
         * and no link to the owning AttrListBean is checked here.
         */
        public static class ValueListBean {

            private String id;
            private String attr_id;
            private String value_name;
            private String status;
            /**
             * Create and update times are unparsed Strings; nothing orders them or requires
             * update_time to follow create_time.
             */
            private String create_time;
            private String update_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public String getValue_name() {
                return value_name;
            }

            public void setValue_name(String value_name) {
                this.value_name = value_name;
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

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
