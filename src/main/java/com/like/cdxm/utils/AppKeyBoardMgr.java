/*
 * Static helpers that show or hide the soft keyboard for a given EditText through the
 * InputMethodManager system service.
 */
package com.like.cdxm.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class AppKeyBoardMgr {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly; the EditText should
        // already have focus for the request to take effect.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, which is null until the view is attached, so nothing
        // is hidden before then.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeybord(EditText editText) {
        // Same as closeKeybord, using the view's own context.
        closeKeybord(editText, editText.getContext());
    }
}
