/*
 * Carries the status_code and message fields that Gson fills for every response bean extending
 * this class.
 */
package com.example.baocar.bean;

/**
 * 接口返回基类。没有 data：子类按需声明自己的 getData()
 */
public class BaseResult<T> {
    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
