/*
 * Declares one call that loads a bank-card list for a token as an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.BankCardListBean;

import io.reactivex.Observable;

public interface ManagerBankModel {
    Observable<BankCardListBean> loadWithDrawList(String token);
}
