/*
 * Builds a tappable form row in code: a left label, a right-aligned TextView that stretches, then
 * an optional resource icon and an optional trailing icon. Taps on the right text go to whichever
 * IRightTextClickListener is set at the time of the tap, so the listener may be set before or
 * after construction. Both icons follow the same rule: a null drawable hides the icon and a
 * non-null one shows it.
 */
package com.like.cdxm.dispatch.view.customtxtedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 一行：左边标题，右边文字（点击回调，参数为右边的 TextView），再右边角标和图标。
 * 属性：citLeftText 标题，citHint 右边提示，citIcon 右边图标。
 */
public class CustomItemText extends LinearLayout {
    private TextView tvLeft, tvRight;
    private ImageView ivResource, ivSelected;
    /**
     * May stay null, in which case taps on the right text do nothing.
     */
    private IRightTextClickListener rightTextClickListener;

    public interface IRightTextClickListener {
        void onClick(View v);
    }

    public CustomItemText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 44dp to pixels, so at density 2.0 the row is at least 88 px high.
        setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemText);
        tvLeft = new TextView(context);
        tvLeft.setText(a.getString(R.styleable.CustomItemText_citLeftText));
        tvRight = new TextView(context);
        tvRight.setHint(a.getString(R.styleable.CustomItemText_citHint));
        tvRight.setGravity(Gravity.RIGHT);
        ivResource = new ImageView(context);
        // Stays hidden until setIvResourceIcon supplies a drawable.
        ivResource.setVisibility(GONE);
        ivSelected = new ImageView(context);
        // Reuses setRightIcon so the citIcon attribute and later calls share the same null-hides
        // rule; ivSelected has to be created before this call.
        setRightIcon(a.getDrawable(R.styleable.CustomItemText_citIcon));
        a.recycle();
        addView(tvLeft);
        // A width of 0 with weight 1 lets the right text take all the space the label and icons
        // leave.
        addView(tvRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(ivResource);
        addView(ivSelected);
        // The click handler is attached only to the right text, not to the whole row.
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes tvRight, which is also the clicked view, so the callback can write the
                // chosen value straight into it.
                if (rightTextClickListener != null) rightTextClickListener.onClick(tvRight);
            }
        });
    }

    public void setRightTextClickListener(IRightTextClickListener l) {
        rightTextClickListener = l;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public String getTextRight() {
        // The text is trimmed, so a value of only spaces reads as an empty string.
        return tvRight.getText().toString().trim();
    }

    public void setTextRight(String text) {
        tvRight.setText(text);
    }

    public View getIvSelected() {
        return ivSelected;
    }

    /** null 时隐藏图标 */
    public void setRightIcon(Drawable d) {
        ivSelected.setImageDrawable(d);
        ivSelected.setVisibility(d == null ? GONE : VISIBLE);
    }

    public void setIvResourceIcon(Drawable d) {
        ivResource.setImageDrawable(d);
        // Uses the same rule as setRightIcon: null hides the resource icon.
        ivResource.setVisibility(d == null ? GONE : VISIBLE);
    }

    public void setTvLeftKeyTxt(String text) {
        tvLeft.setText(text);
    }
}
