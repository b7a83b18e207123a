/*
 * Shipping address record. It is Serializable, so it can be put into a Bundle, and holds region
 * codes beside their display texts, plus the recipient name, mobile, street address and an int
 * default flag.
 */
package com.bradatec.cunji.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String id;
    private String province;
    private String city;
    private String county;
    private String province_text;
    private String city_text;
    private String county_text;
    private String consignee_name;
    private String mobile;
    private String address;
    /**
     * is_default is the only field with a setter, so the default flag can be changed locally while
     * every other value stays as it was filled in.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getProvince_text() {
        return province_text;
    }

    public String getCity_text() {
        return city_text;
    }

    public String getCounty_text() {
        return county_text;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
