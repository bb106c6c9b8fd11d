package com.like.cdxm.login.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginCode;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Both calls take the endpoint url from the caller, with parameters in map.
 */
public interface IBindPhoneCDZSModel {
    Observable<BaseResult> loadBindPhone(String url, HashMap<String, String> map);

    Observable<LoginCode>  loadVerPhoneCode(String url, HashMap<String, String> map);

}
