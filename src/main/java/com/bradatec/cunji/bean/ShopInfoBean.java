/*
 * Read-only holder for a shop's profile and share data: nickname, shop number, head picture, share
 * link, title, text, image and a field named qr_code_h5. It has no setters, so its values come
 * only from reflection-based filling, such as Gson's, keyed by field name.
 */
package com.bradatec.cunji.bean;

public class ShopInfoBean {
    private String nickname;
    private String shop_no;
    private String head_shop_url;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_image_url;
    private String qr_code_h5;

    public String getNickname() {
        return nickname;
    }

    public String getShop_no() {
        return shop_no;
    }

    public String getHead_shop_url() {
        return head_shop_url;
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

    public String getQr_code_h5() {
        return qr_code_h5;
    }
}
