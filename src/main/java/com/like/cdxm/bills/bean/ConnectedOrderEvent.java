/*
 * Holds four order-related strings, each reached through its own getter and setter, with no
 * validation or conversion on the way in or out.
 */
package com.like.cdxm.bills.bean;

public class ConnectedOrderEvent {
    /**
     * order_id : 388
     * go_car : wewwe
     * go_time : 2017-08-19 15:54:00
     * order_num : 1505161708160012
     */

    private String order_id;
    private String go_car;
    private String go_time;
    private String order_num;

    /**
     * order_id is kept as text even though the sample value is numeric, so compare it as a string
     * or parse it first.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGo_car() {
        return go_car;
    }

    public void setGo_car(String go_car) {
        this.go_car = go_car;
    }

    public String getGo_time() {
        return go_time;
    }

    public void setGo_time(String go_time) {
        this.go_time = go_time;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
