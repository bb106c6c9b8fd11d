/*
 * Keeps the application Context in a static field once onCreate runs, so code without a Context
 * can reach it. Both getters return the same value, which is null before onCreate.
 */
package com.example.baocar.app;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类：保存全局 Context，供无 Context 的工具类使用
 */
public class AppApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }
}
