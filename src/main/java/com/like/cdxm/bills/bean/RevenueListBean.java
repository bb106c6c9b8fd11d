/*
 * Holds one page of fee entries with their audit state. The status code, the message, the page
 * count, the empty-list message and every field of each row have getters, so a list screen can
 * show each fee and its status and tell when paging ends.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 收支(费用)列表：一页费用，最新的在前
 */
public class RevenueListBean {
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
        /**
         * page has no getter, so a caller that needs its position keeps its own page number and
         * compares it with pages.
         */
        private int page;
        private int pages;
        private String empty_list_message;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public String getEmpty_list_message() {
            return empty_list_message;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * audit_status：0 待审核，1 已通过，2 未通过
         */
        public static class ListBean {
            private int fee_id;
            private String order_num;
            private String car_number;
            private String begin_at;
            private String total_money;
            /**
             * A raw int holding the codes from the class comment; values outside 0 to 2 are stored
             * as received and not checked.
             */
            private int audit_status;

            public int getFee_id() {
                return fee_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getTotal_money() {
                return total_money;
            }

            public int getAudit_status() {
                return audit_status;
            }
        }
    }
}
