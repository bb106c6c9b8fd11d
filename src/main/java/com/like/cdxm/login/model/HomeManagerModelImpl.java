/*
 * Implements IHomeManagerModel by turning each call into a Retrofit request against Api_XCMS.
 * Every method builds a fresh RetrofitClient with the same base URL and the false flag, calls one
 * endpoint, passes each result through unchanged and applies the shared
 * RetrofitClient.schedulersTransformer before handing the Observable to the caller.
 */
package com.like.cdxm.login.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.login.bean.CreatePageBean;
import com.like.cdxm.login.bean.SelfInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import okhttp3.RequestBody;

public class HomeManagerModelImpl implements IHomeManagerModel {

    @Override
    public Observable<SelfInfoBean> selfInfo() {
        return new RetrofitClient(AppApplication.getAppContext(), "https://newapi.example/", false)
                .create(Api_XCMS.class)
                .getSelfInfo()
                .map(new Function<SelfInfoBean, SelfInfoBean>() {
                    // Identity mapping: the bean reaches the subscriber exactly as the API
                    // returned it.
                    @Override
                    public SelfInfoBean apply(SelfInfoBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<CreatePageBean> createSmallProPager(HashMap<String, Object> map) {
        // The caller's map is forwarded to the endpoint as its parameters, without copying or
        // adding to it.
        return new RetrofitClient(AppApplication.getAppContext(), "https://newapi.example/", false)
                .create(Api_XCMS.class)
                .createSmallProPager(map)
                .map(new Function<CreatePageBean, CreatePageBean>() {
                    @Override
                    public CreatePageBean apply(CreatePageBean bean) throws Exception {

                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BillUploadImageBean> uploadPics(RequestBody requestBody) {
        // The caller builds requestBody in full; it is sent as given.
        return new RetrofitClient(AppApplication.getAppContext(), "https://newapi.example/", false)
                .create(Api_XCMS.class)
                .uploadPics(requestBody)
                .map(new Function<BillUploadImageBean, BillUploadImageBean>() {
                    @Override
                    public BillUploadImageBean apply(BillUploadImageBean bean) throws Exception {

                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
