/*
 * Two calls, each taking a string map and returning an RxJava Observable: one for an update bean,
 * one for a time-out count.
 */
package com.like.cdxm.login.model;

import com.like.cdxm.dispatch.bean.TimeOutCount;
import com.like.cdxm.login.bean.UpdateBeanCDZS;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IMainActivityCDZSModel {
    Observable<UpdateBeanCDZS> loadUpdateBean(HashMap<String, String> map);
    Observable<TimeOutCount> getTimeOutCount(HashMap<String, String> map);
}
