/*
 * Holds the one Retrofit instance for BASE_URL, built on the first getInstance call with the
 * application context. Client turns it into the IService, and the instance is never replaced.
 */
package com.like.cdxm.http;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.app.CDXMAPPApplication;

import retrofit2.Retrofit;

/**
 * IService 使用的 Retrofit 单例
 */
public class RetrofitManager {
    public static final String BASE_URL = "https://newapi.example/";
    private static RetrofitManager sInstance;
    private final Retrofit mRetrofit;

    private RetrofitManager() {
        // CDXMAPPApplication's context has to be available before the first getInstance call.
        mRetrofit = RetrofitClient.newRetrofit(CDXMAPPApplication.getAppContext(), BASE_URL);
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized RetrofitManager getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitManager();
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
