/*
 * A ViewPager subclass that declares only the constructor used by layout inflation, so it cannot
 * be built in code from a Context alone.
 */
package com.example.baocar.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 布局中使用的 ViewPager
 */
public class XViewPager extends ViewPager {

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
