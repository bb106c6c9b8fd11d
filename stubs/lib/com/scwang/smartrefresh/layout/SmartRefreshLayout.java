// Stand-in for SmartRefreshLayout (not served by any registry): a FrameLayout holding the header
// (MaterialHeader), the content and the footer (ClassicsFooter) declared in XML. A pull down while
// the content is at its top refreshes; a pull up at its end, or a RecyclerView scrolled to its
// end, loads more, until finishLoadMoreWithNoMoreData (undone by resetNoMoreData). The header or
// footer shows until finishRefresh / finishLoadMore. The pull is not dragged along: it fires as
// soon as the finger moves, so the drag rates have nothing to act on.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Takes a child as the header only if it is a MaterialHeader and as the footer only if it is a
 * ClassicsFooter, whereas the library accepts any of its headers and footers. Every other child is
 * taken as the content, so when there are several, the last one wins.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop;
    private MaterialHeader header;
    private ClassicsFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private boolean autoLoadMore = true, loadWhenNotFull = true, headerMoves = true, footerMoves = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof MaterialHeader) {
                header = (MaterialHeader) v;
                ((LayoutParams) v.getLayoutParams()).gravity = Gravity.TOP;
            } else if (v instanceof ClassicsFooter) {
                footer = (ClassicsFooter) v;
                ((LayoutParams) v.getLayoutParams()).gravity = Gravity.BOTTOM;
            } else {
                content = v;
            }
        }
        // header and footer are drawn over the content
        if (header != null) bringChildToFront(header);
        if (footer != null) bringChildToFront(footer);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
        update();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return pulled(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pulled(e);
        return true;
    }

    /** True when this move starts a refresh or a load-more; the layout then takes the gesture. */
    private boolean pulled(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || content == null) return false;
        float dy = e.getY() - downY;
        if (dy > slop && !content.canScrollVertically(-1) && refreshListener != null && !refreshing && !loading) {
            refreshing = true;
            update();
            refreshListener.onRefresh(this);
            return true;
        }
        return dy < -slop && !content.canScrollVertically(1)
                && (loadWhenNotFull || content.canScrollVertically(-1)) && loadMore();
    }

    private boolean loadMore() {
        if (loadMoreListener == null || noMoreData || refreshing || loading) return false;
        loading = true;
        update();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private void update() {
        if (header != null) header.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        if (footer != null) footer.setVisibility(loading ? VISIBLE : INVISIBLE);
        if (content != null) {
            content.setTranslationY(refreshing && headerMoves && header != null ? header.getHeight()
                    : loading && footerMoves && footer != null ? -footer.getHeight() : 0);
        }
    }

    public MaterialHeader getRefreshHeader() {
        return header;
    }

    public ClassicsFooter getRefreshFooter() {
        return footer;
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
        headerMoves = enabled;
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
        footerMoves = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    public void setHeaderMaxDragRate(float rate) {
    }

    public void setFooterMaxDragRate(float rate) {
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadWhenNotFull = enabled;
    }

    /** Background of header and footer, then the footer's text colour. */
    public void setPrimaryColorsId(int... colorIds) {
        int primary = ContextCompat.getColor(getContext(), colorIds[0]);
        if (header != null) header.setBackgroundColor(primary);
        if (footer != null) {
            footer.setBackgroundColor(primary);
            if (colorIds.length > 1) footer.setTextColor(ContextCompat.getColor(getContext(), colorIds[1]));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        update();
    }

    public void finishLoadMore() {
        loading = false;
        update();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) footer.setNoMoreData(true);
        finishLoadMore();
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
        if (footer != null) footer.setNoMoreData(false);
    }
}
