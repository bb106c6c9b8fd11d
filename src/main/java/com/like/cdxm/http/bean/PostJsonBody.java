/*
 * OkHttp request body that sends a JSON string as UTF-8 with the application/json content type,
 * and keeps the raw string readable through getContent.
 */
package com.like.cdxm.http.bean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * JSON 请求体，AddPostParamsInterceptor 读取 content 添加公共参数
 */
public class PostJsonBody extends RequestBody {
    private final String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MediaType contentType() {
        // The charset named here matches the UTF-8 bytes that writeTo produces.
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes the whole stored string on every call, so the same body can be written more than
        // once.
        sink.writeUtf8(content);
    }
}
