/*
 * Defers a fragment's setup until its view exists and it is visible, then runs that setup only
 * once. Both lifecycle callbacks retry the same guarded check, so whichever of the two arrives
 * second starts it.
 */
package com.like.cdxm.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述: 懒加载 Fragment。onCreateView 只 inflate 布局；子类绑定 View 后(onActivityCreated)，
 * 且对用户可见时，initFragment 只执行一次：initView → initData → 第一次 loadNetData
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean isViewCreated;
    /**
     * Set before initFragment runs, so a visibility change that arrives during setup cannot start
     * it a second time.
     */
    private boolean isInit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit();
    }

    private void lazyInit() {
        // Example: an off-screen ViewPager page reaches onActivityCreated with the hint false and
        // waits, and its later setUserVisibleHint(true) starts it. A fragment that is never given
        // a hint keeps the default true and starts in onActivityCreated.
        if (isViewCreated && getUserVisibleHint() && !isInit) {
            isInit = true;
            initFragment();
        }
    }

    protected void initFragment() {
        initView();
        initData();
        loadNetData();
    }

    protected abstract int getLayoutId();

    /**
     * 加载/空/错误页覆盖的 View，返回 null 则不使用
     */
    protected abstract View getLoadingParentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void loadNetData();
}
