/*
 * Parses a trimmed string to a float; null or unparseable input, such as "abc", returns defValue.
 */
package com.bradatec.cunji.utils;

/**
 * 数字转换
 */
public class NumberUtil {

    /**
     * @return 无法转换时返回 defValue
     */
    public static float convertTofloat(String number, float defValue) {
        try {
            return Float.parseFloat(number.trim());
        } catch (Exception e) {
            return defValue;
        }
    }
}
