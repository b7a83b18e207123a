/*
 * Small stand-in for the Alipay SDK's PayTask, written from the app's calls. Payment is a service
 * that cannot be had here: it answers unpaid (resultStatus "6001", the user cancelled). Only test
 * code may replace the answer through PayTask.answer; main code never sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The outcome of one payV2 call. */
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    /** The unpaid answer: the user cancelled. */
    public static final Answer UNPAID = new Answer() {
        @Override
        public Map<String, String> pay(String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
            return result;
        }
    };

    /** Test hook: only tests set this. */
    public static volatile Answer answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real SDK, so call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = answer.pay(orderInfo);
        Log.i("PayTask", "payV2 " + orderInfo + " -> " + result);
        return result;
    }
}
