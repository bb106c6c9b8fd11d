package com.like.cdxm.base.copy;

import java.util.List;

/**
 * Results of CopyModel.login. On success, CopyModel passes a null list.
 */
public interface CopyOnListener {
    /**
     * 获得成功
     * @param result 结果对象
     */
    void onSucceed(List<String> result);

    /**
     * 获得失败
     * @param msg 提示
     */
    void onFail(String msg);
}
