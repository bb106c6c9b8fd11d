package com.like.cdxm.login.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginCode;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Both calls take the token from the caller, with parameters in map.
 */
public interface IBindPhoneCDZSModel {
    Observable<BaseResult> loadBindPhone(String token, HashMap<String, String> map);

    Observable<LoginCode>  loadVerPhoneCode(String token, HashMap<String, String> map);

}
