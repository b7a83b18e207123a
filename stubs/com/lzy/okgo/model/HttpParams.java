/*
 * Small stand-in for OkGo 2.x's HttpParams, written from the app's calls: ordered key/value
 * pairs where a later put of the same key replaces the earlier value.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.remove(key);
        if (value != null) {
            params.put(key, value);
        }
    }

    public void putAll(HttpParams other) {
        for (Map.Entry<String, String> entry : other.params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public Map<String, String> getParams() {
        return params;
    }
}
