package com.like.cdxm.login.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.rongim.RongIMTokenBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * All but loadRongIMBean take a string map; loadRongIMBean takes a single string named token.
 */
public interface IRegistForgetModel {
    Observable<LoginCode> getLoginCode(HashMap<String, String> map);

    Observable<BaseResult> register(HashMap<String, String> map);

    Observable<LoginBean> loadLoginBeanList(HashMap<String, String> map);

    Observable<BaseResult> motifyPwd(HashMap<String, String> map);

    Observable<RongIMTokenBean> loadRongIMBean(String token);
}
