package com.peldelia.returntrip.app.ui;

class AddressRefreshListener implements com.chanven.commonpulltorefresh.c.f {

    @Override
    public void a(com.chanven.commonpulltorefresh.c.a_2 adapter, android.support.v7.widget.cn_2 vh, int position) {
        owner.onPullLoad(adapter, vh, position);
    }

    final AddressListBaseActivity owner;
    AddressRefreshListener(AddressListBaseActivity self) {
        this.owner = self;
    }
}
