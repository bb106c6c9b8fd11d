/*
 * Stores and reads string values in one private SharedPreferences file, which is opened on each
 * call from whatever Context is passed in.
 */
package com.example.baocar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，所有数据存在同一个文件里（值按 String 存取）
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // The value is cast to String, so passing any other type throws ClassCastException. apply
        // updates memory at once and writes to disk in the background.
        getSp(context).edit().putString(key, (String) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        // The default is also cast to String and is returned when the key is absent.
        return getSp(context).getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        // Removes every key in the file, which means everything stored through this class.
        getSp(context).edit().clear().apply();
    }
}
