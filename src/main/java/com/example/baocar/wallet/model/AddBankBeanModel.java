/*
 * Declares two token-based bank-card calls, fetching the bank list and adding a card from a
 * parameter map, each returned as an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.AddBankBean;
import com.example.baocar.bean.SearchBankListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AddBankBeanModel {
    Observable<SearchBankListBean> loadBankCardList(String token);
    Observable<AddBankBean> addBankCard(String token, HashMap<String, String> params);
}
