/*
 * Declares two token-plus-map calls, one loading a one-price send order and one loading order
 * history info, each returned as an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.OnePriceSendOrderBean;
import com.example.baocar.bean.OrderHistoryInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IOnePriceSendModel {
    Observable<OnePriceSendOrderBean> loadOnePrice(String token, HashMap<String, String> params);
    Observable<OrderHistoryInfoBean> loadOneSimpleHistoryInfo(String token, HashMap<String, String> map);
}
