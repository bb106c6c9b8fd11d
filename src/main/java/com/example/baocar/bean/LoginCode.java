/*
 * Parses the verification code response, reading only data.code; no status fields are declared.
 */
package com.example.baocar.bean;

public class LoginCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
