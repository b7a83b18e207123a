package com.bradatec.cunji.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * @return null 或长度为 0 时为 true
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * @return null 或只含空白字符时为 true
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }
}
