package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.NetworkImageHolderView;

class BannerHolderFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator
{
    final BannerLoadHandler handler;

    BannerHolderFactory(BannerLoadHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Every call returns a new NetworkImageHolderView, never a shared one.
     */
    public NetworkImageHolderView createHolder()
    {
        return new NetworkImageHolderView();
    }
}
