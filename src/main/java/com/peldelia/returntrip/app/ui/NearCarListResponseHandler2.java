/*
 * On a successful nearby-list response, hands the returned list to the presenter to sync against
 * the activity's nearCarList; failures and false status leave the markers as they are.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

import java.util.ArrayList;
import java.util.List;

class NearCarListResponseHandler2 extends CustomAsyncResponehandler {
    final NearCarMapPresenter3 presenter;

    NearCarListResponseHandler2(NearCarMapPresenter3 nearCarMapPresenter) {
        presenter = nearCarMapPresenter;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
		if(responeModel.isStatus()) {
		    List carList = (List<NearCarSimpleModel>) responeModel.getResultObject();
			// A null list is treated as empty, so the sync removes every marker from the map.
			if(carList == null) {
				carList = new ArrayList();
			}

			List<NearCarSimpleModel> nearCarList2 = carList;
		    presenter.syncMarkers(presenter.activity.nearCarList, nearCarList2);
		}
    }
}
