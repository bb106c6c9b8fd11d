/*
 * Declares two requests that take string query maps and return Observables, one for a car's month
 * schedule detail and one for its day schedule detail.
 */
package com.like.cdxm.dispatch.model;

import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.CarMonthSchedualBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ISchedualMonthModel {
    Observable<CarMonthSchedualBean> loadCarMonthSchedualDetail(HashMap<String, String> map);

    Observable<CarDaySchedualBean> loadCarSchedualDetail(HashMap<String, String> map);
}
