package com.like.cdxm.bills.bean;

/**
 * 外调车结算结果
 */
public class ForeignResultBean {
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
        private int count;
        private String money;

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }
    }
}
