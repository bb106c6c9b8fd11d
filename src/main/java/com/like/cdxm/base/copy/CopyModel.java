/*
 * Keeps an account and password set beforehand; login compares them with fixed strings and reports
 * to the listener. A match calls onSucceed with a null list; anything else, including unset
 * fields, calls onFail with a message.
 */
package com.like.cdxm.base.copy;

import com.like.cdxm.base.mvp.MvpModel;

public class CopyModel extends MvpModel<CopyOnListener>{

    private String mAccount;
    private String mPassword;
    public void setAccount(String account){
        mAccount = account;
    }

    public void setPassword(String password){
        mPassword = password;
    }

    /***
     * 在本层检查账户和密码，并通知监听结果
     */
    public void login(){
        if("账户".equals(mAccount)&&"密码".equals(mPassword)){
            getListener().onSucceed(null);
        }else{
            getListener().onFail("账户或密码不对哦");
        }
    }
}
