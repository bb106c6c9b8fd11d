/*
 * Callback that receives a phone number; DriverCarItemDelagate passes it the driver's mobile.
 */
package com.like.cdxm.bills.adapter;

/**
 * 点击电话图标时拨打电话
 */
public interface CallPhoneListener {
    void CallPhone(String phone);
}
