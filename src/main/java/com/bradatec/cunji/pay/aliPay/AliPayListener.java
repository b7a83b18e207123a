package com.bradatec.cunji.pay.aliPay;

/**
 * Alipay outcome: true only when the payment went through.
 */
public interface AliPayListener {
    void onAliPay(boolean result);
}
