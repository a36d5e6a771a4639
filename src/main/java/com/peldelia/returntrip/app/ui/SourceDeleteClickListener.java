/*
 * Deletes the shown source post on the server by its return post id and hands the reply to
 * SourceDeleteResponseHandler.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

class SourceDeleteClickListener implements View.OnClickListener {

    final MySrouceDetails details;

    SourceDeleteClickListener(MySrouceDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        HttpRequest.getInstance(details).deleteSource(details.sourceModel.getReturnPostId(),
                                                      new SourceDeleteResponseHandler(this));
    }
    
}
