/*
 * Plain AppCompatTextView subclass whose only constructor takes attributes, so it can be inflated
 * from XML but not built from a Context alone.
 */
package com.like.cdxm.customfeild.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 只显示、不可输入的文本框：点击由调用方处理(如弹出日期选择后填入)
 */
public class ClearTextView extends AppCompatTextView {
    public ClearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
