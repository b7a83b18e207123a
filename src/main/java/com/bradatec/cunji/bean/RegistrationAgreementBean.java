/*
 * Same single h5 field as H5Bean but a separate BaseBean subclass; the value is null until setH5
 * runs.
 */
package com.bradatec.cunji.bean;

/**
 * 注册协议地址
 */

public class RegistrationAgreementBean extends BaseBean {
    private String h5;

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }
}
