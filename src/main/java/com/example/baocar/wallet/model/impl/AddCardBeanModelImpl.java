/*
 * Implements the bank-card model over ApiService. Each method gets a client from
 * RetrofitClient.getInstance with the app context and a fixed base URL, then creates the
 * ApiService. It calls one endpoint and returns the resulting Observable after an identity map and
 * RetrofitClient.schedulersTransformer. The class holds no fields, so each call builds its chain
 * anew and the two methods can be called in any order.
 */
package com.example.baocar.wallet.model.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.AddBankBean;
import com.example.baocar.bean.SearchBankListBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.wallet.model.AddBankBeanModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class AddCardBeanModelImpl implements AddBankBeanModel {
    @Override
    public Observable<SearchBankListBean> loadBankCardList(String token) {
        // The map returns its argument unchanged, so subscribers receive the SearchBankListBean
        // exactly as getBankList emits it.
        return RetrofitClient.getInstance(AppApplication.getAppContext(),
                "https://newapi.backend.example/").create(ApiService.class).getBankList(token)
                .map(new Function<SearchBankListBean, SearchBankListBean>() {
                    @Override
                    public SearchBankListBean apply(@NonNull SearchBankListBean bankListBean) throws Exception {
                        return bankListBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<AddBankBean> addBankCard(String token, HashMap<String, String> map) {
        // The map is a pass-through, and the caller's params map is handed to addBank as built,
        // with nothing added or removed here.
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.backend.example/")
                .create(ApiService.class).addBank(token, map).map(new Function<AddBankBean, AddBankBean>() {
                    @Override
                    public AddBankBean apply(@NonNull AddBankBean addBankBean) throws Exception {
                        return addBankBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
