/*
 * Holds the integer result code that WxPayUtil posts after a WeChat payment.
 */
package com.bradatec.cunji.event;

public class WXPayResultEvent {
    private int code;

    public WXPayResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
