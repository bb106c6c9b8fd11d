/*
 * Holds a reply carrying a page of unpublished orders: a status code and message, then a data
 * block with the page count, a text for an empty list, and the orders themselves. Every order
 * field is a plain string, including ids and travel times, so any parsing or formatting is left to
 * the caller.
 */
package com.like.cdxm.dispatch.bean;

import java.util.List;

/**
 * 未发布订单列表
 */
public class UnReleaseItemBean {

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
        private String empty_list_message;
        /**
         * getList returns this field as stored, without a copy, and it stays null if the reply
         * never set it.
         */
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

        public static class ListBean {

            private String unpublished_order_id;
            private String order_num;
            /**
             * Travel begin and end are raw strings; no date format is checked or enforced in this
             * class.
             */
            private String travel_begin;
            private String travel_end;
            private String customer_company;
            private String customer_mobile;
            private String travel_content;
            private String remark;

            public String getUnpublished_order_id() {
                return unpublished_order_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getTravel_begin() {
                return travel_begin;
            }

            public String getTravel_end() {
                return travel_end;
            }

            public String getCustomer_company() {
                return customer_company;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public String getTravel_content() {
                return travel_content;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
