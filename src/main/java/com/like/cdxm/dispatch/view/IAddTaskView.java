/*
 * Callbacks through which the implementing page receives the save result, the send-or-modify
 * result and the loaded order info.
 */
package com.like.cdxm.dispatch.view;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;

/**
 * 新增/修改包车任务页面
 */
public interface IAddTaskView {
    void returnSaveResult(BaseResult result);

    void returnSendOrMotifyBean(SendOrderResultBean bean);

    void returnOrderInfoBean(TaskOrderInfoBean bean);
}
