/*
 * Forwards a login request to a CopyModel created in start and relays the outcome to the attached
 * view. Each login call stores the credentials, installs a fresh listener, then runs the check.
 * start must therefore run before login, or mModel is null.
 */
package com.like.cdxm.base.copy;

import com.like.cdxm.base.mvp.MvpPresenter;

import java.util.List;

public class CopyPresenter extends MvpPresenter<CopyContract.View> implements CopyContract.Presenter{
    private CopyModel mModel;

    @Override
    public void start() {
        mModel = new CopyModel();
    }

    @Override
    public void login(String account, String password) {
        mModel.setAccount(account);
        mModel.setPassword(password);
        // A new listener replaces the previous one on each call, so only the latest request's
        // callbacks reach the view.
        mModel.setListener(new CopyOnListener() {
            @Override
            public void onSucceed(List<String> result) {
                getView().loginSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                getView().loginError(msg);
            }
        });
        mModel.login();
    }


}
