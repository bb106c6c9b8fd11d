/*
 * Keeps the logged-in user for the app through one eagerly created instance. The user is stored as
 * a JSON string under KEY via SPUtil and parsed into LoginBean_XDMS on demand; mUserInfo caches
 * the parsed bean once setUserinfo runs, and clearUserdata clears both the store and the cache.
 * Login state itself is judged by a separate "token" entry, not by that JSON.
 */
package com.like.cdxm.login.manager;

import android.content.Context;
import android.text.TextUtils;

import com.example.baocar.utils.SPUtil;
import com.google.gson.Gson;
import com.like.cdxm.login.bean.LoginBean_XDMS;

/**
 * @function: 登录管理
 */
public class LoginController {
    private static LoginController loginController = new LoginController();
    private static final String KEY = "cmds_userinfo";

    private LoginController() {
    }

    public static LoginController getInstance() {
        return loginController;
    }

    private LoginBean_XDMS mUserInfo;

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) SPUtil.get(context, "token", ""));
    }

    public void setUserinfo(Context context, String userInfo) {
        SPUtil.put(context, KEY, userInfo);
        // Parsing back what was just stored fills the cache; if the JSON does not parse, mUserInfo
        // becomes null and the getters fall back to re-reading the store.
        mUserInfo = getUserInfo(context);
    }

    public void clearUserdata(Context context) {
        SPUtil.clear(context);
        mUserInfo = null;
    }

    /**
     * 获取登录信息
     *
     * @param context 注意内存泄露
     * @return
     */
    public LoginBean_XDMS getUserInfo(Context context) {
        // Any exception, including malformed JSON, returns null rather than propagating, as does
        // an empty stored value.
        try {
            String userInfo = getUserInfoJson(context);
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            }
            return new Gson().fromJson(userInfo, LoginBean_XDMS.class);
        } catch (Exception e) {
            return null;
        }
    }

    private String getUserInfoJson(Context context) {
        return (String) SPUtil.get(context, KEY, "");
    }

    /**
     * 获取登录的Token
     *
     * @param context 注意内存泄露
     * @return
     */
    public String getToken(Context context) {
        if (mUserInfo != null) {
            return mUserInfo.getData().getToken();
        }
        // Without a cached bean the JSON is parsed again on each call, and the result is not
        // cached.
        LoginBean_XDMS loginBean = getUserInfo(context);
        if (loginBean != null) {
            return loginBean.getData().getToken();
        }
        return null;
    }

    /**
     * 获取登录的用户id
     *
     * @param context 注意内存泄露
     * @return
     */
    public int getUserid(Context context) {
        if (mUserInfo != null) {
            return mUserInfo.getData().getUser().getUser_id();
        }
        LoginBean_XDMS loginBean = getUserInfo(context);
        if (loginBean != null) {
            return loginBean.getData().getUser().getUser_id();
        }
        // -1 stands for no stored user.
        return -1;
    }

    /**
     * 获取登录的Avatar
     *
     * @param context 注意内存泄露
     * @return
     */
    public String getUserAvatar(Context context) {
        if (mUserInfo != null) {
            return mUserInfo.getData().getUser_profile().getAvatar();

        }
        LoginBean_XDMS loginBean = getUserInfo(context);
        if (loginBean != null) {
            return loginBean.getData().getUser_profile().getAvatar();
        }
        return null;
    }
}
