/*
 * Declares one call that fetches self-center info for a token as an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.SelfCenterBean;

import io.reactivex.Observable;

public interface ISelfCenterModel {
    Observable<SelfCenterBean> getSelfCenterInfo(String token);
}
