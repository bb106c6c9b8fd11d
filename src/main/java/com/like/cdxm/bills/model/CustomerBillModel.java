/*
 * Fetches customer bills for a fragment-scoped screen. The single request uses the shared client
 * from RetrofitClient.getInstance and calls getCustomerBillList on Api_XCMS. The response is kept
 * unchanged, and RetrofitClient.schedulersTransformer is applied. Unlike the other bill models,
 * this class does not extend BaseModel, so it implements onDestroy itself.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.CustomerBillListBean;
import com.like.cdxm.bills.mvp.CustomerBillConstract;
import com.like.cdxm.di.scope.FragmentScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class CustomerBillModel implements CustomerBillConstract.Model {
    @Inject
    public CustomerBillModel() {
    }

    /**
     * The api and map are forwarded unchanged to getCustomerBillList.
     */
    @Override
    public Observable<CustomerBillListBean> getCustomerBillList(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(),"https://api.example/")
                .create(Api_XCMS.class)
                .getCustomerBillList(api,map)
                .map(new Function<CustomerBillListBean, CustomerBillListBean>() {
                    @Override
                    public CustomerBillListBean apply(CustomerBillListBean customerBillListBean) throws Exception {
                        return customerBillListBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    /**
     * Left empty because the model holds no fields to release.
     */
    @Override
    public void onDestroy() {
    }
}
