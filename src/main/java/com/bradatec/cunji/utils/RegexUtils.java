/*
 * Checks that the whole input is "1" followed by exactly ten digits: "12345678901" passes,
 * "22345678901" and ten-digit strings fail, and null is false.
 */
package com.bradatec.cunji.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    /**
     * 简单的手机号校验：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
