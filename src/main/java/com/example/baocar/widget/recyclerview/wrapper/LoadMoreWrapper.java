/*
 * Wraps another adapter and adds one footer item after its items. Binding that footer is what
 * calls onLoadMoreRequested, unless loading has been marked done. The footer's progress bar and
 * tip text follow two flags set through setLoadMoreDone. The footer exists only once a load-more
 * view has been set and the inner adapter has real items, so it appears after the first page
 * arrives. setLoadMoreView must be called first, or no footer is ever shown, and data changes must
 * be notified on this wrapper, which is the adapter the RecyclerView observes.
 */
package com.example.baocar.widget.recyclerview.wrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;

/**
 * 列表底部加载更多：底部条目显示出来时请求下一页
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from every inner view type and from EmptyWrapper's Integer.MAX_VALUE - 1.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * The single footer view. A new ViewHolder wraps it whenever the footer type is created, and
     * mProgress and mTip are found inside it.
     */
    private View mLoadMoreView;
    private View mProgress;
    private TextView mTip;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * 没有更多数据，不再请求
     */
    private boolean mLoadMoreDone;
    /**
     * 没有更多时是否显示"没有更多了"，false 时底部不显示（如列表为空）
     */
    private boolean mShowDone;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * @param loadMoreView 自定义底部 View，null 时用默认的（加载中 / 没有更多了）
     */
    public void setLoadMoreView(Context context, View loadMoreView) {
        if (loadMoreView == null) {
            // The default layout is inflated without a parent, so full width and wrap height are
            // set by hand; a custom view keeps its own params.
            loadMoreView = LayoutInflater.from(context).inflate(R.layout.base_load_more, null, false);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mLoadMoreView = loadMoreView;
        // A custom view without pb_load_more or tv_load_more leaves these fields null, and
        // updateLoadMoreView then does nothing.
        mProgress = mLoadMoreView.findViewById(R.id.pb_load_more);
        mTip = mLoadMoreView.findViewById(R.id.tv_load_more);
        // Applies the current flags at once, so setLoadMoreDone may be called before or after this
        // method.
        updateLoadMoreView();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * @param done     true 没有更多（停止加载），false 恢复加载（如下拉刷新前）
     * @param showDone done 时是否显示"没有更多了"
     */
    public void setLoadMoreDone(boolean done, boolean showDone) {
        mLoadMoreDone = done;
        mShowDone = showDone;
        updateLoadMoreView();
    }

    private void updateLoadMoreView() {
        if (mProgress == null || mTip == null) {
            return;
        }
        // States: when not done, the progress bar shows with the base_loading text. When done with
        // showDone, the bar hides and base_no_more shows. When done without showDone, both are
        // hidden.
        mProgress.setVisibility(mLoadMoreDone ? View.GONE : View.VISIBLE);
        mTip.setVisibility(mLoadMoreDone && !mShowDone ? View.GONE : View.VISIBLE);
        mTip.setText(mLoadMoreDone ? R.string.base_no_more : R.string.base_loading);
    }

    /**
     * 内层没有数据（显示空布局）时不加底部，免得第一页回来前就触发加载
     */
    private boolean hasLoadMore() {
        // Example: an inner EmptyWrapper that shows its empty view reports a count of 1, but
        // isEmpty is true, so no footer is added.
        return mLoadMoreView != null && mInnerAdapter.getItemCount() > 0
                && !(mInnerAdapter instanceof EmptyWrapper && ((EmptyWrapper) mInnerAdapter).isEmpty());
    }

    private boolean isLoadMore(int position) {
        // The footer is the position just past the inner items: with 10 inner items, position 10
        // is the footer.
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inner view types pass through unchanged, so ITEM_TYPE_LOAD_MORE must never be one of
        // them.
        return viewType == ITEM_TYPE_LOAD_MORE ? new ViewHolder(mLoadMoreView) : mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMore(position)) {
            // Runs each time the footer is bound, that is, whenever it scrolls into view, so the
            // listener can be called again while a page is still loading.
            if (!mLoadMoreDone && mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            // Re-applies the flags to the shared footer views in case they changed since it was
            // last shown.
            updateLoadMoreView();
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Example: 10 inner items give 11 with the footer, and 0 inner items give 0 because no
        // footer is added.
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
