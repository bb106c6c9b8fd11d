/*
 * Implements the time-bill model by calling Api_XCMS endpoints and handing back their Observables.
 * Each of the four calls gets a RetrofitClient for the same base URL, creates the Api_XCMS service
 * and calls one endpoint with the caller's api path and parameter map. The payment call takes only
 * the map. Each call then passes the emitted item through unchanged and composes the shared
 * RetrofitClient.schedulersTransformer. The model holds no fields, so calls do not depend on each
 * other or on their order.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.bills.mvp.TimeBillConstract;
import com.like.cdxm.common.base.BaseModel;
import com.like.cdxm.di.scope.FragmentScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class TimeBillModel extends BaseModel implements TimeBillConstract.Model {
    /**
     * The constructor is empty and marked for injection so Dagger can build the model in fragment
     * scope. TimeBillModel_Factory also calls it directly.
     */
    @Inject
    public TimeBillModel() {

    }


    /**
     * The api string goes to the service as the endpoint argument. paramsMap is a raw HashMap, so
     * its key and value types are not checked here.
     */
    @Override
    public Observable<TimeBillListBean> getTimeBillList(String api, HashMap paramsMap) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .getTimeBillList(api, paramsMap)
                .map(new Function<TimeBillListBean, TimeBillListBean>() {
                    // This returns its input, so subscribers get the TimeBillListBean exactly as
                    // the service emits it.
                    @Override
                    public TimeBillListBean apply(TimeBillListBean billListBean) throws Exception {
                        return billListBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    //修改运单金额
    @Override
    public Observable<BaseResult> modifyMoney(String api, HashMap params) {

        // This is the same chain as getTimeBillList, but it calls modifyBillDetailMoney and emits
        // the raw BaseResult. Checking for success or failure is left to the subscriber.
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .modifyBillDetailMoney(api, params)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    /**
     * 确认运单付款金额
     */
    @Override
    public Observable<BaseResult> confirmMoney(String api, HashMap paramsMap) {

        // This calls confirmBillDetailMoney and passes the BaseResult on without looking at its
        // status.
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .confirmBillDetailMoney(api, paramsMap)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    /**
     * 已结清运单(账单)
     */
    @Override
    public Observable<BaseResult> payment(HashMap paramsMap) {

        // Unlike the other three calls, no api path is passed here; Api_XCMS.payment receives only
        // the parameter map.
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .payment(paramsMap)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    /**
     * There is nothing to release, because the model has no fields and each call builds its own
     * service.
     */
    @Override
    public void onDestroy() {

    }
}
