/*
 * A Button subclass that declares only the constructor used by layout inflation, so it cannot be
 * built in code from a Context alone.
 */
package com.example.baocar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按钮（布局中使用）
 */
public class StateButton extends Button {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
