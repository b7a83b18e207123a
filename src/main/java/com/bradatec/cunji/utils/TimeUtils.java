/*
 * Returns the current wall-clock time, either as epoch milliseconds or as a Date.
 */
package com.bradatec.cunji.utils;

import java.util.Date;

/**
 * 时间
 */
public class TimeUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowTimeDate() {
        return new Date();
    }
}
