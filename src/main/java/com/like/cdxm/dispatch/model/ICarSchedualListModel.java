/*
 * Declares one call that maps a string query map to an Observable of CarSchedualListBean.
 */
package com.like.cdxm.dispatch.model;

import com.like.cdxm.dispatch.bean.CarSchedualListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ICarSchedualListModel {
    Observable<CarSchedualListBean> carSchedualList(HashMap<String, String> map);
}
