/*
 * Stores and reads string values in one private SharedPreferences file named ACache. Every get
 * wraps the application context, so all instances read and write that same file.
 */
package com.like.cdxm.dispatch.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值缓存（存在 SharedPreferences 里）
 */
public class ACache {
    private final SharedPreferences sp;

    private ACache(Context context) {
        sp = context.getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context.getApplicationContext());
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getAsString(String key) {
        // Returns null for a key that was never stored.
        return sp.getString(key, null);
    }
}
