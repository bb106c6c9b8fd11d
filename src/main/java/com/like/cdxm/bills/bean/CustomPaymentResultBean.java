/*
 * Groups a customer's billing and payment figures as public, mutable string fields, plus an int
 * position that defaults to 0.
 */
package com.like.cdxm.bills.bean;

public class CustomPaymentResultBean {
    public String customer_id;
    public String mobile;
    public String company;
    public String total_money;//应账
    public String receivable;//收款
    public String discount;
    public String un_receivable;//未收
    public String bill_money;
    public String order_count;
    public String bill_id;
    public String dis_count;
    public String un_bill_money;
    public String un_bill_count;
    public int position;
}
