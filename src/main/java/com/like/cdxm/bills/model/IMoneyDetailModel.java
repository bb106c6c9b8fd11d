/*
 * Contract for reading a money detail and deleting one, both driven by a map of String parameters.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.bills.bean.MoneyDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IMoneyDetailModel {
    Observable<MoneyDetailBean> moneyDetail(HashMap<String, String> map);
    Observable<BaseResult> deleteMoneyDetail(HashMap<String, String> map);
}
