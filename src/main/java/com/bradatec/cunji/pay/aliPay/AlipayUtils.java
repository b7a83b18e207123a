package com.bradatec.cunji.pay.aliPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.bradatec.cunji.utils.ToastUtils;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and hands the outcome to the listener on the main
 * thread (an unpaid outcome is also shown as "支付失败"). The listener is read when the outcome
 * arrives, since callers set it after goPay.
 */
public class AlipayUtils {

    private final Activity activity;
    private AliPayListener aliPayListener;

    private AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public static AlipayUtils getObject(Activity activity) {
        return new AlipayUtils(activity);
    }

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    public void goPay(final String signedOrderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(signedOrderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus"));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!paid) {
                            ToastUtils.showShortToast("支付失败");
                        }
                        if (aliPayListener != null) {
                            aliPayListener.onAliPay(paid);
                        }
                    }
                });
            }
        }).start();
    }
}
