/*
 * Carries an int type code that can be set but has no getter here.
 */
package com.like.cdxm.bills.bean;

public class RevenueOperatorEvent {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
