// Stand-in for the SmartRefreshLayout library's RefreshLayout interface: what a refresh or
// load-more listener is handed so it can end the refresh or load-more it was called for.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a running refresh now. */
    void finishRefresh();

    /** Ends a running refresh after delayMs milliseconds (unless it has ended by then). */
    void finishRefresh(int delayMs);

    /** Ends a running load-more now. */
    void finishLoadMore();

    /** Ends a running load-more after delayMs milliseconds (unless it has ended by then). */
    void finishLoadMore(int delayMs);

    /** Ends a running load-more and stops further load-more until the next refresh. */
    void finishLoadMoreWithNoMoreData();
}
