/*
 * Wraps another adapter. When an empty view is set and the inner adapter has no items, it reports
 * one item of its own type that shows that view; otherwise every call is forwarded to the inner
 * adapter. Data changes must be notified on this wrapper, because the RecyclerView observes the
 * wrapper and not the inner adapter.
 */
package com.example.baocar.widget.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.baocar.widget.recyclerview.base.ViewHolder;

/**
 * 内层适配器没有数据时显示空布局
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from every view type the inner adapter returns, and from LoadMoreWrapper's
     * Integer.MAX_VALUE - 2.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    /**
     * Package-private so that LoadMoreWrapper can check it.
     */
    boolean isEmpty() {
        // Without an empty view nothing changes: zero inner items still gives zero items.
        return mEmptyView != null && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_EMPTY ? new ViewHolder(mEmptyView) : mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty view needs no binding.
        if (!isEmpty()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: zero inner items with an empty view set gives 1; five inner items give 5.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }
}
