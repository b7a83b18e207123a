/*
 * Result of creating an order: an int is_pay flag and the order id.
 */
package com.bradatec.cunji.bean;

public class CreateOrderBean {
    private int is_pay;
    private String id;

    public int getIs_pay() {
        return is_pay;
    }

    public String getId() {
        return id;
    }
}
