/*
 * Parses numeric text through BigDecimal so that decimal strings are accepted, and then truncates
 * the result to an int.
 */
package com.example.baocar.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 字符串转数字：空串、null 或非数字为 0，小数去掉小数部分（"1072.00" -> 1072）
 */
public class StringUtils {

    public static int toInt(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            // trim strips surrounding spaces, and intValue drops the fraction toward zero, so
            // "-3.9" gives -3. Values beyond the int range wrap around instead of failing.
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String stringToInt(String s) {
        return String.valueOf(toInt(s));
    }
}
