/*
 * Wraps two calls on the Api_XCMS service, loading the car list and finishing a task. Each call
 * builds a new RetrofitClient for the same base URL and passes the caller's map through as request
 * parameters. Both then apply the shared schedulers transformer.
 */
package com.like.cdxm.car.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.car.bean.CarListCDMSBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 车辆列表与完成任务，返回的 Observable 已切到主线程
 */
public class CarListCDMSModelImpl {

    /**
     * The emitted CarListCDMSBean has no fields, so subscribers learn only whether the call
     * emitted or failed.
     */
    public Observable<CarListCDMSBean> loadCarCDMSListBean(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .getCarCDMSList(map)
                .compose(RetrofitClient.schedulersTransformer);
    }

    /**
     * The caller decides which task is finished through the keys it puts in the map.
     */
    public Observable<BaseResult> finishTask(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .finishTask(map)
                .compose(RetrofitClient.schedulersTransformer);
    }
}
