/*
 * Carries one h5 text value, stored and returned unchanged by its setter and getter.
 */
package com.bradatec.cunji.bean;

public class H5Bean extends BaseBean {
    private String h5;

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }
}
