/*
 * Wraps one private SharedPreferences file for string and int values. Writes use apply(), so they
 * update memory at once and reach disk asynchronously. The constructor is package-private, and
 * Utils.init creates the shared instance.
 */
package com.bradatec.cunji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装
 */
public class SPUtils {

    private SharedPreferences sp;

    SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * @return 没有保存过时返回 ""
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * @return 没有保存过时返回 -1
     */
    public int getInt(String key) {
        // The -1 default cannot be told apart from a stored -1.
        return sp.getInt(key, -1);
    }
}
