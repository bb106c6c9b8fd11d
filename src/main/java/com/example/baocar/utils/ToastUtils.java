/*
 * Each call builds a new Toast from the given text and shows it at once, short or long, so callers
 * need no Activity of their own.
 */
package com.example.baocar.utils;

import android.widget.Toast;

import com.example.baocar.app.AppApplication;

/**
 * 吐司工具，使用 Application 的 Context
 */
public class ToastUtils {

    public static void showMessageShort(String message) {
        Toast.makeText(AppApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageLong(String message) {
        Toast.makeText(AppApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
