/*
 * Small stand-in for the WeChat OpenSDK's WXAPIFactory, written from the pay utility's calls.
 * Payment is a service that cannot be had here: every request is answered unpaid (errCode -2, the
 * user cancelled) on the main thread. Only test code may replace the answer through
 * WXAPIFactory.answer; main code never sets it.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The errCode answered to one pay request. */
    public interface Answer {
        int errCode(PayReq req);
    }

    /** The unpaid answer: the user cancelled. */
    public static final Answer UNPAID = new Answer() {
        @Override
        public int errCode(PayReq req) {
            return -2;
        }
    };

    /** Test hook: only tests set this. */
    public static volatile Answer answer = UNPAID;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(final PayReq req) {
                final PayResp resp = new PayResp();
                resp.errCode = answer.errCode(req);
                Log.i("WXAPI", "pay " + req.prepayId + " -> errCode " + resp.errCode);
                final IWXAPIEventHandler target = handler;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onResp(resp);
                        }
                    }
                });
                return true;
            }

            @Override
            public void setEventHandler(IWXAPIEventHandler handler) {
                this.handler = handler;
            }
        };
    }
}
