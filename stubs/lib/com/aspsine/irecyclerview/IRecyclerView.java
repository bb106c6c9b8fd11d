// Stand-in for IRecyclerView (not served by any registry): a RecyclerView whose adapter, set by
// setIAdapter, gets the view inflated from app:loadMoreFooterLayout as its last row. A pull down
// at the top, or setRefreshing(true), calls onRefresh, and a turning arc is drawn at the top until
// setRefreshing(false); a scroll that comes to rest at the end of the list calls onLoadMore.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.like.cdxm.R;

public class IRecyclerView extends RecyclerView {
    private static final int FOOTER = Integer.MIN_VALUE;
    private final View footer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private float downY;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRecyclerView);
        int layout = a.getResourceId(R.styleable.IRecyclerView_loadMoreFooterLayout, 0);
        a.recycle();
        // inflated against a FrameLayout: a RecyclerView makes no layout params before its LayoutManager is set
        footer = layout == 0 ? null : LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * dp);
        paint.setColor(Color.GRAY);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_IDLE && loadMoreListener != null
                        && !canScrollVertically(1) && canScrollVertically(-1)) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && e.getY() - downY > 64 * dp && !canScrollVertically(-1)) {
            setRefreshing(true);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (refreshing) {
            float r = 12 * dp, x = getWidth() / 2f;
            c.drawArc(new RectF(x - r, r, x + r, 3 * r), SystemClock.uptimeMillis() / 3 % 360, 270, false, paint);
            postInvalidateDelayed(16);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true starts a refresh: onRefresh follows on the main thread unless it is ended first. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (IRecyclerView.this.refreshing && refreshListener != null) refreshListener.onRefresh();
                }
            });
        }
        this.refreshing = refreshing;
        invalidate();
    }

    /**
     * Only the load-more footer is added, so a row's adapter position is the caller's own
     * position. The library's wrapper also adds a refresh header and header and footer container
     * rows ahead of and after the caller's items.
     */
    public void setIAdapter(Adapter adapter) {
        setAdapter(footer == null ? adapter : new WithFooter(adapter));
    }

    public View getLoadMoreFooterView() {
        return footer;
    }

    /** The caller's adapter with the footer as one more row at the end. */
    private class WithFooter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WithFooter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < inner.getItemCount() ? inner.getItemViewType(position) : FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return type == FOOTER ? new ViewHolder(footer) {
            } : inner.onCreateViewHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
        }
    }
}
