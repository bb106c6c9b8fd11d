/*
 * Supplies LoadingManager with the click handling for each state page and the layouts to inflate,
 * and subclasses can override the default layouts.
 */
package com.like.cdxm.base.loading;

import android.view.View;

import com.like.cdxm.R;

/**
 * 描述: LoadingManager 各状态页的点击事件与布局，布局可由子类换掉
 */
public abstract class OnLoadingListener {

    public abstract void setEmptyEvent(View emptyView);

    public abstract void setRetryEvent(View retryView);

    public abstract void setDataErrorEvent(View dataErrorView);

    public int generateLoadingLayoutId() {
        return R.layout.layout_page_loading;
    }

    public int generateEmptyLayoutId() {
        return R.layout.layout_page_empty;
    }

    public int generateDataErrorLayoutId() {
        return R.layout.layout_page_error;
    }

    public int generateRetryLayoutId() {
        // Uses the same layout as the data-error page by default, though LoadingManager inflates
        // each one as a separate view.
        return R.layout.layout_page_error;
    }
}
