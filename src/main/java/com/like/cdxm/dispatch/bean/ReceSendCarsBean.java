/*
 * Write-only record for one pick-up or drop-off leg. It holds the leg's date and time halves, its
 * shuttle type, the cars and drivers assigned, and its travels details. The fields are private
 * with setters only, so only reflection, for example a JSON serializer, can read them.
 */
package com.like.cdxm.dispatch.bean;

import java.util.List;

/**
 * 接送的一程，提交时以 pick_order_cars / send_order_cars 序列化
 */
public class ReceSendCarsBean {

    private String begin_at_date;
    private String begin_at_time;
    private String end_at_date;
    private String end_at_time;
    private int shuttle_type;//1接 2送
    private List<OrderCarsBean> driver_cars;
    private TravelsBean travels;

    public void setBegin_at_date(String begin_at_date) {
        this.begin_at_date = begin_at_date;
    }

    public void setBegin_at_time(String begin_at_time) {
        this.begin_at_time = begin_at_time;
    }

    public void setEnd_at_date(String end_at_date) {
        this.end_at_date = end_at_date;
    }

    public void setEnd_at_time(String end_at_time) {
        this.end_at_time = end_at_time;
    }

    /**
     * Any int is accepted, though only 1 and 2 are documented.
     */
    public void setShuttle_type(int shuttle_type) {
        this.shuttle_type = shuttle_type;
    }

    public void setDriver_cars(List<OrderCarsBean> driver_cars) {
        this.driver_cars = driver_cars;
    }

    public void setTravels(TravelsBean travels) {
        this.travels = travels;
    }
}
