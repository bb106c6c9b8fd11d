/*
 * Mutable row for one dispatched car. It holds the car and its source, the main driver and a list
 * of secondary drivers, the trip window, a note for the driver and several money amounts. The trip
 * window is stored twice: as separate date and time strings, and as combined start and end
 * strings, plus backup copies of the times. Each setter writes only its own field, so callers must
 * keep these copies in step. The nested Drivers class describes one secondary driver.
 */
package com.like.cdxm.dispatch.bean;

import java.util.List;

/**
 * 派车的车辆行，提交时以 order_cars / driver_cars 序列化
 */
public class OrderCarsBean {

    private String car_num;
    private String user_car_id;
    private String driver_id;
    private String driver_name;
    private String driver_mobile;
    /**
     * Null until set. The setter stores the caller's list object itself, so later changes to that
     * list show up here.
     */
    private List<Drivers> vice_drivers;
    /**
     * Date and time halves are separate fields, and this class never joins them into start_time or
     * end_time.
     */
    private String begin_at_date;
    private String begin_at_time;
    private String end_at_date;
    private String end_at_time;
    private String start_time;//yyyy-MM-dd HH:mm
    private String end_time;//yyyy-MM-dd HH:mm
    private String begin_at_time_backup;//选车时的原始时间，用来还原
    private String end_at_time_backup;
    private String remark_to_driver;
    /**
     * Stored as an int with no check, so values other than the two documented ones are kept as
     * given.
     */
    private int car_source;//1自有车辆 2外调车辆
    /**
     * All money amounts are strings holding the text as entered or received. Blank, null or
     * non-numeric values pass through unchanged, so any sum must parse them first.
     */
    private String foreign_money;
    private String collection_money;
    private String car_revenue_money;
    private String customer_commission;
    private String salesman_commission;
    private String my_collection_money;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getUser_car_id() {
        return user_car_id;
    }

    public void setUser_car_id(String user_car_id) {
        this.user_car_id = user_car_id;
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

    public void setVice_drivers(List<Drivers> vice_drivers) {
        this.vice_drivers = vice_drivers;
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

    public void setBegin_at_time(String begin_at_time) {
        this.begin_at_time = begin_at_time;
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

    public void setEnd_at_time(String end_at_time) {
        this.end_at_time = end_at_time;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Overwrites only start_time, and begin_at_date and begin_at_time keep their old values.
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setBegin_at_time_backup(String begin_at_time_backup) {
        this.begin_at_time_backup = begin_at_time_backup;
    }

    public void setEnd_at_time_backup(String end_at_time_backup) {
        this.end_at_time_backup = end_at_time_backup;
    }

    public String getRemark_to_driver() {
        return remark_to_driver;
    }

    public void setRemark_to_driver(String remark_to_driver) {
        this.remark_to_driver = remark_to_driver;
    }

    public int getCar_source() {
        return car_source;
    }

    public void setCar_source(int car_source) {
        this.car_source = car_source;
    }

    public String getForeign_money() {
        return foreign_money;
    }

    public void setForeign_money(String foreign_money) {
        this.foreign_money = foreign_money;
    }

    public String getCollection_money() {
        return collection_money;
    }

    public void setCollection_money(String collection_money) {
        this.collection_money = collection_money;
    }

    public String getCar_revenue_money() {
        return car_revenue_money;
    }

    public void setCar_revenue_money(String car_revenue_money) {
        this.car_revenue_money = car_revenue_money;
    }

    public String getCustomer_commission() {
        return customer_commission;
    }

    public void setCustomer_commission(String customer_commission) {
        this.customer_commission = customer_commission;
    }

    public String getSalesman_commission() {
        return salesman_commission;
    }

    public void setSalesman_commission(String salesman_commission) {
        this.salesman_commission = salesman_commission;
    }

    public String getMy_collection_money() {
        return my_collection_money;
    }

    public void setMy_collection_money(String my_collection_money) {
        this.my_collection_money = my_collection_money;
    }

    /**
     * 副司机
     */
    public static class Drivers {
        private String driver_id;
        private String driver_name;
        private String driver_mobile;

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
    }
}
