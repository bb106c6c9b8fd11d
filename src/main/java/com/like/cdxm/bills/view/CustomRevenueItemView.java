/*
 * Renders a title-and-content row. The constructor inflates its layout into this LinearLayout and
 * takes the title from the itemTitle attribute. setTitle and setContent replace either text later,
 * as the fee detail screen does for each amount and custom field.
 */
package com.like.cdxm.bills.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 费用详情的一行：左边标题(app:itemTitle)，右边内容
 */
public class CustomRevenueItemView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvContent;

    public CustomRevenueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setPadding takes pixels, so this is 12 above and below regardless of screen density.
        setPadding(0, 12, 0, 12);
        LayoutInflater.from(context).inflate(R.layout.view_custom_revenue_item, this, true);
        tvTitle = findViewById(R.id.tv_item_title);
        tvContent = findViewById(R.id.tv_item_content);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRevenueItemView);
        tvTitle.setText(ta.getString(R.styleable.CustomRevenueItemView_itemTitle));
        // Recycling returns the TypedArray after its only value has been read.
        ta.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
