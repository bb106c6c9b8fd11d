/*
 * Holds the reply to one fee audit. The status code, the message and the fee id in data are
 * readable; audit_status has no getter.
 */
package com.like.cdxm.bills.bean;

/**
 * 审核一笔费用的结果
 */
public class OperatorRevenueBean {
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
        private int fee_id;
        private int audit_status;

        public int getFee_id() {
            return fee_id;
        }

    }
}
