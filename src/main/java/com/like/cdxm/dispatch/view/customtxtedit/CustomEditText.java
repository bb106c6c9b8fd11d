/*
 * Builds one horizontal row from three child views created in code: a left label, an EditText that
 * stretches, and a trailing icon. All three are filled from the CustomEditText styled attributes
 * when the view is inflated. Callers read and write the input through getEditText and setEditText,
 * or reach the EditText and the icon directly.
 */
package com.like.cdxm.dispatch.view.customtxtedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 一行：左边标题，右边输入框，再右边图标。
 * 属性：cetLeftText 标题，cetHint 输入提示，cetIcon 图标。
 */
public class CustomEditText extends LinearLayout {
    private EditText editText;
    private ImageView ivSelected;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centers the label, input and icon vertically within the row's height.
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        TextView tvLeft = new TextView(context);
        tvLeft.setText(a.getString(R.styleable.CustomEditText_cetLeftText));
        editText = new EditText(context);
        editText.setHint(a.getString(R.styleable.CustomEditText_cetHint));
        editText.setGravity(Gravity.RIGHT);
        ivSelected = new ImageView(context);
        Drawable icon = a.getDrawable(R.styleable.CustomEditText_cetIcon);
        ivSelected.setImageDrawable(icon);
        // With no cetIcon attribute the icon is GONE, so it takes no space and the input stretches
        // to the row's end.
        ivSelected.setVisibility(icon == null ? GONE : VISIBLE);
        // Every attribute has already been read at this point, because the TypedArray must not be
        // used after recycle.
        a.recycle();
        addView(tvLeft);
        // A width of 0 with weight 1 gives the EditText all the space the label and icon leave
        // over.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(ivSelected);
    }

    public String getEditText() {
        // The text is trimmed: input "  abc " returns "abc", and input of only spaces returns an
        // empty string.
        return editText.getText().toString().trim();
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public EditText getEditTxt() {
        return editText;
    }

    public String getHint() {
        // Returns "" instead of null when no hint was set, for example when cetHint is absent from
        // the layout.
        return editText.getHint() == null ? "" : editText.getHint().toString();
    }

    public View getIvSelected() {
        return ivSelected;
    }
}
