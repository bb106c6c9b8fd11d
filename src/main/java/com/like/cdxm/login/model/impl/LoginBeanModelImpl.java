/*
 * Provides the login-related request Observables: password login, requesting a login code, and
 * fetching a RongIM token. Each method gets a client from RetrofitClient.getInstance and builds a
 * fresh API proxy. The first two go through Api_XCMS with a parameter map, and the token call goes
 * through ApiService with a single token string. Every stream ends with
 * RetrofitClient.schedulersTransformer, and the login and code responses are logged before being
 * passed on unchanged.
 */
package com.like.cdxm.login.model.impl;

import android.util.Log;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.rongim.RongIMTokenBean;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.login.model.LoginBeanModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class LoginBeanModelImpl implements LoginBeanModel {
    @Override
    public Observable<LoginBean> loadLoginBeanList(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.getLoginBean(map)
                .map(new Function<LoginBean, LoginBean>() {
                    @Override
                    public LoginBean apply(LoginBean loginBean) throws Exception {
                        // Logs the response under tag "aaaa", then returns the same object; RxJava
                        // 2 does not allow null items, so loginBean is non-null here.
                        Log.i("aaaa",loginBean.toString());
                        return loginBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<LoginCode> getLoginCode(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.getLoginCode(map)
                .map(new Function<LoginCode, LoginCode>() {
                    @Override
                    public LoginCode apply(LoginCode loginCode) throws Exception {
                        // Same logging as the login call; the item is returned unmodified.
                        Log.i("aaaa",loginCode.toString());
                        return loginCode;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<RongIMTokenBean> loadRongIMBean(String token) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        // Unlike the other two methods, this one uses ApiService rather than Api_XCMS.
        ApiService apiService = retrofitClient.create(ApiService.class);
        // The token is the only request input; no parameter map is sent.
        return apiService.getRongIMToken(token)
                .map(new Function<RongIMTokenBean, RongIMTokenBean>() {
            @Override
            public RongIMTokenBean apply(RongIMTokenBean tokenBean) throws Exception {
                return tokenBean;
            }
        })
        .compose(RetrofitClient.schedulersTransformer);

    }
}
