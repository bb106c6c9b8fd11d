/*
 * Wraps a platform Dialog with no title bar whose content is the given view and whose window is
 * placed by the gravity flags. show and dismissDialog forward to that Dialog, and getBottomDialog
 * exposes it.
 */
package com.example.baocar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 自定义内容的对话框，gravity 决定显示位置
 */
public class CustomDialog {

    private final Dialog mDialog;

    public CustomDialog(Context context, View view, int gravity) {
        mDialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, otherwise the platform throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(gravity);
    }

    public void show() {
        mDialog.show();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }

    public Dialog getBottomDialog() {
        return mDialog;
    }
}
