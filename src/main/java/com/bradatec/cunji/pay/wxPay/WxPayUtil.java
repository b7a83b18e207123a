/*
 * Each onProcessPay call creates an API object for the bean's app id, registers it, installs a
 * response handler and then sends a request built from the bean's fields. The outcome arrives
 * later through the handler and reaches the rest of the app only as an EventBus post. Callers
 * therefore subscribe for the result instead of waiting on a return value.
 */
package com.bradatec.cunji.pay.wxPay;

import android.content.Context;

import com.bradatec.cunji.bean.VipPayBean;
import com.bradatec.cunji.event.WXPayResultEvent;
import com.bradatec.cunji.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a WeChat payment and posts the outcome as a WXPayResultEvent: code 1 when paid, else
 * WeChat's errCode (shown as "支付失败").
 */
public class WxPayUtil {

    private final Context context;

    public WxPayUtil(Context context) {
        this.context = context;
    }

    public void onProcessPay(VipPayBean.WxPayInfoBean info) {
        // The same appid is used to create the API, to register it and to fill the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppid());
        api.registerApp(info.getAppid());
        api.setEventHandler(new IWXAPIEventHandler() {
            @Override
            public void onResp(PayResp resp) {
                // errCode 0 means paid. Any other value, for example -2, shows the toast.
                if (resp.errCode != 0) {
                    ToastUtils.showShortToast("支付失败");
                }
                // Success is mapped to 1, so a posted code of 0 never occurs, and a failure such
                // as -2 is posted as -2.
                EventBus.getDefault().post(new WXPayResultEvent(resp.errCode == 0 ? 1 : resp.errCode));
            }
        });
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        api.sendReq(req);
    }
}
