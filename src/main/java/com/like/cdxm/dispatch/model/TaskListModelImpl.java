/*
 * Fetches the task list as a CarSchedualListBean from the Api_XCMS service's
 * carCustomerJourneyList endpoint, the same endpoint CarSchedualListModelImpl uses with identical
 * steps. Each call builds a new RetrofitClient at a fixed base address and applies
 * RetrofitClient.schedulersTransformer to the result.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.dispatch.bean.CarSchedualListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class TaskListModelImpl implements ITaskListModel {
    @Override
    public Observable<CarSchedualListBean> carSchedualList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .carCustomerJourneyList(map)
                .map(new Function<CarSchedualListBean, CarSchedualListBean>() {
                    @Override
                    public CarSchedualListBean apply(CarSchedualListBean carSchedualListBean) throws Exception {
                        return carSchedualListBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
