/*
 * Holds the user's money balance as text.
 */
package com.bradatec.cunji.bean;

public class BalanceInfoBean {
    private String user_money;

    public String getUser_money() {
        return user_money;
    }
}
