package com.like.cdxm.common.base;

/**
 * 描述: Model 层接口
 */
public interface IModel {
    void onDestroy();
}
