/*
 * Builds the two phone-binding requests: asking for a verification code and binding a phone
 * number. Each method creates its own RetrofitClient, gets an ApiService proxy from it, and passes
 * the caller's token and parameter map straight to the endpoint. It then returns the resulting
 * Observable after a pass-through map and RetrofitClient.schedulersTransformer. No state is kept
 * between calls, and nothing here subscribes, so the caller must subscribe to the returned
 * Observable.
 */
package com.like.cdxm.login.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.login.model.IBindPhoneCDZSModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class BindPhoneCDZSModelImpl implements IBindPhoneCDZSModel {
    @Override
    public Observable<LoginCode> loadVerPhoneCode(String token, HashMap<String ,String> map) {
        // A new client is built on every call, rather than taken from RetrofitClient.getInstance
        // as the other models here do.
        RetrofitClient client = new RetrofitClient(AppApplication.getContext(),"https://api.example/",false);
        ApiService apiService = client.create(ApiService.class);
        return apiService.getLoginCode(token,map)
                .map(new Function<LoginCode, LoginCode>() {
                    @Override
                    public LoginCode apply(LoginCode loginCode) throws Exception {
                        return loginCode;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> loadBindPhone(String token, HashMap<String, String> map) {
        // Same construction as loadVerPhoneCode. token and map go to bindPhoneNum as given.
        RetrofitClient client = new RetrofitClient(AppApplication.getContext(),"https://api.example/",false);
        ApiService apiService = client.create(ApiService.class);
        return apiService.bindPhoneNum(token,map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult result) throws Exception {
                        return result;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
