/*
 * Presenter contract for loading user info, creating a page from a map, and uploading pictures
 * with a caller-chosen code.
 */
package com.like.cdxm.login.presenter;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface IHomeManagerPresenter {
    /**
     * 获取用户信息
     */
    void getSelfInfo();

    /**
     * 创建专页
     */
    void createPage(HashMap<String, Object> map);


    /**
     * 上传图片
     */
    void uploadPics(int code, RequestBody requestBody);
}
