package com.bradatec.cunji.bean;

/**
 * Envelope of every backend answer: errcode 0 means success, errmsg is shown to the user.
 */
public class BaseBean<T> {
    private int errcode;
    private String errmsg;
    private T results;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getResults() {
        return results;
    }
}
