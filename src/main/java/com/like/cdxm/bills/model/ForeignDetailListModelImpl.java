/*
 * Provides the two requests of the foreign detail list screen: fetching the detail list, and
 * fetching a ForeignResultBean from getBalanceResultBean. Unlike the injected bill models, each
 * call builds a new RetrofitClient from the CDXMAPPApplication context, with false as the third
 * argument, so no client is shared between calls. Responses pass through an identity map and then
 * RetrofitClient.schedulersTransformer.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.ForeignDetailListBean;
import com.like.cdxm.bills.bean.ForeignResultBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class ForeignDetailListModelImpl implements IForeignDetailListModel {
    @Override
    public Observable<ForeignDetailListBean> getForeignDetailList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .getForeignDetailList(map)
                .map(new Function<ForeignDetailListBean, ForeignDetailListBean>() {
                    @Override
                    public ForeignDetailListBean apply(ForeignDetailListBean foreignDetailListBean) throws Exception {
                        return foreignDetailListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<ForeignResultBean> getBalanceResultBean(HashMap<String, Object> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .getBalanceResultBean(map)
                .map(new Function<ForeignResultBean, ForeignResultBean>() {
                    @Override
                    public ForeignResultBean apply(ForeignResultBean foreignResultBean) throws Exception {
                        return foreignResultBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
