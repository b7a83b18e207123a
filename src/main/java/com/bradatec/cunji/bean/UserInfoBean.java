/*
 * Holds a user's account data as parsed from JSON. It covers identity, shop number, several money
 * and ticket totals, a sign-in flag, share texts, real name, and an address with province, city
 * and area ids. Money values and ids are kept as Strings and flags as ints. Only the payment flag
 * has a setter.
 */
package com.bradatec.cunji.bean;

public class UserInfoBean {
    private String uid;
    private String mobile;
    /**
     * Int flag; an absent key leaves 0, the same as a sent 0, so callers cannot tell the two
     * apart.
     */
    private int need_buy_package;
    private String nickname;
    private String shop_no;
    /**
     * Money totals are Strings, so any sum or comparison must parse them first.
     */
    private String earn_money;
    private String today_earn_money;
    private String can_use_money;
    private String earn_soon_money;
    private String picking_ticket;
    private String sign_ticket;
    private String mission_points;
    private String head_portrait;
    private String head_portrait_url;
    /**
     * Int flag like need_buy_package, and it also defaults to 0 when the key is absent.
     */
    private int can_sign_in;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_image_url;
    private String realname;
    private String pca_exp;
    private String address;
    /**
     * Province, city and area ids are Strings, so compare them with equals, not ==.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private int is_set_payment;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNeed_buy_package() {
        return need_buy_package;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShop_no() {
        return shop_no;
    }

    public String getEarn_money() {
        return earn_money;
    }

    public String getSign_ticket() {
        return sign_ticket;
    }

    public String getToday_earn_money() {
        return today_earn_money;
    }

    public String getCan_use_money() {
        return can_use_money;
    }

    public String getEarn_soon_money() {
        return earn_soon_money;
    }

    public String getPicking_ticket() {
        return picking_ticket;
    }

    public String getMission_points() {
        return mission_points;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    public int getCan_sign_in() {
        return can_sign_in;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public String getRealname() {
        return realname;
    }

    public String getPca_exp() {
        return pca_exp;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public int getIs_set_payment() {
        return is_set_payment;
    }

    /**
     * The only setter, so the payment flag can be updated in memory without fetching the whole
     * user again.
     */
    public void setIs_set_payment(int is_set_payment) {
        this.is_set_payment = is_set_payment;
    }
}
