/*
 * Callbacks XRecyclerView sends for pull-to-refresh and for reaching the list end.
 */
package com.zenmevex.view.xrecyclerview;

public interface XRecyclerViewListener {
    void onRefresh();
    void onLoadMore();
}
