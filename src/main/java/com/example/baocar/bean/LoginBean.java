/*
 * Parses the login response: status_code, message, and the session token inside data. It does not
 * extend BaseResult, so it declares the status fields itself.
 */
package com.example.baocar.bean;

public class LoginBean {

    private int status_code;
    private String message;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
