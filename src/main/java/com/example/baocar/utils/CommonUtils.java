/*
 * Reports whether the user is logged in by passing the given Context to the LoginController
 * singleton and returning its answer.
 */
package com.example.baocar.utils;

import android.content.Context;

import com.like.cdxm.login.manager.LoginController;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 登录状态以 LoginController 为准
     */
    public static boolean isLogin(Context context) {
        return LoginController.getInstance().isLogin(context);
    }
}
