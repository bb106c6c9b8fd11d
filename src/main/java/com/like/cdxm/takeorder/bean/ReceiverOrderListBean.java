/*
 * Shell types that nest ListBean, one received-order row whose values all arrive as strings,
 * including amounts, counts and times. ListBean is Serializable so a whole row can be passed
 * through an Intent or a Bundle. The two outer classes hold no fields of their own.
 */
package com.like.cdxm.takeorder.bean;

import java.io.Serializable;

public class ReceiverOrderListBean {

    public static class DataBean {

        /**
         * Serialization also needs every field to be serializable; all current fields are Strings.
         */
        public static class ListBean implements Serializable {
            private String tour_order_id;
            private String customer_id;
            /**
             * Times are kept as the strings received, with no parsing in this class.
             */
            private String begin_at;
            private String end_at;
            private String travel_begin_at;
            private String travel_content;
            private String company;
            private String name;
            private String mobile;
            private String contact_name;
            private String contact_mobile;
            /**
             * team_num and money are strings, so they have to be parsed before any arithmetic.
             */
            private String team_num;
            private String money;

            public String getTour_order_id() {
                return tour_order_id;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public String getTravel_begin_at() {
                return travel_begin_at;
            }

            public String getTravel_content() {
                return travel_content;
            }

            public String getCompany() {
                return company;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getContact_name() {
                return contact_name;
            }

            public String getContact_mobile() {
                return contact_mobile;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
