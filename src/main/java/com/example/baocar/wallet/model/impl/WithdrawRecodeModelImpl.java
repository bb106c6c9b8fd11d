/*
 * Loads withdrawal records page by page. A new RetrofitClient with the application context, a
 * fixed base URL and false backs ApiService.getWithdrawRecodeListBean, which receives the token
 * and the page as a string. The response passes unchanged through the map and then through
 * RetrofitClient.schedulersTransformer.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.WithdrawalsRecodeBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.WithdrawRecodeBeanModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class WithdrawRecodeModelImpl implements WithdrawRecodeBeanModel{
    @Override
    public Observable<WithdrawalsRecodeBean> loadWithdrawList(String token, String page) {
        // The page is forwarded as given, with no parsing or range check in this method.
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false)
                .create(ApiService.class).getWithdrawRecodeListBean(token, page)
                .map(new Function<WithdrawalsRecodeBean, WithdrawalsRecodeBean>() {
                    @Override
                    public WithdrawalsRecodeBean apply(@NonNull WithdrawalsRecodeBean withdrawalsRecodeBean) throws Exception {
                        return withdrawalsRecodeBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
