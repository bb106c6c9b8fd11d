package com.like.cdxm.login.model;

import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.rongim.RongIMTokenBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Same loadLoginBeanList and getLoginCode as IRegistForgetModel; here loadRongIMBean's string is
 * named token.
 */
public interface LoginBeanModel {
    Observable<LoginBean> loadLoginBeanList(HashMap<String, String> map);
    Observable<LoginCode> getLoginCode(HashMap<String, String> map);
    Observable<RongIMTokenBean> loadRongIMBean(String token);

}
