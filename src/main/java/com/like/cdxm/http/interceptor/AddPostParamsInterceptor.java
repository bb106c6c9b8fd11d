/*
 * Adds the shared client and version parameters to outgoing requests before they continue down the
 * OkHttp chain. A POST form body is rebuilt pair by pair with both fields appended, a PostJsonBody
 * is parsed into a map and re-encoded as JSON through RequestBodyFactory, and a GET gets them as
 * query parameters. Other POST bodies and other methods pass through unchanged.
 */
package com.like.cdxm.http.interceptor;

import android.util.Log;

import com.example.baocar.utils.GsonUtil;
import com.like.cdxm.http.bean.PostJsonBody;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 给POST请求添加统一请求参数
 * 
 */
public class AddPostParamsInterceptor implements Interceptor {
    public AddPostParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        RequestBody oldBody = oldRequest.body();

        Request.Builder requestBuilder = oldRequest.newBuilder();
        if (oldRequest.method().equals("POST")) {
            if (oldBody instanceof FormBody) {

                FormBody.Builder builder = new FormBody.Builder();

                FormBody formBody = (FormBody) oldBody;

                for (int i = 0; i < formBody.size(); i++) {
                    // Pairs are copied already encoded, so values are not escaped a second time; a
                    // form that already carries client or version ends up with both the old and
                    // the new pair.
                    builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }

                // addEncoded 和 add 不能交叉使用
                formBody = builder.addEncoded("client", "saas_android")
                        .addEncoded("version", "1.3.0")
                        .build();

                Request newRequest = oldRequest.newBuilder().post(formBody).build();

                return chain.proceed(newRequest);
            } else if (oldBody instanceof PostJsonBody) {//非formBody
                String content = ((PostJsonBody) oldBody).getContent();
                // The JSON text is read back into a map so RequestBodyFactory can merge the shared
                // fields; keys already in the body keep their own values because they are put
                // after the defaults.
                HashMap<String,Object> map = GsonUtil.GsonToBean(content,HashMap.class);
                requestBuilder.post(RequestBodyFactory.getRequestBody(map));
                return chain.proceed(requestBuilder.build());
            } else if (oldBody instanceof MultipartBody) {//非formBody
                Log.e("jjj","jj");
            }
            return chain.proceed(oldRequest);

        }
        else if (oldRequest.method().equals("GET")) {

            // addQueryParameter appends, so a URL already holding client gets it twice; scheme and
            // host are set to the values they already have.
            HttpUrl httpUrl = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host())
                    .addQueryParameter("client", "saas_android")
                    .addQueryParameter("version", "1.3.0")
                    .build();
            oldRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldBody)
                    .url(httpUrl)
                    .build();
            return chain.proceed(oldRequest);
        } else {
            return chain.proceed(oldRequest);
        }
    }
}
