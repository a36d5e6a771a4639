/*
 * Forwards each data-change event it receives to the HeaderFooterAdapter it was built with. Every
 * position is shifted by the current header count so the events line up with the rows below the
 * headers. Insert and remove events also refresh the rows after the change point, up to the
 * footers.
 */
package com.peldelia.returntrip.widget;

import android.support.v7.widget.RecyclerView;

class WrapperAdapterObserver extends RecyclerView.AdapterDataObserver {

    final HeaderFooterAdapter wrappedAdapter;

    WrapperAdapterObserver(HeaderFooterAdapter adapter) {
        wrappedAdapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // With 2 headers, an inner change at 0 refreshes wrapped row 2.
        wrappedAdapter.notifyItemRangeChanged(positionStart + wrappedAdapter.getHeaderCount(),
                itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        final int headerCount = wrappedAdapter.getHeaderCount();
        // Only a single row is moved; itemCount is not passed on.
        wrappedAdapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        final int headerCount = wrappedAdapter.getHeaderCount();
        wrappedAdapter.notifyItemRangeInserted(positionStart + headerCount, itemCount);
        // Refreshes from the last inserted row to the row before the footers. With 1 header, 1
        // footer and getItemCount() of 12 after inserting 2 at 3, this starts at 5 with count
        // 12-2-3-1+1-1 = 6, giving rows 5 to 10.
        wrappedAdapter.notifyItemRangeChanged(positionStart + itemCount + headerCount - 1,
                (wrappedAdapter.getItemCount() - itemCount - positionStart - headerCount + 1
                        - wrappedAdapter.getFooterCount()));
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        int headerCount = wrappedAdapter.getHeaderCount();
        wrappedAdapter.notifyItemRangeRemoved(positionStart + headerCount, itemCount);
        // Refreshes from the removal point to the row before the footers. With 1 header, 1 footer
        // and getItemCount() of 10 after removing at 3, this starts at 4 with count 10-1-3-1 = 5.
        wrappedAdapter.notifyItemRangeChanged(positionStart + headerCount,
                (wrappedAdapter.getItemCount() - headerCount - positionStart - wrappedAdapter.getFooterCount()));
    }

}
