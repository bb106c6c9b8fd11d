/*
 * Contract for the foreign detail list model: a list request keyed by String values, and a second
 * request whose map holds Object values.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.ForeignDetailListBean;
import com.like.cdxm.bills.bean.ForeignResultBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IForeignDetailListModel {
    Observable<ForeignDetailListBean> getForeignDetailList(HashMap<String, String> map);
    Observable<ForeignResultBean> getBalanceResultBean(HashMap<String, Object> map);
}
