/*
 * Holds search criteria; a type left unset is 0, which is neither 1 nor 2.
 */
package com.like.cdxm.bills.bean;

public class CustomRevenueSearchBean {
    public String month;//月
    public int type;//1:按月，2：按年
    public String year;
}
