/*
 * Puts a FrameLayout where the target view stood and shows one state page at a time on top of it.
 * Each state page is inflated on first use and afterwards only switched between visible and gone,
 * while this class never hides the target itself. Layout ids and click handling come from the
 * OnLoadingListener.
 */
package com.like.cdxm.base.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 描述: 页面状态管理。target 被包进一个 FrameLayout(放回 target 原来的位置，沿用它的 LayoutParams)，
 * 加载/空/错误/重试页第一次用到时 inflate，盖在 target 上面；showContent 把它们都藏起来
 */
public class LoadingManager {
    private final FrameLayout mWrapper;
    private final OnLoadingListener mListener;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mRetryView;

    public static LoadingManager create(View target, OnLoadingListener listener) {
        return new LoadingManager(target, listener);
    }

    private LoadingManager(View target, OnLoadingListener listener) {
        mListener = listener;
        mWrapper = new FrameLayout(target.getContext());
        if (target.getLayoutParams() != null) {
            mWrapper.setLayoutParams(target.getLayoutParams());
        }
        // The wrapper takes the target's index and LayoutParams, so the parent lays it out as it
        // did the target; when the target has no parent, the wrapper is not attached to anything
        // here.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // The target must leave its parent before it is added to the wrapper, because a view
            // that already has a parent cannot be added elsewhere.
            parent.removeViewAt(index);
            parent.addView(mWrapper, index);
        }
        // As the first child the target sits at index 0, which showOnly skips.
        mWrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        mLoadingView = show(mLoadingView, mListener.generateLoadingLayoutId(), null);
    }

    public void showEmpty(String text, boolean refreshEnable) {
        mEmptyView = show(mEmptyView, mListener.generateEmptyLayoutId(), text);
        if (refreshEnable) {
            mListener.setEmptyEvent(mEmptyView);
        } else {
            // With refreshEnable false the root's click listener is cleared, so a page reused
            // after an earlier refreshable call stops reacting to taps on its root.
            mEmptyView.setOnClickListener(null);
        }
    }

    public void showDataError(String text, boolean refreshEnable) {
        mErrorView = show(mErrorView, mListener.generateDataErrorLayoutId(), text);
        if (refreshEnable) {
            mListener.setDataErrorEvent(mErrorView);
        } else {
            mErrorView.setOnClickListener(null);
        }
    }

    public void showRetry(String text) {
        mRetryView = show(mRetryView, mListener.generateRetryLayoutId(), text);
        mListener.setRetryEvent(mRetryView);
    }

    public void showContent() {
        showOnly(null);
    }

    /**
     * 状态页第一次用到时 inflate；text 为 null 时保留布局里的文字
     */
    private View show(View stateView, int layoutId, String text) {
        if (stateView == null) {
            stateView = LayoutInflater.from(mWrapper.getContext()).inflate(layoutId, mWrapper, false);
            // Appended after the target, so the page draws on top of it; the listener's layout id
            // is read on every call but used only here, on first inflate.
            mWrapper.addView(stateView);
        }
        showOnly(stateView);
        TextView textView = stateView.findViewById(R.id.tv_page_text);
        if (textView != null && text != null) {
            textView.setText(text);
        }
        return stateView;
    }

    /**
     * 子 View 0 是 target，其余是状态页：只留 stateView 可见
     */
    private void showOnly(View stateView) {
        // Example: after showLoading and then showEmpty the children are target, loading and
        // empty, so the loop hides loading and shows empty; showContent passes null, which matches
        // neither, so both are hidden.
        for (int i = 1; i < mWrapper.getChildCount(); i++) {
            View child = mWrapper.getChildAt(i);
            child.setVisibility(child == stateView ? View.VISIBLE : View.GONE);
        }
    }
}
