/*
 * Shows a centred confirmation dialog with a title, a message and two buttons. Builder collects
 * text, sizes, colors, the outside-touch flag and two listeners into a private DialogBuilder kept
 * as target. build() inflates popview_del into a CustomDialog, applies those values with defaults
 * for anything left unset, wires both buttons and shows the dialog at once. It then returns a new
 * DialogBuilder copied from target. The returned object holds no reference to the dialog or its
 * views, so its setters change only its own fields and never what is on screen.
 */
package com.like.cdxm.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.baocar.widget.CustomDialog;
import com.like.cdxm.R;

public class DialogBuilder {

    private String title;
    private String message;
    private String deleteDes;
    private String commitDes;
    private int titleSize;
    private int titleColor;
    private int messageSize;
    private int messageColor;
    private int deleteDesSize;
    private int deleteDesColor;
    private int commitDesSize;
    private int commitDesColor;
    /**
     * Whether a tap outside the dialog cancels it; false unless Builder.isCancle sets it.
     */
    private boolean isCancle;


    /**
     * Used only by Builder to create the target that collects settings.
     */
    private DialogBuilder() {
    }

    /**
     * Copies every setting from the builder's target at build time, so later Builder calls do not
     * change the returned object.
     */
    private DialogBuilder(Builder builder) {
        this.title = builder.target.title;
        this.message = builder.target.message;
        this.deleteDes = builder.target.deleteDes;
        this.commitDes = builder.target.commitDes;
        this.titleSize = builder.target.titleSize;
        this.titleColor = builder.target.titleColor;
        this.messageSize = builder.target.messageSize;
        this.messageColor = builder.target.messageColor;
        this.deleteDesSize = builder.target.deleteDesSize;
        this.deleteDesColor = builder.target.deleteDesColor;
        this.commitDesSize = builder.target.commitDesSize;
        this.commitDesColor = builder.target.commitDesColor;
        this.isCancle = builder.target.isCancle;
    }

    public int getDeleteDesColor() {
        return deleteDesColor;
    }

