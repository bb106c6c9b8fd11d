/*
 * Declares two requests that take string query maps and return Observables, one for the home
 * schedule list and one for a car's day schedule detail.
 */
package com.like.cdxm.dispatch.model;

import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ISchedualModel {
    Observable<HomeSchedualBean> loadSchedualBeanList(HashMap<String, String> map);

    Observable<CarDaySchedualBean> loadCarSchedualDetail(HashMap<String, String> map);
}
