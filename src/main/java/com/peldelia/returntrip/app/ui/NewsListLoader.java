/*
 * Requests a short news list for CenterActivity and keeps the ly_news layout that
 * NewsListResponseHandler fills with item views.
 */
package com.peldelia.returntrip.app.ui;

import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class NewsListLoader {
    CustomAsyncResponehandler callback;
    final CenterActivity activity;
    LinearLayout newsLayout;

    NewsListLoader(CenterActivity centeractivity1) {
        activity = centeractivity1;
        callback = new NewsListResponseHandler(this);
    }

    public void load() {
        // The layout is looked up in load(), not in the constructor, so load must run after the
        // activity's views exist; the handler reads newsLayout when the response arrives.
        newsLayout = (LinearLayout) activity.findViewById(R.id.ly_news);
        activity.httpRequest.getInformationList(0, 5, callback);
    }
}
