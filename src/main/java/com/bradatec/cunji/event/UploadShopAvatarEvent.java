/*
 * Carries the upload result bean that MainActivity posts after a cropped image upload when
 * camera_type is 2.
 */
package com.bradatec.cunji.event;

import com.bradatec.cunji.bean.UploadPicBean;

public class UploadShopAvatarEvent {
    private UploadPicBean uploadPicBean;

    public UploadShopAvatarEvent(UploadPicBean uploadPicBean) {
        this.uploadPicBean = uploadPicBean;
    }

    public UploadPicBean getUploadPicBean() {
        return uploadPicBean;
    }
}
