package com.like.cdxm.base.mvp;

/**
 * 描述: 页面异常情况显示的view接口
 */
public interface IMvpView {

    /** 显示加载View*/
    void showLoading();

    /** 显示内容View*/
    void showContent();

    /** 显示错误View*/
    void showError(String message, boolean refreshEnable, String reloadBtnText);

    /** 显示空View*/
    void showEmpty(String message, boolean refreshEnable, String reloadBtnText);

    /** 显示加载Progress dialog*/
    void showDialogLoading();

    /** 关闭加载Progress dialog*/
    void hideDialogLoading();

    /** 显示Toast信息*/
    void showToast(String message);
}
