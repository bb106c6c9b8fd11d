/*
 * Holds one page of payout rows for a single fee type in a month. Only the page's total_money can
 * be read, because the paging fields and the row list have no getters.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 支出明细：一种费用在某月的每一笔
 */
public class PayoutFormDetailBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_money;
        private int page;
        private int pages;
        private String empty_list_message;
        private List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        /**
         * money 为该种费用的金额
         */
        public static class ListBean {
            /**
             * A single payout row; none of its fields has a getter in this class.
             */
            private int fee_id;
            private String car_number;
            private String order_num;
            private String begin_at;
            private String money;
        }
    }
}
