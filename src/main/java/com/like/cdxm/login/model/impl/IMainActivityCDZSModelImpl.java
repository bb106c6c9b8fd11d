/*
 * Supplies two request Observables for the main screen: one for update information and one for a
 * timeout count. Both get a client from RetrofitClient.getInstance, create an Api_XCMS proxy and
 * forward the parameter map untouched. Each returns the stream after an identity map and
 * RetrofitClient.schedulersTransformer.
 */
package com.like.cdxm.login.model.impl;

import com.example.baocar.app.AppApplication;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.dispatch.bean.TimeOutCount;
import com.like.cdxm.login.bean.UpdateBeanCDZS;
import com.like.cdxm.login.model.IMainActivityCDZSModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class IMainActivityCDZSModelImpl implements IMainActivityCDZSModel {
    @Override
    public Observable<UpdateBeanCDZS> loadUpdateBean(HashMap<String, String> map) {
        // Uses AppApplication.getAppContext, not the getContext used by the phone-binding model.
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.updateCDZS(map)
                .map(new Function<UpdateBeanCDZS, UpdateBeanCDZS>() {
            @Override
            public UpdateBeanCDZS apply(UpdateBeanCDZS bean) throws Exception {
                return bean;
            }
        })
        .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<TimeOutCount> getTimeOutCount(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        // Nothing is sent from this method itself; the caller must subscribe to the returned
        // Observable.
        return apiService.getTimeOutCount(map)
                .map(new Function<TimeOutCount, TimeOutCount>() {
                    @Override
                    public TimeOutCount apply(TimeOutCount bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
