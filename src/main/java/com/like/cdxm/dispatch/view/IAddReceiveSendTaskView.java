/*
 * Callbacks through which the implementing page receives the send-or-modify result and the loaded
 * order info.
 */
package com.like.cdxm.dispatch.view;

import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;

/**
 * 新增/修改接送站任务页面
 */
public interface IAddReceiveSendTaskView {
    void returnSendOrMotifyBean(SendOrderResultBean bean);

    void returnOrderInfoBean(TaskOrderInfoBean bean);
}
