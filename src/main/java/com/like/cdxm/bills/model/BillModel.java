/*
 * Loads the bill list for a fragment-scoped screen with one call. The shared client from
 * RetrofitClient.getInstance builds the Api_XCMS service, and getBillList sends the request. The
 * response passes through an identity map before RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.mvp.BillConstract;
import com.like.cdxm.common.base.BaseModel;
import com.like.cdxm.di.scope.FragmentScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class BillModel extends BaseModel implements BillConstract.Model {
    @Inject
    public BillModel() {
    }

    /**
     * The api and map are forwarded as they are; nothing is added or checked here.
     */
    @Override
    public Observable<BillListBean> getBillList(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .getBillList(api, map)
                .map(new Function<BillListBean, BillListBean>() {
                    @Override
                    public BillListBean apply(BillListBean billListBean) throws Exception {
                        return billListBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
