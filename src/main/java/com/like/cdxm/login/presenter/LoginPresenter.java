/*
 * Presenter contract for login, RongIM token loading and login code requests.
 */
package com.like.cdxm.login.presenter;

public interface LoginPresenter {
    void login(String phone, String password, String countryCode);
    void loadRongIMToken(String token);
    void requestLoginCode(String type, String phone);
}
