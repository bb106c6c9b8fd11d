/*
 * Sample activity for the copy login flow. It creates a CopyPresenter, has no layout or loading
 * view, and its onLogin click handler passes fixed credentials to the presenter. The result comes
 * back through loginSuccess or loginError and is shown as a toast.
 */
package com.like.cdxm.base.copy;

import android.os.Bundle;
import android.view.View;

import com.like.cdxm.base.activity.BaseMvpActivity;

import java.util.List;

public class CopyBaseMvpActivity extends BaseMvpActivity<CopyPresenter> implements CopyContract.View {

    @Override
    protected CopyPresenter createPresenter() {
        return new CopyPresenter();
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    public void showLoading() {

    }

    public void onLogin(View v){
        // These strings are exactly the ones CopyModel accepts, so this path reaches loginSuccess.
        getPresenter().login("账户","密码");
    }

    @Override
    public void loginError(String msg) {
        toast(msg);
    }

    @Override
    public void loginSuccess(List<String> result) {
        toast("登录成功了");
    }
}
