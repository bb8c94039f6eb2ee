// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// layout as its refresh and load-more listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh started by a pull-down; the list slides back. */
    RefreshLayout finishRefresh();

    /** Ends a load-more started by a pull-up or by scrolling to the bottom. */
    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
