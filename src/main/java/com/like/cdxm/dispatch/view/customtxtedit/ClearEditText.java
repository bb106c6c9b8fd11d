/*
 * An EditText subclass with only the Context and AttributeSet constructor, the one used when a
 * layout is inflated.
 */
package com.like.cdxm.dispatch.view.customtxtedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 表单里的输入框
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
