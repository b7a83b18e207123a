/*
 * Holds a response envelope of an int errcode plus four Strings, with plain accessors and no other
 * logic. Unlike the other beans here it does not extend BaseBean, and errcode reads 0 when never
 * set.
 */
package com.bradatec.cunji.bean;

public class ResponseBean {

    private int errcode;
    /**
     * Kept as raw text rather than a typed object, so callers parse it themselves; null if unset.
     */
    private String results;
    private String interface_memory;
    private String interface_runtime;
    private String response;


    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getInterface_runtime() {
        return interface_runtime;
    }

    public void setInterface_runtime(String interface_runtime) {
        this.interface_runtime = interface_runtime;
    }

    public String getInterface_memory() {
        return interface_memory;
    }

    public void setInterface_memory(String interface_memory) {
        this.interface_memory = interface_memory;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
