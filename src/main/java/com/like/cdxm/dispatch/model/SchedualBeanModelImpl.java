/*
 * Loads schedule data for the home list and for one car's day through the Api_XCMS service. Both
 * methods follow the same chain: build a new RetrofitClient at a fixed base address, create the
 * service, and pass the caller's query map to the endpoint. They then apply
 * RetrofitClient.schedulersTransformer to the resulting Observable. No state is kept between
 * calls, because each call builds its own client.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class SchedualBeanModelImpl implements ISchedualModel {
    @Override
    public Observable<HomeSchedualBean> loadSchedualBeanList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .getHomeSchedualList(map)
                .map(new Function<HomeSchedualBean, HomeSchedualBean>() {
                    @Override
                    public HomeSchedualBean apply(HomeSchedualBean bean) throws Exception {


                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<CarDaySchedualBean> loadCarSchedualDetail(HashMap<String, String> map) {
        // Same chain as the list request, but against loadCarSchedualDetail, which
        // SchedualMonthModelImpl also calls with identical steps.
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
