package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.NetworkImageHolderView;

/**
 * Supplies holder views for the banner widget. Each call to createHolder() returns a new
 * NetworkImageHolderView.
 */
class BannerHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator
{
    final BannerLoadResponseHandler parent;

    BannerHolderCreator(BannerLoadResponseHandler bannerloadresponsehandler)
    {
        parent = bannerloadresponsehandler;
    }

    @Override
    public Object createHolder()
    {
        return newHolderView();
    }

    public NetworkImageHolderView newHolderView()
    {
        return new NetworkImageHolderView();
    }
}
