/*
 * Presenter contract covering login, RongIM token, login code, registration and password change;
 * the first three match LoginPresenter.
 */
package com.like.cdxm.login.presenter;

import java.util.HashMap;

public interface IRegistForgetPresenter {
    void login(String phone, String password, String countryCode);
    void loadRongIMToken(String token);
    void requestLoginCode(String type, String phone);
    void register(HashMap<String, String> map);
    void motifyPwd(HashMap<String, String> map);
}
