/*
 * Declares one call that fetches identity authentication data for a token as an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.IdentityAutherBean;

import io.reactivex.Observable;

public interface IIdentityAuthModel {
    Observable<IdentityAutherBean> loadIdentityBean(String token);
}
