/*
 * Holds a customer's revenue and billing figures as public fields, all of them strings. Each field
 * stays null until it is assigned, and the amounts need parsing before any arithmetic.
 */
package com.like.cdxm.bills.bean;

public class CustomRevenueBean {
    public String customer_id;
    public String mobile;
    public String name;
    public String company;
    public String total_order_num;
    public String total_money;
    public String order_count;
    public String receivable;
    public String discount;
    public String un_receivable;
    public String bill_money;
    public String total_order_money;//应收
    public String not_pay_order_num;
    public String not_pay_money;//未收
    public String bill_id;
    public String dis_count;
    public String un_bill_money;
    public String un_bill_count;
}
