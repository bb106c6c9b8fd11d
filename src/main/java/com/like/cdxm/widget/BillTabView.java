/*
 * A vertical tab view for the bill pages: the constructor inflates bill_tab_view into itself and
 * keeps its title and subtitle TextViews, which setData then fills.
 */
package com.like.cdxm.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 账单页签：标题 + 副标题(金额)，下面是选中指示条 tab_item_indicator
 */
public class BillTabView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvSubtitle;

    public BillTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below find them and must come after it.
        LayoutInflater.from(context).inflate(R.layout.bill_tab_view, this, true);
        tvTitle = findViewById(R.id.tv_tab_title);
        tvSubtitle = findViewById(R.id.tv_tab_subtitle);
    }

    /**
     * 铺满页签的宽和高（页签本身是竖排的 LinearLayout）
     */
    public void setLayoutParams(int position) {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(String title, String subtitle) {
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
    }
}
