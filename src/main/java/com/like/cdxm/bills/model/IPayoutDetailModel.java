/*
 * Contract for loading a PayoutFormDetailBean from a map of String parameters.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.PayoutFormDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IPayoutDetailModel {
    Observable<PayoutFormDetailBean> getPayoutDetailList(HashMap<String, String> map);
}
