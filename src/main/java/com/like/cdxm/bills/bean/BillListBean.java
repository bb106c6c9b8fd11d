/*
 * Models a paged list of per-customer bill summaries: a status code and message, a page count, and
 * one row per customer. Each row holds the customer's id, company and mobile, the totals of all,
 * paid and unpaid orders and money, and the paid and unpaid month fields. CustomerBillListBean
 * reuses this row type.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

public class BillListBean {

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

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The row is read-only: it has no setters, so its values stay as loaded.
         */
        public static class ListBean {

            /**
             * This is the only numeric field in a row; the counts and amounts below are strings
             * and need parsing before any arithmetic.
             */
            private int customer_id;
            private String company;
            private String mobile;
            private String total_order_money;
            private String total_order_num;
            private String has_pay_money;
            private String has_pay_order_num;
            private String not_pay_money;
            private String not_pay_order_num;
            /**
             * Holds the paid and unpaid month values as strings, with no format enforced here.
             */
            private String payed_month;
            private String not_pay_month;

            public int getCustomer_id() {
                return customer_id;
            }

            public String getCompany() {
                return company;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTotal_order_money() {
                return total_order_money;
            }

            public String getTotal_order_num() {
                return total_order_num;
            }

            public String getHas_pay_money() {
                return has_pay_money;
            }

            public String getHas_pay_order_num() {
                return has_pay_order_num;
            }

            public String getNot_pay_money() {
                return not_pay_money;
            }

            public String getNot_pay_order_num() {
                return not_pay_order_num;
            }

            public String getPayed_month() {
                return payed_month;
            }

            public String getNot_pay_month() {
                return not_pay_month;
            }
        }
    }
}
