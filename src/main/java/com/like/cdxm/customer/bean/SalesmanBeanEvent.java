/*
 * Carries a chosen salesman's id and name as strings.
 */
package com.like.cdxm.customer.bean;

/**
 * 选择业务员后回传
 */
public class SalesmanBeanEvent {

    /**
     * Kept as a String, like salesman_id in SalesmanItemBean.
     */
    private String salesman_id;
    private String salesname;

    public String getSalesman_id() {
        return salesman_id;
    }

    public void setSalesman_id(String salesman_id) {
        this.salesman_id = salesman_id;
    }

    public String getSalesname() {
        return salesname;
    }

    public void setSalesname(String salesname) {
        this.salesname = salesname;
    }
}
