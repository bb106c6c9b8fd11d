// Stand-in for SmartRefreshLayout's RefreshLayout (not served by any registry): what the listeners
// are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a load-more and stops further ones until resetNoMoreData. */
    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();
}
