/*
 * Parses a response whose data holds a single token string; no status fields are declared.
 */
package com.example.baocar.bean.rongim;

public class RongIMTokenBean {

    private DataBean data;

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
