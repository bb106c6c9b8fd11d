/*
 * Presenter contract for requesting a verification code and binding a phone number.
 */
package com.like.cdxm.login.presenter;

public interface IBindPhoneCDZSPresenter {
    void requestVefCode(String tip, String phone, String type);
    void requsetBindPhone(String id, String phone, String code);
}
