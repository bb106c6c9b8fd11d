/*
 * Holds a date string and a keywords string as public, mutable fields.
 */
package com.like.cdxm.bills.bean;

public class SingleCustomListSerachBean {
    public String date;//日期
    public String keywords;
}
