/*
 * Loads the wallet list. A new RetrofitClient is built on each call with the application context,
 * a fixed base URL and false, and the token and query map go to ApiService.getWallectListBean. The
 * map step passes the WalletListBean through unchanged before RetrofitClient.schedulersTransformer
 * is applied.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.WalletListBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.WalletBeanModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class WallectBeanModelImpl implements WalletBeanModel {
    @Override
    public Observable<WalletListBean> loadWalletBeanList(String token, HashMap<String, String> map) {
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false)
                .create(ApiService.class).getWallectListBean(token, map).map(new Function<WalletListBean, WalletListBean>() {
                    @Override
                    public WalletListBean apply(@NonNull WalletListBean walletListBean) throws Exception {
                        return walletListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
