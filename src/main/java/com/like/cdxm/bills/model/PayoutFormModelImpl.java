/*
 * Loads the payout form list with one request. A new RetrofitClient is created on each call from
 * the CDXMAPPApplication context, and getPayoutForm receives the map unchanged. The PayoutFormBean
 * passes through an identity map before RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.PayoutFormBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class PayoutFormModelImpl implements IPayoutFormModel {
    @Override
    public Observable<PayoutFormBean> getPayoutFormList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getPayoutForm(map)
                .map(new Function<PayoutFormBean, PayoutFormBean>() {
                    @Override
                    public PayoutFormBean apply(PayoutFormBean payoutFormBean) throws Exception {
                        return payoutFormBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
