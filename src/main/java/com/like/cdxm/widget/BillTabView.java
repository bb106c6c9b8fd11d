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
        LayoutInflater.from(context).inflate(R.layout.bill_tab_view, this, true);
        tvTitle = findViewById(R.id.tv_tab_title);
        tvSubtitle = findViewById(R.id.tv_tab_subtitle);
    }

    /**
     * 每个页签等宽、铺满页签的高度
     */
    public void setLayoutParams(int position) {
        setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setData(String title, String subtitle) {
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
    }
}
