/*
 * Takes the ship-type picker's choice, keeps it as the type filter and reloads the nearby ships.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class ShipTypeSelectCallback implements Callback {

    final NearCarMapPresenter presenter;

    ShipTypeSelectCallback(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBack(Object data) {
        selectShipType((DictModel) data);
    }

    /**
     * 船舶类型选择
     */
    public void selectShipType(DictModel typeModel) {
        // The dictionary value is stored as text for the request, while the label is what the user
        // sees.
        this.presenter.shipType = String.valueOf(typeModel.getValue());
        this.presenter.activity.tvCarType.setText(typeModel.getLabel());
        this.presenter.onSecondaryAction();
    }
}
