/*
 * Starts SendFreeRideOrderActivity from the given Context and puts mode on the Intent as the
 * string extra "mode", which is the only value passed on.
 */
package com.example.baocar.utils;

import android.content.Context;
import android.content.Intent;

import com.example.baocar.freeride.ui.SendFreeRideOrderActivity;

/**
 * 页面跳转
 */
public class UIHelperIntent {

    /**
     * 发布空车单，mode 如 "normal"；后两个参数调用方都传 null，不使用
     */
    public static void gotoSendFreeRideOrderActivity(Context context, String mode, Object arg3, Object arg4) {
        Intent intent = new Intent(context, SendFreeRideOrderActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }
}
