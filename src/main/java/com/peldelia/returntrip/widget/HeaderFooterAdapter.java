/*
 * Wraps another RecyclerView adapter and adds at most one header view at position 0 and one footer
 * view at the last position. Positions in between are shifted by the header count and handed to
 * the inner adapter for view type, creation and binding. On a GridLayoutManager the existing span
 * lookup is wrapped in a HeaderSpanSizeLookup. On a StaggeredGridLayoutManager the header gets
 * full-span layout params.
 */
package com.peldelia.returntrip.widget;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter must not use these two values as its own view types, or its rows would be
     * created and skipped as header or footer.
     */
    private static final int TYPE_HEADER = 99930;
    private static final int TYPE_FOOTER = 99931;

    private T innerAdapter;
    private final RecyclerView.LayoutManager layoutManager;

    protected View headerView = null;
    protected View footerView = null;


    public HeaderFooterAdapter(T innerAdapter, RecyclerView.LayoutManager layoutManager){
        this.innerAdapter = innerAdapter;
        // Inner data changes are reported to a WrapperAdapterObserver bound to this wrapper.
        this.innerAdapter.registerAdapterDataObserver(createObserver());
        this.layoutManager = layoutManager;

        if(this.layoutManager instanceof GridLayoutManager){
            // This runs after layoutManager is assigned, because setupSpanSizeLookup casts that
            // field.
            setupSpanSizeLookup();
        }
    }

    public static void setFullSpan(View view){
        // These params take effect only under a StaggeredGridLayoutManager, and they replace any
        // layout params the view already had.
        final StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setFullSpan(true);
        view.setLayoutParams(lp);
    }

    private RecyclerView.AdapterDataObserver createObserver(){
        return new WrapperAdapterObserver(this);
    }

    private void setupSpanSizeLookup(){
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // The previous lookup is handed to the new one, so the grid's earlier span rules stay
        // available to it.
        GridLayoutManager.SpanSizeLookup oldSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int spanCount = gridLayoutManager.getSpanCount();
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this,spanCount,oldSizeLookup));
    }


    public int getHeaderCount() {
        return headerView != null ? 1 : 0;
    }

    public void setHeaderView(View header) {
        this.headerView = header;
        if(this.headerView != null && layoutManager instanceof StaggeredGridLayoutManager){
            setFullSpan(this.headerView);
        }
        // A full refresh is needed, because adding or removing the header shifts every inner
        // position by one.
        this.notifyDataSetChanged();
    }

    public int getFooterCount() {
        return footerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // With a header, a footer and 5 inner items there are 7 positions: header at 0, inner
        // items at 1 to 5, footer at 6.
        return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // With a header and a footer but no inner items, the count is 2: position 0 is the header
        // and position 1 is the footer.
        if(footerView != null && position == getItemCount() - 1){
            return TYPE_FOOTER;
        }
        // With a header present, wrapper position 3 maps to inner position 2.
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer are not bound; whoever supplied those views sets their content.
        if(viewType != TYPE_HEADER
                && viewType !=TYPE_FOOTER){
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER){
            // The stored view itself becomes the holder's item view.
            return new WrapContentViewHolder(headerView);
        }
        if(viewType == TYPE_FOOTER){
            return new WrapContentViewHolder(footerView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }


}
