/*
 * Returns the absolute path of the app's cache directory, reached through the application context
 * held by AppApplication.
 */
package com.example.baocar.utils;

import com.example.baocar.app.AppApplication;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 应用缓存目录（压缩图片等临时文件）
     */
    public static String getRootPath() {
        return AppApplication.getAppContext().getCacheDir().getAbsolutePath();
    }
}
