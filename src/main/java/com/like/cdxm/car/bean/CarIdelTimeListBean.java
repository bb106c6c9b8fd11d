/*
 * Holds a reply listing idle cars, each with its car, a time window, a main driver and a list of
 * vice drivers. Every level is Serializable, so the whole object can be put into an Intent or
 * Bundle. Only some fields have setters; the others can only be read.
 */
package com.like.cdxm.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择的空闲车辆
 */
public class CarIdelTimeListBean implements Serializable {

    private String message;
    private int type;
    /**
     * Object fields default to null, so getData returns null until data has been filled.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The nested types also implement Serializable; a single non-serializable element would make
     * writing the outer bean throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String user_car_id;
        private String car_number;
        private int car_source;
        /**
         * Start and end are each split into a date string and a separate time string.
         */
        private String begin_at_date;
        private String begin_at_time;
        private String end_at_date;
        private String end_at_time;
        private String driver_id;
        private String driver_name;
        private String driver_mobile;
        /**
         * vice_drivers uses the shared Drivers type, which carries the same id, name and mobile as
         * the main driver fields.
         */
        private List<Drivers> vice_drivers;

        public String getUser_car_id() {
            return user_car_id;
        }

        public void setUser_car_id(String user_car_id) {
            this.user_car_id = user_car_id;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        /**
         * car_source has no setter; as an int it reads 0 when never filled.
         */
        public int getCar_source() {
            return car_source;
        }

        public String getBegin_at_date() {
            return begin_at_date;
        }

        public void setBegin_at_date(String begin_at_date) {
            this.begin_at_date = begin_at_date;
        }

        public String getBegin_at_time() {
            return begin_at_time;
        }

        public String getEnd_at_date() {
            return end_at_date;
        }

        public void setEnd_at_date(String end_at_date) {
            this.end_at_date = end_at_date;
        }

        public String getEnd_at_time() {
            return end_at_time;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public List<Drivers> getVice_drivers() {
            return vice_drivers;
        }
    }

    public static class Drivers implements Serializable {
        private String driver_id;
        private String driver_name;
        private String driver_mobile;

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
}
