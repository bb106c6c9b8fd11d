package com.like.cdxm.base.mvp;

import java.util.List;

/**
 * 描述: 列表分页页面请求列表没有返回数据异常情况显示的view接口
 */
public interface IMvpLoadMoreView<T> extends IMvpView {
    /** 返回分页列表*/
    void returnList(List<T> list);

    /** 设置最大页数*/
    void setMaxPages(int maxPages);
}
