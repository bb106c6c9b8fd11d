/*
 * Implements the phone-binding model. Each method creates a new RetrofitClient with the
 * application context, a fixed base URL and false, builds ApiService, and forwards the token and
 * caller's map to one endpoint. The verification-code request reuses the getLoginCode endpoint,
 * while binding goes through bindPhoneNum. Both responses pass through an identity map and
 * RetrofitClient.schedulersTransformer.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.IBindPhoneModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class BindPhoneModelImpl implements IBindPhoneModel {
    @Override
    public Observable<LoginCode> loadVerPhoneCode(String token, HashMap<String, String> map) {
        // Unlike the getInstance-based models, this constructs a fresh client on every call.
        return new RetrofitClient(AppApplication.getContext(),
                "https://newapi.backend.example/", false).create(ApiService.class)
                .getLoginCode(token, map).map(new Function<LoginCode, LoginCode>() {
                    @Override
                    public LoginCode apply(@NonNull LoginCode loginCode) throws Exception {
                        return loginCode;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> loadBindPhone(String token, HashMap<String, String> map) {
        // Built the same way as the code request, and the BaseResult is passed on unchanged.
        return new RetrofitClient(AppApplication.getContext(),
                "https://newapi.backend.example/", false).create(ApiService.class)
                .bindPhoneNum(token, map).map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(@NonNull BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
