/*
 * Adds nothing to DriverCarItemDelagate and binds the same layout, text and clicks under its own
 * type name.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;

/**
 * 未结账单里的车辆、司机行，与 DriverCarItemDelagate 相同
 */
public class BillNotDriverCarItemDelagate extends DriverCarItemDelagate {
    public BillNotDriverCarItemDelagate(Context context, String order_id, CallPhoneListener onCallPhoneListener) {
        super(context, order_id, onCallPhoneListener);
    }
}
