package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.NetworkImageHolderView;

/**
 * Supplies holder views for the banner widget. Each call to a() returns a new
 * NetworkImageHolderView.
 */
class BannerHolderCreator implements com.bigkoo.convenientbanner.b.a_2
{
    final BannerLoadResponseHandler parent;

    BannerHolderCreator(BannerLoadResponseHandler bannerloadresponsehandler)
    {
        parent = bannerloadresponsehandler;
    }

    @Override
    public Object a()
    {
        return newHolderView();
    }

    public NetworkImageHolderView newHolderView()
    {
        return new NetworkImageHolderView();
    }
}
