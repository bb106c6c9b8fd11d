/*
 * Models the home-screen schedule response: a status code and message, then data with an
 * empty-list message and one entry per car. Each car entry pairs the car's id, number, source and
 * driver with a list of days. Each day gives a date, display text, a busy level and a customer
 * name. All fields are read through getters only, and CarInfoBean is the only Serializable class
 * here.
 */
package com.like.cdxm.dispatch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页车辆排班
 */
public class HomeSchedualBean {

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

        private String empty_list_message;
        private List<ListBean> list;

        public String getEmpty_list_message() {
            return empty_list_message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private CarInfoBean car_info;
            private List<DaysBean> days;

            public CarInfoBean getCar_info() {
                return car_info;
            }

            public List<DaysBean> getDays() {
                return days;
            }

            /**
             * Serializable on its own, so a car's details can be passed without the days list,
             * whose class is not Serializable.
             */
            public static class CarInfoBean implements Serializable {

                private String car_id;
                private String car_number;
                private int car_source;//1自有车辆 2外调车辆
                private String driver_id;
                private String driver_name;
                private String driver_mobile;

                public String getCar_id() {
                    return car_id;
                }

                public String getCar_number() {
                    return car_number;
                }

                public int getCar_source() {
                    return car_source;
                }

                public String getDriver_id() {
                    return driver_id;
                }

                public String getDriver_name() {
                    return driver_name;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }
            }

            public static class DaysBean {

                private String date;
                private String text;
                /**
                 * Has three states, unlike the month bean's two, so code switching on this value
                 * must handle 2 as well as 0 and 1.
                 */
                private int is_busy;//0空闲 1忙碌 2半忙
                private String customer_name;

                public String getDate() {
                    return date;
                }

                public String getText() {
                    return text;
                }

                public int getIs_busy() {
                    return is_busy;
                }

                public String getCustomer_name() {
                    return customer_name;
                }
            }
        }
    }
}
