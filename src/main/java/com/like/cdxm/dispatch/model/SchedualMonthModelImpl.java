/*
 * Loads a car's month schedule and its day schedule detail through the Api_XCMS service. Each
 * method builds a new RetrofitClient at a fixed base address, creates the service, and forwards
 * the caller's string query map to the matching endpoint. It then applies
 * RetrofitClient.schedulersTransformer to the returned Observable. Since every call creates its
 * own client, no state is shared between requests.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.CarMonthSchedualBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class SchedualMonthModelImpl implements ISchedualMonthModel {
    @Override
    public Observable<CarMonthSchedualBean> loadCarMonthSchedualDetail(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .loadCarMonthSchedualDetail(map)
                .map(new Function<CarMonthSchedualBean, CarMonthSchedualBean>() {
                    @Override
                    public CarMonthSchedualBean apply(CarMonthSchedualBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<CarDaySchedualBean> loadCarSchedualDetail(HashMap<String, String> map) {
        // Uses the same loadCarSchedualDetail endpoint and steps as SchedualBeanModelImpl, so both
        // day-detail methods yield the same stream for the same map.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .loadCarSchedualDetail(map)
                .map(new Function<CarDaySchedualBean, CarDaySchedualBean>() {
                    @Override
                    public CarDaySchedualBean apply(CarDaySchedualBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
