/*
 * Small stand-in for the WeChat OpenSDK's event handler: it receives the pay response.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayResp;

public interface IWXAPIEventHandler {
    void onResp(PayResp resp);
}
