/*
 * Implements the one-price send model with two calls that share one pattern. Each builds a new
 * RetrofitClient with the application context, a fixed base URL and false, creates ApiService, and
 * passes the token and caller's map to an endpoint. The result then runs through an identity map
 * and RetrofitClient.schedulersTransformer. No state is kept between calls, so the two methods can
 * be used in any order.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.OnePriceSendOrderBean;
import com.example.baocar.bean.OrderHistoryInfoBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.IOnePriceSendModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class OnPriceSendModelImpl implements IOnePriceSendModel {
    @Override
    public Observable<OnePriceSendOrderBean> loadOnePrice(String token, HashMap<String, String> map) {
        // Sends the order parameters to loadOnePriceSendOrder, handing the map over as the caller
        // built it.
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false)
                .create(ApiService.class).loadOnePriceSendOrder(token, map).map(new Function<OnePriceSendOrderBean, OnePriceSendOrderBean>() {
                    @Override
                    public OnePriceSendOrderBean apply(@NonNull OnePriceSendOrderBean onePriceSendOrderBean) throws Exception {
                        return onePriceSendOrderBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<OrderHistoryInfoBean> loadOneSimpleHistoryInfo(String token, HashMap<String, String> map) {
        // Loads history info through loadOneSimpleHistoryInfo, and the returned bean is emitted
        // without change.
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false)
                .create(ApiService.class).loadOneSimpleHistoryInfo(token, map)
                .map(new Function<OrderHistoryInfoBean, OrderHistoryInfoBean>() {
                    @Override
                    public OrderHistoryInfoBean apply(@NonNull OrderHistoryInfoBean historyInfoBean) throws Exception {
                        return historyInfoBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
