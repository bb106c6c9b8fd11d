/*
 * Shell types that nest ListBean, one to-do item with all values as strings. ListBean is
 * Serializable so an item can be handed to another screen whole, and the two outer classes hold no
 * fields of their own.
 */
package com.like.cdxm.voice.bean;

import java.io.Serializable;

public class WaitDealBean {

    public static class DataBean {

        /**
         * 待办
         */
        public static class ListBean implements Serializable {
            /**
             * Identifies the item; it is kept as a string like every other field here.
             */
            private String backlog_id;
            private String travel_begin_at;
            private String travel_content;
            /**
             * customer_id, customer, customer_name and customer_mobile are separate strings, and
             * none is derived from another.
             */
            private String customer_id;
            private String customer;
            private String customer_name;
            private String customer_mobile;
            /**
             * money is a string, so it has to be parsed before any arithmetic.
             */
            private String money;
            private String remark;

            public String getBacklog_id() {
                return backlog_id;
            }

            public String getTravel_begin_at() {
                return travel_begin_at;
            }

            public String getTravel_content() {
                return travel_content;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer() {
                return customer;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
