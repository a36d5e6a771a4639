/*
 * Receives nearby-car search results and passes them to syncMarkers together with the activity's
 * list. Failures and responses without success status are ignored, which leaves the markers as
 * they were.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

import java.util.ArrayList;
import java.util.List;

class NearCarResponseHandler extends CustomAsyncResponehandler{
    final NearCarMapPresenter2 presenter;
    NearCarResponseHandler(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onSuccess(ResponeModel model) {
        if (model.isStatus()) {
            List<NearCarSimpleModel> list = (List<NearCarSimpleModel>) model.getResultObject();
            // A null result is treated as an empty list, so syncMarkers then removes every current
            // marker.
            if (list == null) {
                list = new ArrayList<NearCarSimpleModel>();
            }
            presenter.syncMarkers(presenter.activity.nearCarList, list);
        }
    }
}
