package com.like.cdxm.common.base;

/**
 * 描述: Model 基类
 */
public class BaseModel implements IModel {
    @Override
    public void onDestroy() {
    }
}
