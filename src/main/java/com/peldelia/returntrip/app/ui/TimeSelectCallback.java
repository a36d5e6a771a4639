/*
 * Takes the load-time picker's result, stores it as the presenter's pick-time filter and label,
 * and re-queries the nearby list.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class TimeSelectCallback implements ErrorCallback {
    final NearCarMapPresenter3 presenter;

    TimeSelectCallback(NearCarMapPresenter3 nearCarMapPresenter) {
        presenter = nearCarMapPresenter;
    }

    @Override
    public void onFailure(Object item, String time, String text, int flag) {
        // Flag -1 clears the filter to empty and restores the default label.
        if (flag == -1) {
            presenter.pickTime = "";
            presenter.activity.tvCarType.setText("装货时间");
        } else {
            presenter.pickTime = time;
            presenter.activity.tvCarType.setText(time);
        }
        presenter.onSecondaryAction();
    }
}
