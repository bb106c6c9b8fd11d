/*
 * Builds each fragment's view inside a new FrameLayout, binds ButterKnife, calls initView, and
 * reports visibility to onFragmentVisibleChange. Visibility is reported from two places.
 * setUserVisibleHint reports it once the content exists, and onCreateView reports a hint that
 * arrived earlier, so the subclass hears of a visible hint whether it comes before or after the
 * view is built. Loading, empty and error toggles share one VaryViewHelper, created lazily.
 */
package com.example.baocar.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 getLayoutResource()，绑定 ButterKnife 后调用 initView()，可见性变化时回调 onFragmentVisibleChange()
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    private View mContent;
    private VaryViewHelper mVaryViewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 内容包在一层 FrameLayout 里，getLoadingTargetView() 为 null 时加载/空/错误视图替换的就是它
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(getLayoutResource(), root);
        // The subclass layout is the frame's only child at this point.
        mContent = root.getChildAt(0);
        // Cleared on every view creation, because a helper from an earlier view would still hold
        // that old view as its target.
        mVaryViewHelper = null;
        ButterKnife.bind(this, root);
        initView(savedInstanceState);
        // A hint that arrived while mContent was still null was not reported by
        // setUserVisibleHint, so it is reported here.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图创建前的变化在 onCreateView 里再通知
        if (mContent != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    protected abstract int getLayoutResource();

    /**
     * 加载/空/错误视图要覆盖的 View，null 时覆盖整个内容
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void onFragmentVisibleChange(boolean isVisible);

    public abstract void showLoading(String title);

    public abstract void hideLoading();

    public abstract void showError(String msg);

    public abstract void showNetError();

    public abstract void showException(String msg);

    public void toggleShowLoading(boolean toggle, String msg) {
        getVaryViewHelper().showLoading(toggle, msg);
    }

    public void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        getVaryViewHelper().showEmptyError(toggle, msg, onClickListener);
    }

    public void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        // Empty and error share one layout and one helper call, so this behaves exactly like
        // toggleShowError.
        getVaryViewHelper().showEmptyError(toggle, msg, onClickListener);
    }

    private VaryViewHelper getVaryViewHelper() {
        if (mVaryViewHelper == null) {
            View target = getLoadingTargetView();
            mVaryViewHelper = new VaryViewHelper(target != null ? target : mContent);
        }
        return mVaryViewHelper;
    }
}
