/*
 * Carries a year, a month and an int type as public fields.
 */
package com.like.cdxm.bills.bean;

public class SingleCustomSerachBean {
    public String month;

    public int type;

    public String year;

}
