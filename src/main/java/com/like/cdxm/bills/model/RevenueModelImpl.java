/*
 * Backs the revenue screen with three independent requests: the revenue list, operator revenue and
 * operator reimbursed. Each method builds a new RetrofitClient from the CDXMAPPApplication
 * context, with false as its third argument, and calls the matching Api_XCMS endpoint with the
 * caller's map. The response stays unchanged through an identity map, and
 * RetrofitClient.schedulersTransformer is applied. The class has no fields, so the calls share
 * nothing and may run in any order or at the same time.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.OperatorRevenueBean;
import com.like.cdxm.bills.bean.RevenueListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class RevenueModelImpl implements IRevenueModel {
    @Override
    public Observable<RevenueListBean> getRevenueList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getRevenueList(map)
                .map(new Function<RevenueListBean, RevenueListBean>() {
                    @Override
                    public RevenueListBean apply(RevenueListBean revenueListBean) throws Exception {
                        return revenueListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<OperatorRevenueBean> operatorRevenue(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .operatorRevenue(map)
                .map(new Function<OperatorRevenueBean, OperatorRevenueBean>() {
                    @Override
                    public OperatorRevenueBean apply(OperatorRevenueBean operatorRevenueBean) throws Exception {
                        return operatorRevenueBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> operatorReimbursed(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .operatorReimbursed(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
