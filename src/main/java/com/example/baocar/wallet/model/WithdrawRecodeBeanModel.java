/*
 * Declares one call that loads withdrawal records for a token and a page given as a string.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.WithdrawalsRecodeBean;

import io.reactivex.Observable;

public interface WithdrawRecodeBeanModel {
    Observable<WithdrawalsRecodeBean> loadWithdrawList(String token, String page);
}
