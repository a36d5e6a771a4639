/*
 * Opens InformationDetailActivity for one news row, passing its InformationModel as a Serializable
 * under "action". The activity is reached through the handler's loader.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.model.other.InformationModel;

class NewsItemClickListener2 implements View.OnClickListener
{
    final NewsResponseHandler handler;
    final InformationModel information;

    NewsItemClickListener2(NewsResponseHandler handler, InformationModel information)
    {
        this.handler = handler;
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        // Unlike the list screens, the extra here is an object, not a string.
        bundle.putSerializable("action", information);
        handler.loader.activity.openActivity(bundle, InformationDetailActivity.class);
    }
}
