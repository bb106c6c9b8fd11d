/*
 * Holds the reply to a settlement of outsourced-car fees; only the money string can be read, since
 * count has no getter.
 */
package com.like.cdxm.bills.bean;

/**
 * 外调车结算结果
 */
public class ForeignResultBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
