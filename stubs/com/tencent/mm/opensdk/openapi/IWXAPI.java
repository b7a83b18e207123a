/*
 * Small stand-in for the WeChat OpenSDK's API: register the app, send a pay request, and receive
 * the response through the handler that was set.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);

    void setEventHandler(IWXAPIEventHandler handler);
}
