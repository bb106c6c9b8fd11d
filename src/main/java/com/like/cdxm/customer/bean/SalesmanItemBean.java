/*
 * One row of a salesman list, read-only from the shown code.
 */
package com.like.cdxm.customer.bean;

public class SalesmanItemBean {

    private String salesman_id;
    private String name;
    private String mobile;
    /**
     * Kept as a string, not a number.
     */
    private String order_count;

    public String getSalesman_id() {
        return salesman_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_count() {
        return order_count;
    }
}
