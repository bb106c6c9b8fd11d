/*
 * Fragment base that wires the view, the optional full-page loading state and Dagger injection in
 * a fixed order during onCreateView. It turns ViewPager visibility callbacks into
 * onFragmentResume, and fires it only once the view is ready. It implements IView two ways:
 * showLoading and hideLoading drive an optional SwipeRefreshLayout, while the page methods drive
 * the LoadingManager. Tapping an error or empty page goes back to loading and calls onPageRetry.
 */
package com.like.cdxm.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.base.loading.LoadingManager;
import com.like.cdxm.base.loading.OnLoadingListener;
import com.like.cdxm.di.component.AppComponent;

import javax.inject.Inject;

/**
 * 描述: Fragment 基类。onCreateView：inflate → ButterKnife → (useLoadSir 时)状态页包住 registerTarget()
 * 并显示加载页 → init → initView → Dagger 注入 mPresenter。View 建好后，每次切到可见都调 onFragmentResume
 */
public abstract class BaseFragment<P> extends Fragment implements IView {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingManager mLoadingManager;
    /**
     * Set in onActivityCreated and never cleared. It stops setUserVisibleHint from resuming a
     * fragment whose view has not been created yet.
     */
    private boolean isViewReady;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (useLoadSir()) {
            // With useLoadSir true, registerTarget must return a View. The default null would make
            // LoadingManager wrap nothing.
            mLoadingManager = LoadingManager.create((View) registerTarget(), new PageLoadingListener());
            showPageLoading();
        }
        // Runs before initView and before injection, so mPresenter is still null in both init and
        // initView.
        init(savedInstanceState);
        initView(view);
        // Injection comes after initView. The first safe use of mPresenter is onFragmentResume,
        // reached from onActivityCreated.
        setupFragmentComponent(((CDXMAPPApplication) getActivity().getApplication()).getAppComponent());
        // target 是根布局时，包住它的 FrameLayout 成为根布局
        return view.getParent() == null ? view : (View) view.getParent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        // A fragment that is already visible when its activity is created, such as the first
        // ViewPager page, would otherwise never get its first onFragmentResume.
        if (getUserVisibleHint()) {
            onFragmentResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreateView. The isViewReady check defers that first
        // call to onActivityCreated.
        if (isVisibleToUser && isViewReady) {
            onFragmentResume();
        }
    }

    /**
     * 用户每次切换到当前fragment时会调用此方法
     */
    public void onFragmentResume() {
    }

    protected abstract int getLayoutRes();

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract void initView(View view);

    /**
     * 返回 true 时 registerTarget() 返回的 View 上显示加载/错误页
     */
    protected boolean useLoadSir() {
        // Off by default, so mLoadingManager stays null and every page-state method does nothing.
        return false;
    }

    protected Object registerTarget() {
        return null;
    }

    /**
     * 点击错误/空页面后(已切回加载页)，默认按切到本页时一样重新加载
     */
    protected void onPageRetry(View v) {
        // Because of this default, a subclass that loads data in onFragmentResume retries without
        // extra code.
        onFragmentResume();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void showLoading() {
        // Does nothing until setSwipeRefreshLayout has been called.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showPageLoading() {
        if (mLoadingManager != null) {
            mLoadingManager.showLoading();
        }
    }

    @Override
    public void showPageContent() {
        if (mLoadingManager != null) {
            mLoadingManager.showContent();
        }
    }

    /**
     * 停止转圈，有状态页时显示可点击重试的错误页
     */
    @Override
    public void showError(String message) {
        hideLoading();
        if (mLoadingManager != null) {
            // The true flag is passed on to LoadingManager along with the message. The retry click
            // comes from PageLoadingListener.
            mLoadingManager.showDataError(message, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without onCreateView ever having bound views, for example when the
        // fragment was never shown.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Empty and data-error views are all handled by setRetryEvent, so every state page retries the
     * same way.
     */
    private class PageLoadingListener extends OnLoadingListener {
        @Override
        public void setEmptyEvent(View emptyView) {
            setRetryEvent(emptyView);
        }

        @Override
        public void setRetryEvent(View retryView) {
            // Switching to the loading page before onPageRetry means a failed retry ends back on
            // the error page through showError.
            retryView.setOnClickListener(v -> {
                showPageLoading();
                onPageRetry(v);
            });
        }

        @Override
        public void setDataErrorEvent(View dataErrorView) {
            setRetryEvent(dataErrorView);
        }
    }
}
