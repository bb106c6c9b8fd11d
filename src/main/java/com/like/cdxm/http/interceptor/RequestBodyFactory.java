/*
 * Builds a JSON request body from a parameter map with client and version added.
 */
package com.like.cdxm.http.interceptor;

import com.example.baocar.utils.GsonUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {
    private RequestBodyFactory() {

    }

    /**
     * Post参数转换为Json格式，并添加公共参数
     */
    public static RequestBody getRequestBody(HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("client", "saas_android");
        map.put("version", "1.3.0");
        // Caller keys are copied after the defaults, so a caller's client or version wins; params
        // must not be null.
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
    }
}
