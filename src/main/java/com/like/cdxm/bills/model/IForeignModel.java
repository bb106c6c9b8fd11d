/*
 * Contract for loading the foreign money list from a map of String parameters.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.ForeignMoneyListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IForeignModel {
    Observable<ForeignMoneyListBean> getForeignList(HashMap<String, String> map);
}
