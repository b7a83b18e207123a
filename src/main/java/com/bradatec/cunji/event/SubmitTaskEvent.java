/*
 * Carries the uploaded picture id that MainActivity posts when camera_type is 1.
 */
package com.bradatec.cunji.event;

public class SubmitTaskEvent {
    private String object;

    public SubmitTaskEvent(String object) {
        this.object = object;
    }

    public String getObject() {
        return object;
    }
}
