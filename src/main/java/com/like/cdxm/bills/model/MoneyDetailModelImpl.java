/*
 * Reads a money detail and deletes one, each with its own request. Both methods build a new
 * RetrofitClient on every call, here from the AppApplication context rather than
 * CDXMAPPApplication, with false as the third argument. They then call the matching Api_XCMS
 * endpoint, pass the response through unchanged and apply RetrofitClient.schedulersTransformer. No
 * state is kept, so a read and a delete can run in either order.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.MoneyDetailBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class MoneyDetailModelImpl implements IMoneyDetailModel {
    @Override
    public Observable<MoneyDetailBean> moneyDetail(HashMap<String, String> map) {
        return new RetrofitClient(AppApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getMoneyDetail(map)
                .map(new Function<MoneyDetailBean, MoneyDetailBean>() {
                    @Override
                    public MoneyDetailBean apply(MoneyDetailBean moneyDetailBean) throws Exception {
                        return moneyDetailBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }


    @Override
    public Observable<BaseResult> deleteMoneyDetail(HashMap<String, String> map) {
        return new RetrofitClient(AppApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .deleteMoneyDetail(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }


}
