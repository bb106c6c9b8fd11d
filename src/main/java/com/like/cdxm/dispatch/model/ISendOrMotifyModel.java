/*
 * Declares the order requests, each returning an Observable of its response bean. Saving and
 * sending or modifying take maps of Object values. Loading, both deletions and finishing a task
 * take string maps. BaseResult is the reply type for saving, deleting and finishing.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ISendOrMotifyModel {
    /**
     * Takes Object values, unlike the lookup calls, so the map can carry entries that are not
     * strings.
     */
    Observable<BaseResult> saveOrder(HashMap<String, Object> map);

    Observable<SendOrderResultBean> sendOrMotify(HashMap<String, Object> map);

    Observable<TaskOrderInfoBean> loadOrderInfo(HashMap<String, String> map);

    Observable<TaskOrderInfoBean> loadSavedOrderInfo(HashMap<String, String> map);

    Observable<BaseResult> delOrder(HashMap<String, String> map);

    Observable<BaseResult> deleteOrder(HashMap<String, String> map);

    Observable<BaseResult> finishTask(HashMap<String, String> map);
}
