/*
 * Fetches the home account figures with a request that needs no parameters. Each call creates its
 * own RetrofitClient from the CDXMAPPApplication context and calls getHomeAccountMoney on
 * Api_XCMS. The result is kept as it is, and RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.HomeAccountBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HomeAccountCDMSModelImpl implements IHomeAccountModel {
    @Override
    public Observable<HomeAccountBean> getHomeAccountMoney() {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getHomeAccountMoney()
                .map(new Function<HomeAccountBean, HomeAccountBean>() {
                    @Override
                    public HomeAccountBean apply(HomeAccountBean homeMoneyBean) throws Exception {
                        return homeMoneyBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
