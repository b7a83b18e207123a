/*
 * Small stand-in for the WeChat OpenSDK's pay response: errCode 0 paid, -1 failed, -2 the user
 * cancelled.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayResp {
    public int errCode;
}
