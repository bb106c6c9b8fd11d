/*
 * Watches each response for an expired login: an HTTP 401, or a 200 whose JSON has status_code
 * "401", starts a short-lived thread that shows a toast. Spotting the second case means reading
 * the body, which can be read only once, so its text is kept in resultStr and the response is
 * handed on with a fresh body built from it.
 */
package com.like.cdxm.http.interceptor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 添加Response拦截器，判断身份是否过期
 */
public class AddResponseInterceptor implements Interceptor {
    Context context;
    String resultStr;

    public AddResponseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return check(chain.proceed(chain.request()));
    }

    /**
     * One response at a time: resultStr is shared by every call of this client, and two calls at
     * once would swap their bodies.
     */
    private synchronized Response check(Response response) throws IOException {

        // Cleared first so a body read for an earlier response is never attached to this one.
        resultStr = null;
        if (isTokenExpired(response)) {
            //弹出Toast：Token失效，跳转到登录界面
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A Toast needs a Looper on the thread that shows it; this thread makes its
                    // own and loops until the delayed quit three seconds later.
                    Looper.prepare();
                    Toast.makeText(context, "Token失效,跳转到登录界面", Toast.LENGTH_SHORT).show();
                    // 提示显示完后退出消息循环，线程随之结束
                    final Looper looper = Looper.myLooper();
                    new Handler(looper).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            looper.quitSafely();
                        }
                    }, 3000);
                    Looper.loop();
                }
            }).start();
        }
        // 响应体未被读取时直接返回原响应
        if (resultStr == null) {
            return response;
        }
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), resultStr)).build();
    }

    /**
     * 判断是否过期
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() == 401) {  //http响应码401代表没有权限
            return true;
        }

        if (response.code() == 200) {//判断status_code为401代表没有权限
            try {
                // Once this line runs the body is spent, so check must rebuild the response even
                // when the JSON parsing below fails.
                resultStr = response.body().string();
                JSONObject json = new JSONObject(resultStr);
                String codeStr = json.getString("status_code");
                if ("401".equals(codeStr)) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
