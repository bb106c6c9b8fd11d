/*
 * Implements the withdrawal flow over ApiService: loading bank cards, requesting a code through
 * the getLoginCode endpoint, and posting the withdrawal. Card loading builds a new RetrofitClient
 * on each call, while the code and withdrawal calls take theirs from RetrofitClient.getInstance.
 * Every result runs through RetrofitClient.schedulersTransformer, and only the code response is
 * also logged. The class holds no fields, so nothing ties the calls together except the values
 * callers pass along.
 */
package com.example.baocar.wallet.model.impl;

import android.util.Log;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BankCardListBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.WithdrawRequestBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.WithdrawBeanModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class WithdrawBeanModelImpl implements WithdrawBeanModel {
    @Override
    public Observable<BankCardListBean> loadWithDrawList(String token) {
        // Same chain as ManagerBankModelImpl.loadWithDrawList, and the list is emitted unchanged.
        return new RetrofitClient(AppApplication.getContext(), "https://newapi.backend.example/", false).
                create(ApiService.class).getBankCard(token).map(new Function<BankCardListBean, BankCardListBean>() {
                    @Override
                    public BankCardListBean apply(@NonNull BankCardListBean bankCardListBean) throws Exception {
                        return bankCardListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<LoginCode> getWithDrawCode(String token, HashMap<String, String> map) {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.backend.example/")
         .create(ApiService.class).getLoginCode(token, map).map(new Function<LoginCode, LoginCode>() {
                    @Override
                    public LoginCode apply(@NonNull LoginCode loginCode) throws Exception {
                        // Logs the response's toString at info level under tag aaaa, then passes
                        // the same object on.
                        Log.i("aaaa", loginCode.toString());
                        return loginCode;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<WithdrawRequestBean> sendWithDrawRequest(String token, String user_bank_id, String money, String code) {
        ApiService apiService = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.backend.example/")
                .create(ApiService.class);
        // Packs the three string arguments into the request map, so user_bank_id "7", money "100"
        // and code "1234" become {user_bank_id=7, money=100, code=1234}. HashMap accepts null
        // values, so a null argument is stored as a null entry rather than rejected here.
        HashMap<String , String > map = new HashMap<>();
        map.put("user_bank_id", user_bank_id);
        map.put("money", money);
        map.put("code", code);
        return apiService.sendWithDrawRequest(token, map).map(new Function<WithdrawRequestBean, WithdrawRequestBean>() {
            @Override
            public WithdrawRequestBean apply(@NonNull WithdrawRequestBean withdrawRequestBean) throws Exception {
                return withdrawRequestBean;
            }
        }).compose(RetrofitClient.schedulersTransformer);
    }
}
