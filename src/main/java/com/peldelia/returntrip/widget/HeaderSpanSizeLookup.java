/*
 * Makes header and footer rows of a HeaderFooterAdapter span the full grid width. Every other row
 * asks the delegate lookup, using its position inside the wrapped data.
 */
package com.peldelia.returntrip.widget;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HeaderFooterAdapter wrapperAdapter;
    final int fullSpan;
    final GridLayoutManager.SpanSizeLookup delegate;

    HeaderSpanSizeLookup(HeaderFooterAdapter wrapperAdapter, int fullSpan, GridLayoutManager.SpanSizeLookup delegate) {
        this.wrapperAdapter = wrapperAdapter;
        this.fullSpan = fullSpan;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        // Subtracting the header count gives the inner position: with 2 headers, grid position 5
        // becomes delegate position 3.
        final int type = wrapperAdapter.getItemViewType(position);
        // header and footer rows take the full span
        return (type == 99930 || type == 99931)
                ? fullSpan : delegate.getSpanSize(position - wrapperAdapter.getHeaderCount());
    }
}