    public void setDeleteDesColor(int deleteDesColor) {
        this.deleteDesColor = deleteDesColor;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isCancle() {
        return isCancle;
    }

    public void setCancle(boolean cancle) {
        isCancle = cancle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeleteDes() {
        return deleteDes;
    }

    public void setDeleteDes(String deleteDes) {
        this.deleteDes = deleteDes;
    }

    public String getCommitDes() {
        return commitDes;
    }

    public void setCommitDes(String commitDes) {
        this.commitDes = commitDes;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    public int getDeleteDesSize() {
        return deleteDesSize;
    }

    public void setDeleteDesSize(int deleteDesSize) {
        this.deleteDesSize = deleteDesSize;
    }

    public int getCommitDesSize() {
        return commitDesSize;
    }

    public void setCommitDesSize(int commitDesSize) {
        this.commitDesSize = commitDesSize;
    }

    /**
     * Each setter writes into target and returns this for chaining; nothing reaches a view until
     * build().
     */
    public static class Builder {
        private DialogBuilder target;
        private Context mContext;
        private ICancleListener mICancleListener;
        private ICommitListener mICommitListener;

        public Builder(Context context) {
            mContext = context;
            target = new DialogBuilder();
        }

        public Builder setTitle(String title) {
            this.target.title = title;
            return this;
        }

        public Context getmContext() {
            return mContext;
        }

        /**
         * Not chainable. It must run before build() to change the context that inflates and hosts
         * the dialog.
         */
        public void setmContext(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setMessage(String message) {
            this.target.message = message;
            return this;
        }

        public Builder setDeleteDes(String deleteDes) {
            this.target.deleteDes = deleteDes;
            return this;
        }

        public Builder setCommitDes(String commitDes) {
            this.target.commitDes = commitDes;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.target.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.target.titleColor = titleColor;
            return this;
        }

        public Builder setMessageSize(int messageSize) {
            this.target.messageSize = messageSize;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.target.messageColor = messageColor;
            return this;
        }

        public Builder setDeleteDesSize(int deleteDesSize) {
            this.target.deleteDesSize = deleteDesSize;
            return this;
        }

        public Builder setDeleteDesColor(int deleteDesColor) {
            this.target.deleteDesColor = deleteDesColor;
            return this;
        }

        public Builder setCommitDesSize(int commitDesSize) {
            this.target.commitDesSize = commitDesSize;
            return this;
        }

        public Builder setCommitDesColor(int commitDesColor) {
            this.target.commitDesColor = commitDesColor;
            return this;
        }

        /**
         * Each call inflates a fresh view and shows a new dialog, so calling build twice shows two
         * dialogs.
         */
        public DialogBuilder build() {
            View view = View.inflate(mContext, R.layout.popview_del, null);
            CustomDialog customDialog = new CustomDialog(mContext, view, Gravity.CENTER);
            customDialog.getBottomDialog().setCanceledOnTouchOutside(target.isCancle);
            TextView title, message, commit, cancle;
            title = view.findViewById(R.id.tv_title);
            message = view.findViewById(R.id.tv_content_des);
            commit = view.findViewById(R.id.tv_sure);
            cancle = view.findViewById(R.id.tv_cancel);
            title.setText(target.title);
            // Zero means unset for every size and color here. Sizes fall back to 18, 15 and 16,
            // which setTextSize treats as sp. Colors fall back to fixed or theme values, so a
            // color of exactly 0 cannot be chosen.
            title.setTextSize(target.titleSize == 0 ? 18 : target.titleSize);
            title.setTextColor(target.titleColor == 0 ? Color.parseColor("#222222") : target.titleColor);
            message.setText(target.message);
            message.setTextSize(target.messageSize == 0 ? 15 : target.messageSize);
            message.setTextColor(target.messageColor == 0 ? Color.parseColor("#666666") : target.messageColor);
            // Only null button text is replaced by the default, so an empty string shows as empty.
            // Title and message get no default text.
            commit.setText(target.commitDes == null ? "确定" : target.commitDes);
            commit.setTextSize(target.commitDesSize == 0 ? 16 : target.commitDesSize);
            commit.setTextColor(target.commitDesColor == 0 ? mContext.getResources().getColor(R.color.color_theme_cdzs) : target.commitDesColor);
            cancle.setText(target.deleteDes == null ? "取消" : target.deleteDes);
            cancle.setTextSize(target.deleteDesSize == 0 ? 16 : target.deleteDesSize);
            cancle.setTextColor(target.deleteDesColor == 0 ? Color.parseColor("#222222") : target.deleteDesColor);

            // The listener runs before the dismissal, so if it throws, dismissDialog is not
            // reached. The handler reads mICancleListener at click time, so a listener set on the
            // Builder after build() still takes effect.
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mICancleListener != null) {
                        mICancleListener.cancle();
                        customDialog.dismissDialog();
                    } else customDialog.dismissDialog();
                }
            });

            // Same order for the confirm button: commit runs first, then the dialog is dismissed.
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mICommitListener != null) {
                        mICommitListener.commit();
                        customDialog.dismissDialog();
                    } else customDialog.dismissDialog();
                }
            });
            // Shown before returning, so the caller always gets a dialog that is already visible.
            customDialog.show();
            return new DialogBuilder(this);
        }

        public Builder setCancleListener(ICancleListener mICancleListener) {
            this.mICancleListener = mICancleListener;
            return this;
        }


        public Builder setCommitListener(ICommitListener mICommitListener) {
            this.mICommitListener = mICommitListener;
            return this;
        }

        /**
         * Only feeds setCanceledOnTouchOutside in build(), so it must be set before build() to
         * take effect.
         */
        public Builder isCancle(boolean isCancle) {
            this.target.isCancle = isCancle;
            return this;
        }

        /**
         * Called on a cancel-button tap, just before the dialog is dismissed.
         */
        public interface ICancleListener {
            void cancle();
        }

        /**
         * Called on a confirm-button tap, just before the dialog is dismissed.
         */
        public interface ICommitListener {
            void commit();
        }
    }

}
