/*
 * Supplies the request Observables for registration and password change, plus the same login,
 * login-code and RongIM token calls found in LoginBeanModelImpl. Each method gets a client from
 * RetrofitClient.getInstance, creates an API proxy and forwards the parameter map or token
 * unchanged. It then returns the stream after a pass-through map and
 * RetrofitClient.schedulersTransformer. Register and password change come back as BaseResult, and
 * nothing here inspects that result, so interpreting it is left to the subscriber.
 */
package com.like.cdxm.login.model.impl;

import android.util.Log;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.rongim.RongIMTokenBean;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.login.model.IRegistForgetModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class RegisterForgetModelImpl implements IRegistForgetModel {
    @Override
    public Observable<LoginBean> loadLoginBeanList(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.getLoginBean(map)
                .map(new Function<LoginBean, LoginBean>() {
                    @Override
                    public LoginBean apply(LoginBean loginBean) throws Exception {
                        // Logs the full response with tag "aaaa" before passing it on; the log
                        // runs for every emitted LoginBean.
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
                        // Code-request responses are logged the same way and are not altered.
                        Log.i("aaaa",loginCode.toString());
                        return loginCode;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<RongIMTokenBean> loadRongIMBean(String token) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        // The token call goes through ApiService, while the other four methods use Api_XCMS.
        ApiService apiService = retrofitClient.create(ApiService.class);
        return apiService.getRongIMToken(token)
                .map(new Function<RongIMTokenBean, RongIMTokenBean>() {
                    @Override
                    public RongIMTokenBean apply(RongIMTokenBean tokenBean) throws Exception {
                        return tokenBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);

    }

    @Override
    public Observable<BaseResult> register(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.register(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult result) throws Exception {
                        return result;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> motifyPwd(HashMap<String, String> map) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");
        Api_XCMS apiService = retrofitClient.create(Api_XCMS.class);
        return apiService.motifyPwd(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
