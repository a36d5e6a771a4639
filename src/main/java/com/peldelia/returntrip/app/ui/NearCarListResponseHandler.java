/*
 * Applies the server's list of nearby ships to the map by handing it to the presenter's marker
 * refresh, with the activity's nearCarList as the list to update.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

import java.util.ArrayList;
import java.util.List;

class NearCarListResponseHandler extends CustomAsyncResponehandler {

    final NearCarMapPresenter presenter;

    NearCarListResponseHandler(NearCarMapPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // A reply with a false status, like a failure, leaves the markers as they are.
        if (response.isStatus()) {
            List<NearCarSimpleModel> returnShips = (List<NearCarSimpleModel>) response.getResultObject();
            if (returnShips == null) {
                // An empty reply still runs the refresh, which then finds no entry flagged and
                // removes every marker.
                returnShips = new ArrayList<NearCarSimpleModel>();
            }
            //当前附近车船
            presenter.refreshMarkers(presenter.activity.nearCarList, returnShips);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
    
}
