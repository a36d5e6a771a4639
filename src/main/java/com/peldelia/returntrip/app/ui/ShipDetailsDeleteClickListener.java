/*
 * Deletes the shown ship post on the server by its return post id.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

class ShipDetailsDeleteClickListener implements View.OnClickListener {

    final MySrouceShipDetails details;

    ShipDetailsDeleteClickListener(MySrouceShipDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // The handler gets this listener to reach the details screen for its toasts, broadcast and
        // finish.
        HttpRequest.getInstance(details).deleteSource(details.shipModel.getReturnPostId(),
                                                      new ShipDetailsDeleteResponseHandler(this));
    }
    
}
