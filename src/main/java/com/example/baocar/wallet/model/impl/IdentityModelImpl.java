/*
 * Fetches identity authentication data. A new RetrofitClient is built on each call with the
 * application context, a fixed base URL and false, and the token goes to
 * ApiService.loadIdentityBean. The response passes through an identity map and
 * RetrofitClient.schedulersTransformer before reaching the subscriber.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.IdentityAutherBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.IIdentityAuthModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class IdentityModelImpl implements IIdentityAuthModel {
    @Override
    public Observable<IdentityAutherBean> loadIdentityBean(String token) {
        // The map returns the bean untouched, so no field is checked or altered here.
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/",
                false).create(ApiService.class).loadIdentityBean(token)
                .map(new Function<IdentityAutherBean, IdentityAutherBean>() {
                    @Override
                    public IdentityAutherBean apply(@NonNull IdentityAutherBean identityAutherBean) throws Exception {
                        return identityAutherBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
