/*
 * Models the response for one car's month view: a status code and message, then the car's details
 * and one entry per day marking it free or busy. All fields are private with getters only. None of
 * these classes is Serializable, unlike the day schedule bean.
 */
package com.like.cdxm.dispatch.bean;

import java.util.List;

/**
 * 某车一个月的排班
 */
public class CarMonthSchedualBean {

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

        private CarInfoBean car_info;
        private List<DaysBean> days;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public List<DaysBean> getDays() {
            return days;
        }

        public static class CarInfoBean {

            private String car_number;
            private String car_type;
            /**
             * Seat count and mileage are strings. A caller doing arithmetic must parse them and
             * handle blank or non-numeric text.
             */
            private String seat_num;
            private String driver_name;
            private String driver_mobile;
            /**
             * The three due dates stay as received text, and nothing here parses or compares them.
             */
            private String next_maintain_at;//下次保养
            private String insurance_at;//保险到期
            private String inspection_at;//年检到期
            private String mileage;//行驶里程

            public String getCar_number() {
                return car_number;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getSeat_num() {
                return seat_num;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getDriver_mobile() {
                return driver_mobile;
            }

            public String getNext_maintain_at() {
                return next_maintain_at;
            }

            public String getInsurance_at() {
                return insurance_at;
            }

            public String getInspection_at() {
                return inspection_at;
            }

            public String getMileage() {
                return mileage;
            }
        }

        public static class DaysBean {

            private String date;
            /**
             * Kept as a plain int, so values other than 0 and 1 are not rejected here.
             */
            private int is_busy;//0空闲 1忙碌

            public String getDate() {
                return date;
            }

            public int getIs_busy() {
                return is_busy;
            }
        }
    }
}
