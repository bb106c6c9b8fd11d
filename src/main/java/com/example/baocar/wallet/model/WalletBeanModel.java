/*
 * Declares one call that loads a wallet list for a token and a query map, returned as an
 * Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.WalletListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WalletBeanModel {
    Observable<WalletListBean> loadWalletBeanList(String token, HashMap<String, String> map);
}
