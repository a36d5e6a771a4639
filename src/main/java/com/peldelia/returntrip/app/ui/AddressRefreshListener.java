/*
 * Adapter item-click listener that passes every click, with its adapter, view holder and position,
 * to the owning list activity's abstract onPullLoad, so each subclass supplies the behaviour.
 */
package com.peldelia.returntrip.app.ui;

class AddressRefreshListener implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder vh, int position) {
        owner.onPullLoad(adapter, vh, position);
    }

    final AddressListBaseActivity owner;
    AddressRefreshListener(AddressListBaseActivity self) {
        this.owner = self;
    }
}
