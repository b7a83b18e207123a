/*
 * Carries the upload result bean that MainActivity posts after a cropped image upload when
 * camera_type is 3.
 */
package com.bradatec.cunji.event;

import com.bradatec.cunji.bean.UploadPicBean;

public class UploadMeAvatarEvent {
    private UploadPicBean uploadPicBean;

    public UploadMeAvatarEvent(UploadPicBean uploadPicBean) {
        this.uploadPicBean = uploadPicBean;
    }

    public UploadPicBean getUploadPicBean() {
        return uploadPicBean;
    }
}
