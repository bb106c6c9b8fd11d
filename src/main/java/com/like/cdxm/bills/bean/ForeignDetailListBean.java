/*
 * Paged response of car rows for one company, each holding an order car id, order number, car
 * number, start time, amount and balance flag. Only data, its list and each row's order_car_id
 * have getters here.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 一个外调公司的外调车明细
 */
public class ForeignDetailListBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private int pages;
        private String empty_list_message;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * is_balance：1 已结，0 未结
         */
        public static class ListBean {
            private int order_car_id;
            private String order_num;
            private String car_number;
            private String travel_begin_at;
            private String money;
            /**
             * Stored as an int, and values other than 1 and 0 are not rejected here.
             */
            private int is_balance;

            public int getOrder_car_id() {
                return order_car_id;
            }

        }
    }
}
