/*
 * Holds the home-page account figures as strings; only revenue_money has a getter, so the
 * receivable, payout and balance amounts cannot be read from outside.
 */
package com.like.cdxm.bills.bean;

/**
 * 首页账户：营收、已收、支出与结余
 */
public class HomeAccountBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String revenue_money;
        private String receivable_money;
        private String payout_money;
        private String balance_money;

        public String getRevenue_money() {
            return revenue_money;
        }

    }
}
