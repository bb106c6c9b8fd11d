/*
 * Contract for one request with no parameters that yields a HomeAccountBean.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.HomeAccountBean;

import io.reactivex.Observable;

public interface IHomeAccountModel {
    Observable<HomeAccountBean> getHomeAccountMoney();
}
