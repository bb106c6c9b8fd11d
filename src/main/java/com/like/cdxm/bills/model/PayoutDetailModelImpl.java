/*
 * Loads payout detail data with one request. Each call builds a new RetrofitClient from the
 * CDXMAPPApplication context and sends the map to getPayoutDetail. The PayoutFormDetailBean passes
 * through an identity map before RetrofitClient.schedulersTransformer.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.PayoutFormDetailBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class PayoutDetailModelImpl implements IPayoutDetailModel {
    @Override
    public Observable<PayoutFormDetailBean> getPayoutDetailList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getPayoutDetail(map)
                .map(new Function<PayoutFormDetailBean, PayoutFormDetailBean>() {
                    @Override
                    public PayoutFormDetailBean apply(PayoutFormDetailBean payoutFormDetailBean) throws Exception {
                        return payoutFormDetailBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
