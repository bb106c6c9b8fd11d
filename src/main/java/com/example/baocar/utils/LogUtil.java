/*
 * Writes error-level log lines, using a fixed default tag when none is given and turning a null
 * message into the text "null".
 */
package com.example.baocar.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log 不接受 null 消息
        Log.e(tag, String.valueOf(msg));
    }
}
