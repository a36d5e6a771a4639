/*
 * Takes the distance picker's choice, keeps it on the presenter as a query filter and reloads the
 * nearby ships.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class DistanceSelectCallback implements Callback {
    final NearCarMapPresenter presenter;

    DistanceSelectCallback(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 距离选择回调
     */
    @Override
    public void onBack(Object data) {
        selectDistance((DictModel) data);
    }

    public void selectDistance(DictModel typeModel) {
        // The value is stored as text because the presenter sends it in the request as is.
        this.presenter.distance = String.valueOf(typeModel.getValue());
        this.presenter.activity.tvCarLength.setText(typeModel.getLabel() + "米");
        // Rerun the nearby query so the map shows the new filter at once.
        this.presenter.onSecondaryAction();
    }
}
