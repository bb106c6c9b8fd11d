/*
 * Holds one month's report. The order count is an int with a getter, while the revenue,
 * receivable, payout and profit amounts are strings without getters.
 */
package com.like.cdxm.bills.bean;

/**
 * 报表：某月的订单数、营收、支出与利润
 */
public class ReportFormBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_count;
        private String revenue_money;
        private String receivable_money;
        private String payout_money;
        private String profit_money;

        public int getOrder_count() {
            return order_count;
        }

    }
}
