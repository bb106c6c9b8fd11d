/*
 * Loads the bank-card list for a token through ApiService.getBankCard on a newly built
 * RetrofitClient. The result passes through an identity map and
 * RetrofitClient.schedulersTransformer, and WithdrawBeanModelImpl.loadWithDrawList builds this
 * same chain.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BankCardListBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.ManagerBankModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ManagerBankModelImpl implements ManagerBankModel {
    @Override
    public Observable<BankCardListBean> loadWithDrawList(String token) {
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false).
                create(ApiService.class).getBankCard(token).map(new Function<BankCardListBean, BankCardListBean>() {
                    @Override
                    public BankCardListBean apply(@NonNull BankCardListBean bankCardListBean) throws Exception {
                        return bankCardListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
