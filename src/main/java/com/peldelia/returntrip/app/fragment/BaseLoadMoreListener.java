/*
 * Forwards the pull-to-refresh library's load-more callback to the fragment it was built with,
 * which then fetches the next page.
 */
package com.peldelia.returntrip.app.fragment;

class BaseLoadMoreListener implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
	final  OrderListFragment fragment;

	BaseLoadMoreListener(OrderListFragment orderlistfragment) {
		this.fragment = orderlistfragment;
	}

	@Override
	public void loadMore() {
		fragment.loadNextPage();
	}
}
