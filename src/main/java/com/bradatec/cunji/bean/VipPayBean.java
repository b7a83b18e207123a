/*
 * Holds the payment data returned for a VIP purchase: the alipay_sign_info string and the
 * wx_pay_info set of parameters. Nothing here signs or checks them; they are read as given.
 */
package com.bradatec.cunji.bean;

import com.google.gson.annotations.SerializedName;

public class VipPayBean {
    private String alipay_sign_info;
    private WxPayInfoBean wx_pay_info;

    public String getAlipay_sign_info() {
        return alipay_sign_info;
    }

    public WxPayInfoBean getWx_pay_info() {
        return wx_pay_info;
    }

    public static class WxPayInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so the JSON key package is mapped
         * onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
