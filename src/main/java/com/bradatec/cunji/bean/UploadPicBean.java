/*
 * Holds one uploaded picture's id and path, read-only after parsing.
 */
package com.bradatec.cunji.bean;

public class UploadPicBean {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
