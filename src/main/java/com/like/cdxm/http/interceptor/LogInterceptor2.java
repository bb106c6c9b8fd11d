/*
 * Adds the shared client and version fields plus Accept and Accept-Language headers to each
 * request, then logs the request, its parameters, the response code and body, and the time spent
 * down the chain. POST form and multipart bodies get the fields inside the body, other POST bodies
 * are sent as they were, and any other method gets them as query parameters. The response body is
 * read whole for the log and replaced with a copy so later readers still see it.
 */
package com.like.cdxm.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor2 implements Interceptor {
    public LogInterceptor2() {
    }
    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestMethod = request.method();

        Request.Builder requestBuilder = request.newBuilder();
        String requestInfoStr = "";
        /*POST 请求在原有参数后追加公共参数，其他请求把公共参数加到url上*/
        if ("POST".equals(requestMethod)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                bodyBuilder.add("client", "saas_android");
                bodyBuilder.add("version", "1.3.0");
                requestBuilder = request.newBuilder();
                FormBody formBody = bodyBuilder.build();

                String bodyInfo1 = bodyToString(request.body());
                String bodyInfo2 = bodyToString(formBody);
                // Joins the original encoded body and the new pairs as text, skipping the "&" when
                // the original is empty: "a=1" becomes "a=1&client=saas_android&version=1.3.0",
                // and an empty form gives just "client=saas_android&version=1.3.0".
                requestInfoStr = bodyInfo1 + (bodyInfo1.length() > 0 ? "&" : "") + bodyInfo2;
                // The body is re-created as plain text with a form content type, so the server
                // receives one merged form.
                requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), requestInfoStr));
            } else if (requestBody instanceof MultipartBody) {
                MultipartBody oldRequestBody = (MultipartBody) requestBody;
                List<MultipartBody.Part> oldParts = oldRequestBody.parts();
                MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                multipartBody.setType(MultipartBody.FORM);
                RequestBody clientRB = RequestBody.create(MediaType.parse("text/plain"), "saas_android");
                RequestBody versionRB = RequestBody.create(MediaType.parse("text/plain"), "1.3.0");
                for (MultipartBody.Part part : oldParts) {
                    multipartBody.addPart(part);

                    // Each part, files included, is written whole into a buffer only to build the
                    // log text.
                    String bodyInfo1 = bodyToString(part.body());
                    requestInfoStr += bodyInfo1 + "\n";
                }

                String bodyInfo1 = bodyToString(clientRB);
                requestInfoStr += bodyInfo1 + "\n";
                bodyInfo1 = bodyToString(versionRB);
                requestInfoStr += bodyInfo1 + "\n";

                // Named form fields, so the server reads them as client and version.
                multipartBody.addFormDataPart("client", null, clientRB);

                multipartBody.addFormDataPart("version", null, versionRB);
                requestBuilder = request.newBuilder();
                requestBuilder.post(multipartBody.build());
                Log.e(TAG, "MultipartBody," + request.url());
            }

        } else {
            HttpUrl httpUrl = request.url()
                    .newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .addQueryParameter("client", "saas_android")
                    .addQueryParameter("version", "1.3.0")
                    .build();
            // Non-POST requests keep their method and body; only the URL changes.
            requestBuilder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpUrl);
        }

        //添加公共请求头
        Request newRequest = requestBuilder
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "zh")
                .build();


        // The timing covers chain.proceed alone, so it includes the rest of the chain and the
        // network but not the work above.
        long start = System.currentTimeMillis();

        Response response = chain.proceed(newRequest);

        long end = System.currentTimeMillis();

        MediaType mediaType = response.body().contentType();

        // string() consumes the body, so the response returned below must carry a new body built
        // from content with the original media type.
        String content = response.body().string();
        int httpCode = response.code();

        StringBuilder sb = new StringBuilder();
        sb.append("-------start:" + requestMethod + "|");
        sb.append(newRequest.toString() + "\n|");
        // Only POST requests show requestInfoStr; for POST bodies other than form or multipart it
        // stays empty.
        if (requestMethod.equalsIgnoreCase("POST")) {
            sb.append("post参数{" + requestInfoStr + "}" + "\n|");
        }

        sb.append("httpCode=" + httpCode + ";Response:" + content + "\n|");
        sb.append("----------End:" + (end - start) + "毫秒" + "----------");
        Log.d(TAG, sb.toString());

        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }

    /**
     * @param request request的内容
     */
    private static String bodyToString(final RequestBody request) {
        // A null body logs as an empty string, and an IOException while writing yields "did not
        // work" instead of propagating.
        try {
            final Buffer buffer = new okio.Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
