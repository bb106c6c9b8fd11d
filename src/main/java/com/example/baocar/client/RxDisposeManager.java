package com.example.baocar.client;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 按 tag 保存请求的 Disposable，用于取消请求
 */
public class RxDisposeManager {
    private static final RxDisposeManager sInstance = new RxDisposeManager();
    private final Map<String, Disposable> mMap = new HashMap<>();

    public static RxDisposeManager get() {
        return sInstance;
    }

    public synchronized void cancel(String tag) {
        Disposable disposable = mMap.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
