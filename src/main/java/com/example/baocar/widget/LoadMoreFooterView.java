/*
 * A TextView footer whose status sets both its visibility and its text: GONE hides it, while
 * LOADING and THE_END both make it visible.
 */
package com.example.baocar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * IRecyclerView 的加载更多底部：GONE 收起，LOADING 加载中，THE_END 没有更多了
 */
public class LoadMoreFooterView extends TextView {

    public enum Status {
        GONE, LOADING, THE_END
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, so nothing shows until a load is started.
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        setVisibility(status == Status.GONE ? GONE : VISIBLE);
        // Every status other than LOADING gets base_no_more, including GONE, where the view is
        // hidden anyway.
        setText(status == Status.LOADING ? R.string.base_loading : R.string.base_no_more);
    }
}
