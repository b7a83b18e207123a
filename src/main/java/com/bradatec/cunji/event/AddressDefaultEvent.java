/*
 * Carries the id of an address, fixed at construction.
 */
package com.bradatec.cunji.event;

public class AddressDefaultEvent {
    private String addressId;

    public AddressDefaultEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
