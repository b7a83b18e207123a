/*
 * Converts objects to and from JSON through one shared Gson instance; parsing returns null for
 * null or empty input instead of passing it to Gson.
 */
package com.bradatec.cunji.utils;

import com.google.gson.Gson;

/**
 * 对象与 Json 字符串互转
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * @return 字符串为空时返回 null
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }
}
