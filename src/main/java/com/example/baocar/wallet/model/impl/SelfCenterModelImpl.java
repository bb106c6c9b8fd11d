/*
 * Fetches self-center info for a token. RetrofitClient.getInstance supplies the client from the
 * app context and a fixed base URL, and ApiService.getSelfCenterInfo makes the request. The result
 * passes through an identity map and RetrofitClient.schedulersTransformer.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.SelfCenterBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.ISelfCenterModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SelfCenterModelImpl implements ISelfCenterModel {
    @Override
    public Observable<SelfCenterBean> getSelfCenterInfo(String token) {
        // Uses getInstance rather than constructing a client, as AddCardBeanModelImpl does.
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.backend.example/").create(ApiService.class)
                .getSelfCenterInfo(token).map(new Function<SelfCenterBean, SelfCenterBean>() {
                    @Override
                    public SelfCenterBean apply(@NonNull SelfCenterBean selfCenterBean) throws Exception {
                        return selfCenterBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
