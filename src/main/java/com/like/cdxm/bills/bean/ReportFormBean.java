package com.like.cdxm.bills.bean;

/**
 * 报表：某月的订单数、营收、支出与利润
 */
public class ReportFormBean {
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
        private int order_count;
        private String revenue_money;
        private String receivable_money;
        private String payout_money;
        private String profit_money;

        public int getOrder_count() {
            return order_count;
        }

        public String getRevenue_money() {
            return revenue_money;
        }

        public String getReceivable_money() {
            return receivable_money;
        }

        public String getPayout_money() {
            return payout_money;
        }

        public String getProfit_money() {
            return profit_money;
        }
    }
}
