/*
 * Holds the Application context and the SPUtils for the "cunji_sp" preferences file; getContext
 * and getSpUtils return null until init has run.
 */
package com.bradatec.cunji.utils;

import android.content.Context;

/**
 * 全局工具：保存 Application 的 Context，提供偏好设置
 */
public class Utils {

    private static Context context;
    private static SPUtils spUtils;

    /**
     * 在 Application 启动时调用
     */
    public static void init(Context context) {
        // Keeping the application context rather than the passed one stops this static field from
        // holding an Activity in memory.
        Utils.context = context.getApplicationContext();
        spUtils = new SPUtils(Utils.context, "cunji_sp");
    }

    public static Context getContext() {
        return context;
    }

    public static SPUtils getSpUtils() {
        return spUtils;
    }
}
