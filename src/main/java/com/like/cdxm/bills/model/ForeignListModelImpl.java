/*
 * Loads the foreign money list with a single request. A new RetrofitClient is built on every call
 * from the CDXMAPPApplication context, and getForeignList receives the map unchanged. The response
 * passes through an identity map before RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.ForeignMoneyListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class ForeignListModelImpl implements IForeignModel {
    @Override
    public Observable<ForeignMoneyListBean> getForeignList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getForeignList(map)
                .map(new Function<ForeignMoneyListBean, ForeignMoneyListBean>() {
                    @Override
                    public ForeignMoneyListBean apply(ForeignMoneyListBean foreignMoneyListBean) throws Exception {
                        return foreignMoneyListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
