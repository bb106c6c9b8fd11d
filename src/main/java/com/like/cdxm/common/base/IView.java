package com.like.cdxm.common.base;

/**
 * 描述: View 层接口，BaseFragment 已实现
 */
public interface IView {
    /** 下拉刷新的转圈 */
    void showLoading();

    void hideLoading();

    /** 整页的加载/内容状态 */
    void showPageLoading();

    void showPageContent();

    void showError(String message);
}
