/*
 * Finishes the vehicle choice by storing the picked length and the earlier picked model on the
 * publish model, and showing both.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CarLengthDictCallback implements Callback {

    final PublishGoodsActivity activity;

    CarLengthDictCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    public void onCarLengthSelected(DictModel data) {
        // carModelValue and carModelLabel come from CarModelDictCallback, which opens the length
        // popup only after setting them.
        activity.publishModel.setCarModel(activity.carModelValue);
        activity.publishModel.setCarLength(String.valueOf(data.getValue()));
        activity.carTypeText.setText((new StringBuilder()).append(activity.carModelLabel).append(" ").append(data.getLabel()).append("\u7C73").toString());
    }

    @Override
    public void onBack(Object data) {
        onCarLengthSelected((DictModel) data);
    }
}
