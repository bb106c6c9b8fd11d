/*
 * Creates one IService from the RetrofitManager singleton on the first getService call and returns
 * that same instance afterwards.
 */
package com.like.cdxm.http;

/**
 * 全局 IService
 */
public class Client {
    private static IService sService;

    /**
     * synchronized so that two concurrent first calls cannot create two services.
     */
    public static synchronized IService getService() {
        if (sService == null) {
            sService = RetrofitManager.getInstance().getRetrofit().create(IService.class);
        }
        return sService;
    }
}
