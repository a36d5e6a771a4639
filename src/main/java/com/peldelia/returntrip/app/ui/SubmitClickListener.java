/*
 * Validates the sea publish form and, if it passes, sends goodsModel through publishGoodsSea with
 * publishResponseHandler handling the reply. Date checks run first, then port checks for ship
 * model "2" or address checks for any other model.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class SubmitClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    SubmitClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateDates()) {
            // The user id is written even when a later check fails and returns early.
            activity.goodsModel.setAppUserId(AppContext.getInstance().getAppUserId2());
            // ship model "2" sends box types and clears ship size and detail addresses
            if ("2".equals(activity.goodsModel.getShipModel())) {
                // && stops early, so the receive port is checked only when the start port passes;
                // the else branch does the same through ||.
                if (activity.validateStartPort() && activity.validateReceivePort()) {
                    activity.goodsModel.setBoxAndNums(activity.shipModeSwitcher.getSelectedBoxTypes());
                    activity.goodsModel.setShipLength("");
                    activity.goodsModel.setShipWidth("");
                    activity.goodsModel.setShipDepth("");
                    activity.goodsModel.setStartDetailAddress("");
                    activity.goodsModel.setEndDetailAddress("");
                } else {
                    return;
                }
            } else if (!activity.validateStartAddress() || !activity.validateReceiveAddress()) {
                return;
            }
            activity.httpRequest.publishGoodsSea(activity.goodsModel, activity.publishResponseHandler);
        }
    }
}
