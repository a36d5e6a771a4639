package com.peldelia.returntrip.app.fragment;

/**
 * Forwards load-more to the fragment's loadNextPage().
 */
class BaseLoadMoreListener implements com.chanven.commonpulltorefresh.b.u {
	final  OrderListFragment fragment;

	BaseLoadMoreListener(OrderListFragment orderlistfragment) {
		this.fragment = orderlistfragment;
	}

	@Override
	public void a() {
		fragment.loadNextPage();
	}
}
