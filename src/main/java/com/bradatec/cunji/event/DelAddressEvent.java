/*
 * Carries the id of an address, fixed at construction.
 */
package com.bradatec.cunji.event;

public class DelAddressEvent {
    private String addressId;

    public DelAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
