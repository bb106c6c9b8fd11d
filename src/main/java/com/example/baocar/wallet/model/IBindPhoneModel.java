/*
 * Declares the phone-binding calls, requesting a verification code and submitting the binding,
 * each taking a token and a parameter map and returning an Observable.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginCode;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IBindPhoneModel {
    Observable<LoginCode> loadVerPhoneCode(String token, HashMap<String, String> params);
    Observable<BaseResult> loadBindPhone(String token, HashMap<String, String> params);
}
