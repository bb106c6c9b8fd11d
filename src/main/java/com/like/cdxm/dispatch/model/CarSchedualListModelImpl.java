/*
 * Fetches the car schedule list from the Api_XCMS service. Each call to carSchedualList builds a
 * new RetrofitClient at a fixed base address, sends the given query map through
 * carCustomerJourneyList, and returns the response Observable after applying the shared
 * RetrofitClient.schedulersTransformer.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.dispatch.bean.CarSchedualListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class CarSchedualListModelImpl implements ICarSchedualListModel {
    @Override
    public Observable<CarSchedualListBean> carSchedualList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .carCustomerJourneyList(map)
                .map(new Function<CarSchedualListBean, CarSchedualListBean>() {
                    @Override
                    public CarSchedualListBean apply(CarSchedualListBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
