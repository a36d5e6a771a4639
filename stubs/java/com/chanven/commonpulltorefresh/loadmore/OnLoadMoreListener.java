// Stand-in for the chanven CommonPullToRefresh library: called when the list asks for its next page.
package com.chanven.commonpulltorefresh.loadmore;

public interface OnLoadMoreListener {

    /** The next page is wanted: load it, then call frame.loadMoreComplete(hasMore). */
    void loadMore();
}
