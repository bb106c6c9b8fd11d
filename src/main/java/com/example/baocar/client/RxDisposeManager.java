package com.example.baocar.client;

/**
 * 按 tag 取消请求；目前没有按 tag 保存的请求，cancel 无事可做
 */
public class RxDisposeManager {
    private static final RxDisposeManager sInstance = new RxDisposeManager();

    public static RxDisposeManager get() {
        return sInstance;
    }

    public void cancel(String tag) {
    }
}
