/*
 * Stores the entered cargo name on the publish model and shows it, reading it back from the model
 * so the view matches what was stored.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CargoNameCallback implements InputCallback {

    final PublishGoodsActivity activity;

    CargoNameCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void callback(String s) {
        activity.publishModel.setCargoName(s);
        activity.goodsNameText.setText(activity.publishModel.getCargoName());
    }
}
