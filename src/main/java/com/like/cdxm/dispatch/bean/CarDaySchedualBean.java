/*
 * Models the response for one car's schedule on one day: a status code and message, then data
 * holding busy time ranges and the orders booked that day. The fields are private and have no
 * setters, so only reflective deserialization can fill them.
 */
package com.like.cdxm.dispatch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某车某天的排班
 */
public class CarDaySchedualBean {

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

    /**
     * DataBean and ListBean are both Serializable, so the day's data can be passed whole. ListBean
     * has to be Serializable too, because DataBean holds a list of them.
     */
    public static class DataBean implements Serializable {

        private List<String> busy_time;//忙碌时段 HH:mm-HH:mm
        private List<ListBean> list;

        public List<String> getBusy_time() {
            return busy_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String order_num;
            private String customer_company;
            /**
             * Begin and end times stay raw strings, and nothing here parses them or checks their
             * order.
             */
            private String travel_begin_at;
            private String travel_end_at;
            private String travel_content;

            public String getOrder_num() {
                return order_num;
            }

            public String getCustomer_company() {
                return customer_company;
            }

            public String getTravel_begin_at() {
                return travel_begin_at;
            }

            public String getTravel_end_at() {
                return travel_end_at;
            }

            public String getTravel_content() {
                return travel_content;
            }
        }
    }
}
