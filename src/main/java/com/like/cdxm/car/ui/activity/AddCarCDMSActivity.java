package com.like.cdxm.car.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 添加车辆
 */
public class AddCarCDMSActivity extends AppCompatActivity {
}
