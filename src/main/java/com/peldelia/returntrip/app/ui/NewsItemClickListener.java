/*
 * Opens InformationDetailActivity for one news item, passing its InformationModel as a
 * Serializable under the "action" key. It holds no activity of its own, so it reaches
 * CenterActivity through the handler's loader.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.model.other.InformationModel;

class NewsItemClickListener implements OnClickListener
{
    final NewsListResponseHandler handler;
    final InformationModel news;

    NewsItemClickListener(NewsListResponseHandler newslistresponsehandler, InformationModel informationmodel)
    {
        handler = newslistresponsehandler;
        news = informationmodel;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", news);
        handler.loader.activity.openActivity(bundle, InformationDetailActivity.class);
    }
}
