/*
 * Opens the screen for publishing a free-ride order; onCreate runs the superclass setup and then
 * sets the window title from the freeride_publish string resource.
 */
package com.example.baocar.freeride.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.like.cdxm.R;

/**
 * 发布空车单，由 UIHelperIntent.gotoSendFreeRideOrderActivity 打开（extra "mode"，如 "normal"）
 */
public class SendFreeRideOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.freeride_publish);
    }
}
