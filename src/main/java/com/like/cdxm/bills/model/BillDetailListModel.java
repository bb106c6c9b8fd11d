/*
 * Gives the bill detail list screen its four network calls: loading the list, modifying an amount,
 * confirming an amount, and making a payment. Each method gets a client from
 * RetrofitClient.getInstance with the app context and one base URL, then creates the Api_XCMS
 * service and calls the matching endpoint. The response goes through an identity map, and
 * RetrofitClient.schedulersTransformer is applied last. The class has no fields, so the calls can
 * come in any order, and the caller owns subscribing to and disposing of each returned Observable.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.common.base.BaseModel;
import com.like.cdxm.di.scope.FragmentScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class BillDetailListModel extends BaseModel implements BillDetailListConstract.Model{
    /**
     * The constructor is empty and marked for injection so the fragment-scoped graph can build the
     * model; there is nothing to set up.
     */
    @Inject
    public BillDetailListModel() {
    }

    @Override
    public Observable<BillDetailListBean> getBillDetailList(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .getBillDetailList(api, map)
                .map(new Function<BillDetailListBean, BillDetailListBean>() {
                    @Override
                    public BillDetailListBean apply(BillDetailListBean indexBean) throws Exception {
                        return indexBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> modifyMoney(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .modifyBillDetailMoney(api,map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> confirmMoney(String api, HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .confirmBillDetailMoney(api,map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> payment(HashMap map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/")
                .create(Api_XCMS.class)
                .payment(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
