/*
 * Parses the free-ride list response, where data.list holds rows and each row wraps an order_info
 * object with route, start time, seat count and tailwind_num. Field names must equal the JSON
 * keys, because Gson matches them by name and there are no annotations. Missing keys leave strings
 * null and seat_num 0.
 */
package com.example.baocar.bean;

public class FreeRideOrderBean {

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
         * Written as java.util.List because the nested class named List below hides the interface
         * name inside this file.
         */
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }
    }

    public static class List {
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public static class OrderInfoBean {
            private String tailwind_num;
            private String start_city;
            private String end_city;
            private String start_time;
            private int seat_num;

            public String getTailwind_num() {
                return tailwind_num;
            }

            public String getStart_city() {
                return start_city;
            }

            public String getEnd_city() {
                return end_city;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getSeat_num() {
                return seat_num;
            }
        }
    }
}
