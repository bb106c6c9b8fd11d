/*
 * Supplies the one network call of the activity-scoped bill detail screen. It gets the shared
 * client from RetrofitClient.getInstance and calls getBillDetailMoney on the Api_XCMS service. The
 * result passes through unchanged, and then RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.BillDetailMoney;
import com.like.cdxm.bills.mvp.BillDetailConstract;
import com.like.cdxm.common.base.BaseModel;
import com.like.cdxm.di.scope.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class BillDetailModel extends BaseModel implements BillDetailConstract.Model {
    @Inject
    public BillDetailModel() {
    }

    /**
     * Fetches money figures for one bill detail; the api and map go to the API as given.
     */
    @Override
    public Observable<BillDetailMoney> getBillDetailMoney(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .getBillDetailMoney(api, map)
                .map(new Function<BillDetailMoney, BillDetailMoney>() {
                    @Override
                    public BillDetailMoney apply(BillDetailMoney billDetailMoney) throws Exception {
                        return billDetailMoney;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
