/*
 * Callbacks the presenter invokes on the view: a loaded list page, the outcome of an action, or an
 * error message to show.
 */
package com.example.baocar.freeride.view;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.FreeRideOrderBean;

/**
 * 顺风车列表与操作的回调
 */
public interface FreeRideModelView {

    void returnFreeRideList(FreeRideOrderBean freeRideOrderBean);

    void returnResult(BaseResult baseResult);

    void showError(String msg);
}
