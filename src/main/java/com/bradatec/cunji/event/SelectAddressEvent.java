/*
 * Carries one object of any type, returned unchanged.
 */
package com.bradatec.cunji.event;

public class SelectAddressEvent {
    private Object object;

    public SelectAddressEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
