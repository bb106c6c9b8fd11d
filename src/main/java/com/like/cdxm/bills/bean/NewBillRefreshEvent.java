/*
 * Declares a class whose only state is one private int, type.
 */
package com.like.cdxm.bills.bean;

public class NewBillRefreshEvent {
    private int type;
}
