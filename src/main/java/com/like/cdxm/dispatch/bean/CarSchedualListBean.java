/*
 * Models one page of published tasks: a status code and message, then data with a page count, a
 * message string for the empty case and the task rows. Each row carries the order id and number,
 * the customer, the travel window and content, the cars used and a finished flag. All fields are
 * read through getters only.
 */
package com.like.cdxm.dispatch.bean;

import java.util.List;

/**
 * 已发布任务列表
 */
public class CarSchedualListBean {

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

            private String order_id;
            private String order_num;
            private String customer_company;
            private String travel_begin_at;
            private String travel_end_at;
            private String travel_content;
            /**
             * Several cars arrive as one string, so "A1,B2".split(",") yields two entries. A
             * single car has no comma.
             */
            private String car_number;//用车，多辆以逗号分隔
            /**
             * Stored as an int, and only the value 1 is documented, meaning finished.
             */
            private int finished;//1已完成

            public String getOrder_id() {
                return order_id;
            }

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

            public String getCar_number() {
                return car_number;
            }

            public int getFinished() {
                return finished;
            }
        }
    }
}
