/*
 * Converts dp to whole pixels using the system density; for example, 10 dp at density 1.5 rounds
 * to 15.
 */
package com.example.baocar.utils;

import android.content.res.Resources;

/**
 * 尺寸转换，用系统屏幕密度，不需要 Context
 */
public class DisplayUtil {

    public static int dip2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
