package com.like.cdxm.base.mvp;

/**
 * 描述：整个项目中 Model 层的基类 , 封装 Model 中的基础方法 , 内部保存 CallbackListener
 */
public abstract class MvpModel<L> {
    /**
     * 回调接口
     */
    private L mListener;

    /**
     * 设置回调接口
     */
    public void setListener(L listener) {
        // Replaces any earlier listener.
        mListener = listener;
    }

    /**
     * 获取当前的回调接口
     */
    public L getListener() {
        return mListener;
    }
}
