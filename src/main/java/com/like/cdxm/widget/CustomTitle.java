/*
 * Builds a title bar by inflating layout_title into this RelativeLayout and keeping references to
 * its title text, close icon, divider, right-hand text and two side containers. Callers fill the
 * left or right container in one of three ways: a layout resource, a ready view, or an array of
 * icons with click listeners. Each of these replaces whatever the container held before. The text,
 * color and click setters act directly on the cached views; some guard against a view missing from
 * the layout, while the right-text setters and the containers assume it exists.
 */
package com.like.cdxm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.like.cdxm.R;

public class CustomTitle extends RelativeLayout {
    private LinearLayout llConLeft;
    private LinearLayout llRightCon;
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvTitleRight;
    private View viewLine;

    public CustomTitle(Context context) {
        super(context);
        init(context);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor. The layout is attached to this view, so each lookup resolves
     * against the freshly inflated children.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        llConLeft = view.findViewById(R.id.llLeftCon);
        llRightCon = view.findViewById(R.id.llRightCon);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivClose = view.findViewById(R.id.ivClose);
        viewLine = view.findViewById(R.id.viewLine);
        tvTitleRight = view.findViewById(R.id.tvTitleRight);
    }

    /**
     * Returned as a ViewGroup, so callers can add or remove children directly, outside the
     * replace-all behaviour of the add methods.
     */
    public ViewGroup getLeftCon() {
        return llConLeft;
    }

    public ViewGroup getRightCon() {
        return llRightCon;
    }

    /**
     * Looks up rlRoot on every call instead of using a cached field.
     */
    public void setBgColor(int color) {
        findViewById(R.id.rlRoot).setBackgroundColor(color);
    }

    /**
     * 设置右侧显示的文字
     */
    public void setRightText(String editText) {
        tvTitleRight.setText(editText);
    }

    /**
     * 设置右侧文本颜色
     */
    public void setRightTextColor(int color) {
        tvTitleRight.setTextColor(color);
    }

    /**
     * 设置右侧文字的点击事件
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        tvTitleRight.setOnClickListener(onClickListener);
    }

    public void setIvLeftClick(OnClickListener onClickListener) {
        if (ivClose != null) ivClose.setOnClickListener(onClickListener);
    }

    public void setLineHide() {
        if (viewLine != null) viewLine.setVisibility(GONE);
    }

    public void setTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        if (tvTitle != null) tvTitle.setTextColor(color);
    }

    /**
     * A resId of 0 is ignored and the current left content stays. Inflating with the container as
     * parent, without attaching, gives the view layout params of the container's type before
     * addView.
     */
    public void addLeftView(int resId) {
        if (resId != 0) {
            llConLeft.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(resId, llConLeft, false);
            llConLeft.addView(view);
        }
    }

    /**
     * A null view leaves the container unchanged. A view that already has a parent makes addView
     * throw, so it must be detached first.
     */
    public void addLeftView(View view) {
        if (view != null) {
            llConLeft.removeAllViews();
            llConLeft.addView(view);
        }
    }

    public void addRightView(int resId) {
        if (resId != 0) {
            llRightCon.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(resId, llRightCon, false);
            llRightCon.addView(view);
        }
    }

    public void addRightView(View view) {
        if (view != null) {
            llRightCon.removeAllViews();
            llRightCon.addView(view);
        }
    }

    /**
     * Wraps the single icon and listener in one-element arrays, so the right side is replaced by
     * exactly one icon.
     */
    public void addRightIcon(int iconRes, OnClickListener onClickListener) {
        addRightIcons(new int[]{iconRes}, new OnClickListener[]{onClickListener});
    }

    /**
     * Replaces the right container with one wrap-width, full-height ImageView per resource, in
     * array order. A null or empty array leaves the container untouched. Listeners pair with icons
     * by index, so a null or shorter listener array leaves the remaining icons without one.
     * Padding is 5dp on top, right and bottom.
     */
    public void addRightIcons(int[] arr, OnClickListener[] onClickListeners) {
        if (arr != null && arr.length > 0) {
            llRightCon.removeAllViews();
            int size = dip2px(getContext(), 5);
            for (int i = 0; i < arr.length; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(arr[i]);
                imageView.setPadding(0, size, size, size);
                // The first icon gets 10dp on the right instead. At density 2.0, size is 10px and
                // this right padding becomes 20px.
                if (i == 0)
                    imageView.setPadding(0, size, dip2px(getContext(), 10), size);
                if (onClickListeners != null && onClickListeners.length > i)
                    imageView.setOnClickListener(onClickListeners[i]);
                imageView.setLayoutParams(layoutParams);
                llRightCon.addView(imageView);
            }
        }
    }

    public void addLeftIcon(int iconRes, OnClickListener onClickListener) {
        addLeftIcons(new int[]{iconRes}, new OnClickListener[]{onClickListener});
    }

    /**
     * Left-side counterpart of addRightIcons. The first icon gets 10dp left padding and none on
     * the right, while later icons get 5dp left, top and right with no bottom padding.
     */
    public void addLeftIcons(int[] arr, OnClickListener[] onClickListeners) {
        if (arr != null && arr.length > 0) {
            llConLeft.removeAllViews();
            int size = dip2px(getContext(), 5);
            for (int i = 0; i < arr.length; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(arr[i]);
                imageView.setPadding(size, size, size, 0);
                if (i == 0)
                    imageView.setPadding(dip2px(getContext(), 10), size, 0, size);
                if (onClickListeners != null && onClickListeners.length > i)
                    imageView.setOnClickListener(onClickListeners[i]);
                imageView.setLayoutParams(layoutParams);
                llConLeft.addView(imageView);
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds non-negative input to the nearest pixel: 5dp at density
     * 1.5 gives 7.5 + 0.5 = 8.0, so 8px.
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }
}
