/*
 * Accepts the entered ship depth only if it parses as an integer, then shows it in metres and
 * stores it.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class ShipDepthCallback implements InputCallback {
    final PublishGoodsBySeaActivity activity;

    ShipDepthCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void callback(String str) {
        // Non-integer input such as "4.5" or empty text is dropped silently, while "07" is stored
        // as "7".
        try {
            int parseInt = Integer.parseInt(str);
            activity.shipDepthView.setText(parseInt + "米");
            activity.goodsModel.setShipDepth("" + parseInt);
        } catch (Exception e) {
        }
    }
}
