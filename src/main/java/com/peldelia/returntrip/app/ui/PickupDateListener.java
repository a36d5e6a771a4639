/*
 * Applies the date picker's result through ErrorCallback.onFailure. Status -1 clears pickupDate
 * and resets the first filter label. Any other status stores the given string as the date and
 * shows it. Either way the search is re-run.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class PickupDateListener implements ErrorCallback {
    final NearGoodsMapPresenter presenter;
    PickupDateListener(NearGoodsMapPresenter p){
        this.presenter =p;
    }

    @Override
    public void onFailure(Object data, String pickupDate, String errorMsg, int status) {
        if(status == -1){
            presenter.pickupDate = "";
            presenter.activity.tvCarType.setText("取货时间");
        }else{
            presenter.pickupDate = pickupDate;
            presenter.activity.tvCarType.setText(pickupDate);
        }
        presenter.onSecondaryAction();
    }
}
