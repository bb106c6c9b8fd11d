/*
 * Adds shared screen plumbing to BaseLazyFragment: a ButterKnife binding, a LoadingManager that
 * switches between loading, empty, data-error, retry and content states, toast and loading-dialog
 * helpers, and the HTTP service getter. Views are bound in onCreateView. In onViewCreated, if
 * getLoadingParentView returns a view, a LoadingManager is built once with an AppLoadingListener
 * and starts in the loading state. The listener makes clicks on the empty and data-error views
 * show loading and call loadNetData again, leaves retry clicks to subclasses, and takes custom
 * layout ids unless they are -1. Each show...Page method does nothing while no LoadingManager
 * exists.
 */
package com.like.cdxm.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.base.loading.LoadingManager;
import com.like.cdxm.base.loading.OnLoadingListener;
import com.like.cdxm.http.Client;
import com.like.cdxm.http.IService;

public abstract class MyLazyFragment extends BaseLazyFragment {
    /**
     * 请求client
     *
     * @return client
     */
    public IService getClient() {
        return Client.getService();
    }


    /**
     * ButterKnife绑定
     */
    private Unbinder mButterKnife;

    /**
     * loading布局
     */
    private LoadingManager mLoadingLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroy can release these bindings.
        mButterKnife = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check limits creation to one manager per fragment instance; later onViewCreated
        // calls keep the first one.
        if (getLoadingParentView() != null && mLoadingLayout == null) {
            mLoadingLayout = LoadingManager.create(getLoadingParentView(), getOnLoadingListener());
            mLoadingLayout.showLoading();
        }
    }

    /**
     * 重写更新界面的事件接口
     *
     * @return 事件监听
     */
    protected OnLoadingListener getOnLoadingListener() {
        // Subclasses may override this to replace the click wiring and layout choices of
        // AppLoadingListener.
        return new AppLoadingListener();
    }

    /**
     * 布局点击监听
     */
    protected void setRetryEventClick(View v) {

    }

    protected void setEmptyEventClick(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before reloading. The reload's result must then switch
                // to content, empty or error, or the loading page stays up.
                showLoadingPage();
                loadNetData();
            }
        });
    }

    private void setDataErrorClick(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingPage();
                loadNetData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView. ButterKnife's generated unbind throws
        // IllegalStateException if called twice.
        mButterKnife.unbind();
    }

    /**
     * 提示信息
     *
     * @param msg 提示信息
     */
    public void toast(String msg) {
        ToastUtils.showMessageShort(msg);
    }

    /**
     * 长时间提示信息
     *
     * @param msg 提示信息
     */
    public void toastLong(String msg) {
        ToastUtils.showMessageLong(msg);
    }

    /**
     * 获取loadManager
     *
     * @return mLoadingLayout
     */
    public LoadingManager getLoadManager() {
        // Same as returning the field: null when getLoadingParentView gave no view.
        if (mLoadingLayout != null) {
            return mLoadingLayout;
        }
        return null;
    }


    /**
     * 展示mLoadingLayout的加载界面
     */
    public void showLoadingPage() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    /**
     * 展示mLoadingLayout的空布局界面
     *
     * @param msg 提示
     */
    public void showEmptyPage(String msg,boolean refreshEnable) {
        if (mLoadingLayout != null) {
            // BaseMvpListFragment.showEmpty already substitutes its own default text, so this
            // default only applies to other callers.
            mLoadingLayout.showEmpty(TextUtils.isEmpty(msg) ? "没用数据亲!" : msg,refreshEnable);
        }
    }

    /**
     * 展示mLoadingLayout的数据错误布局界面
     *
     * @param msg 提示
     */
    public void showDataErrorPage(String msg,boolean refreshEnable) {
        if (mLoadingLayout != null) {
            mLoadingLayout.showDataError(msg, refreshEnable);
        }
    }

    /**
     * 展示mLoadingLayout的重试布局界面
     *
     * @param msg 提示
     */
    public void showRetryPage(String msg) {
        if (mLoadingLayout != null) {
            mLoadingLayout.showRetry(TextUtils.isEmpty(msg) ? "请重试亲!" : msg);
        }
    }

    /**
     * 展示mLoadingLayout的成功内容界面
     */
    public void showContentPage() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }
    /**
     * 空视图资源
     */
    protected int getEmptyLayoutId() {
        // -1 means no custom layout; AppLoadingListener then falls back to the OnLoadingListener
        // default.
        return -1;
    }
    /**
     * 错误视图资源
     */
    protected int getErrorLayoutId() {
        return -1;
    }
    /***
     * 自定义各状态视图
     */
    private class AppLoadingListener extends OnLoadingListener{
        @Override
        public void setEmptyEvent(View view) {
            setEmptyEventClick(view);
        }

        @Override
        public void setRetryEvent(View v) {
            setRetryEventClick(v);
        }

        @Override
        public void setDataErrorEvent(View v) {
            setDataErrorClick(v);
        }

        @Override
        public int generateEmptyLayoutId() {
            // For example, a subclass returning its own layout id gets that layout; the default -1
            // uses the superclass layout.
            int resId = getEmptyLayoutId();
            if (resId != -1) {
                return resId;
            }
            return super.generateEmptyLayoutId();
        }

        @Override
        public int generateDataErrorLayoutId() {
            int resId = getErrorLayoutId();
            if (resId != -1) {
                return resId;
            }
            return super.generateDataErrorLayoutId();
        }
    }
}
