/*
 * Pairs the two halves of the login sample: the view calls login on the presenter, which answers
 * through loginError or loginSuccess.
 */
package com.like.cdxm.base.copy;

import com.like.cdxm.base.mvp.IMvpView;

import java.util.List;

public class CopyContract {

    /**
     * P与V交互接口
     */
    public static interface Presenter{
        void login(String account,String password);
    }
    /**
     *  V与P交互接口
     */
    public static interface View extends IMvpView{
        void loginError(String msg);
        void loginSuccess(List<String> result);
    }
}
