/*
 * Builds a centred CustomDialog with a title, one text field and cancel and confirm buttons. The
 * setters on Builder only store values and return the builder. build() inflates the layout,
 * applies the stored values and shows the dialog. On confirm the trimmed text is checked against
 * the empty rule and, if it passes, handed to ICommitListener before the dialog closes.
 */
package com.like.cdxm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.CustomDialog;
import com.like.cdxm.R;

/**
 * 带一个输入框的对话框，确定时把输入的文字交给 ICommitListener
 */
public class DialogEditBuilder {

    public static class Builder {
        private Context mContext;
        private String title;
        private String hint;
        private int inputType;
        /**
         * Defaults to true, which lets an empty entry be committed; only false turns on the empty
         * check in build().
         */
        private boolean isEmptyEditText1 = true;
        /**
         * Defaults to false, so a touch outside the dialog does not close it unless isCancle(true)
         * is called.
         */
        private boolean isCancle;
        private ICommitListener mICommitListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * false：输入为空时不提交，提示 hint
         */
        public Builder setIsEmptyEditText1(boolean isEmptyEditText1) {
            this.isEmptyEditText1 = isEmptyEditText1;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder isCancle(boolean isCancle) {
            this.isCancle = isCancle;
            return this;
        }

        public Builder setCommitListener(ICommitListener mICommitListener) {
            this.mICommitListener = mICommitListener;
            return this;
        }

        public void build() {
            View view = View.inflate(mContext, R.layout.dialog_edit_builder, null);
            CustomDialog customDialog = new CustomDialog(mContext, view, Gravity.CENTER);
            customDialog.getBottomDialog().setCanceledOnTouchOutside(isCancle);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            EditText etContent = view.findViewById(R.id.et_content);
            etContent.setHint(hint);
            // An inputType of 0, the field's default, leaves the input type from the layout
            // unchanged.
            if (inputType != 0) etContent.setInputType(inputType);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> customDialog.dismissDialog());
            view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                String text = etContent.getText().toString().trim();
                // The check runs on the trimmed text, so input of only spaces counts as empty; the
                // toast reuses the hint as its message and the dialog stays open.
                if (!isEmptyEditText1 && TextUtils.isEmpty(text)) {
                    ToastUtils.showMessageShort(hint);
                    return;
                }
                if (mICommitListener != null) mICommitListener.commit(text);
                customDialog.dismissDialog();
            });
            customDialog.show();
        }

        public interface ICommitListener {
            void commit(String text);
        }
    }
}
