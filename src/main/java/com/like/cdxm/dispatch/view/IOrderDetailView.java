/*
 * Callbacks through which the implementing page receives loaded order info, cancel or delete
 * results, and the finish result.
 */
package com.like.cdxm.dispatch.view;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;

/**
 * 订单详情页
 */
public interface IOrderDetailView {
    void returnOrderInfoBean(TaskOrderInfoBean orderInfoBean);

    /**
     * 取消订单、删除已取消订单共用
     */
    void returnDelOrderBean(BaseResult delBean);

    void returnFinishDone(BaseResult result);
}
