/*
 * Base activity for MVP screens: it creates a presenter through the subclass hook, attaches itself
 * as the view, starts the presenter and detaches it on destroy. The IMvpView callbacks are
 * forwarded to the toast, loading dialog and page-state helpers inherited from MyActivity.
 */
package com.like.cdxm.base.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.base.mvp.IMvpView;
import com.like.cdxm.base.mvp.MvpPresenter;

public abstract class BaseMvpActivity<P extends MvpPresenter> extends MyActivity implements IMvpView{
    private P mPresenter;

    /**
     * The presenter is created, attached and started before super.initActivity runs, so anything
     * that step triggers already finds a started presenter with a view.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attach(this);
        mPresenter.start();
        super.initActivity(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Called exactly once per activity in initActivity; returning null would fail at the attach
     * call.
     */
    protected abstract P createPresenter();

    @Override
    public void showToast(String msg) {
        ToastUtils.showMessageShort(msg);
    }

    @Override
    public void showDialogLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideDialogLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingPage();
    }
    @Override
    public void showContent() {
        super.showContentPage();
    }

    @Override
    public void showEmpty(String message, boolean refreshEnable, String reloadBtnText) {

        if (TextUtils.isEmpty(message)) {
            message = "该页面没用数据";
        }
        showEmptyPage(message, refreshEnable);
    }

    @Override
    public void showError(String errorMsg, boolean refreshEnable, String reloadBtnText) {
        showDataErrorPage(errorMsg, refreshEnable);
    }
}
