/*
 * Callbacks a view implements to receive results: an order list with a number, refuse and delete
 * outcomes, and an order item paired with a string and a car idle-time list.
 */
package com.like.cdxm.takeorder.view;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.takeorder.bean.ReceiverOrderListBean;

public interface IReceiverListView {
    void returnReceiverListBean(int num, ReceiverOrderListBean receiverOrderListBean);

    void returnRefuseResult(BaseResult baseResult);

    void returnDeleteResult(BaseResult baseResult);

    void returnmartSchedule(ReceiverOrderListBean.DataBean.ListBean listBean, String s, CarIdelTimeListBean carIdelTimeListBean);

}
