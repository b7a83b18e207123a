/*
 * Holds one object of any type, given at construction.
 */
package com.bradatec.cunji.event;

public class CommonObjectEvent {
    private Object object;

    public CommonObjectEvent(Object object) {
        this.object = object;
    }
}
