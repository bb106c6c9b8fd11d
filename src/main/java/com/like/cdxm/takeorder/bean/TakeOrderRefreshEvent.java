/*
 * Event object carrying an int type that is set through setType; the class has no getter for it.
 */
package com.like.cdxm.takeorder.bean;

public class TakeOrderRefreshEvent {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
