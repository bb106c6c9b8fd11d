/*
 * Keeps at most one loading dialog, in a static field. Each show cancels the previous dialog and
 * then builds a new one from base_dialog_loading with the message text; cancel clears the field
 * again.
 */
package com.example.baocar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 全局加载框：同一时间只显示一个
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Context context) {
        // This overload uses the base_loading string and lets the back key cancel the dialog.
        showDialogForLoading(context, context.getString(R.string.base_loading), true);
    }

    public static void showDialogForLoading(Context context, String msg, boolean cancelable) {
        // Cancelling first means a second show replaces the first dialog instead of stacking
        // another one on top.
        cancelDialogForLoading();
        View view = View.inflate(context, R.layout.base_dialog_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading_note)).setText(msg);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never dismiss it; only the back key can, and only when cancelable is
        // true.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Clearing the field makes repeated cancel calls do nothing.
            mLoadingDialog = null;
        }
    }
}
