/*
 * An EditText that puts a clear icon in the right compound-drawable slot whenever it has text.
 * Releasing a touch over that slot empties the text and notifies an optional callback. The icon is
 * created in the constructor, sized to the text size, and shown or hidden from onTextChanged, so
 * every text change, including setText(""), keeps it in step.
 */
package com.example.baocar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：有内容时右侧显示清除图标，点击后清空并回调
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private ClearCallBack mClearCallBack;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform close/clear icon is used. It needs explicit bounds because
        // setCompoundDrawables draws each drawable with its own bounds.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // The icon is a square as large as the text size in pixels; for example, a text size of 42
        // px gives a 42 x 42 icon.
        mClearDrawable.setBounds(0, 0, size, size);
        // Text set from layout XML arrived before the icon existed, so visibility is set once
        // here.
        setClearIconVisible(length() > 0);
    }

    public void setClearCallBack(ClearCallBack clearCallBack) {
        mClearCallBack = clearCallBack;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会回调这里，那时图标还没创建
        if (mClearDrawable != null) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. The hit test uses only x: any release to the right of the
        // width minus the total right padding counts, so with width 600 and total right padding
        // 80, any x above 520 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            if (mClearCallBack != null) {
                mClearCallBack.clearCallBack();
            }
            // The preceding ACTION_DOWN already went to super.onTouchEvent; only this release is
            // consumed.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    public interface ClearCallBack {
        void clearCallBack();
    }
}
