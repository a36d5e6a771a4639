/*
 * Finds the news container, then requests the information list with arguments 0 and 5. The reused
 * NewsResponseHandler later appends rows to that container.
 */
package com.peldelia.returntrip.app.ui;

import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class NewsLoader
{
    final NewMainActivity activity;
    CustomAsyncResponehandler callback;
    LinearLayout newsContainer;

    NewsLoader(NewMainActivity activity)
    {
        this.activity = activity;
        this.callback = new NewsResponseHandler(this);
    }

    public void loadNews()
    {
        // The lookup must come before the request, because the response handler adds rows to this
        // field.
        newsContainer = (LinearLayout) activity.findViewById(R.id.ly_news);
        activity.httpRequest.getInformationList(0, 5, callback);
    }
}
