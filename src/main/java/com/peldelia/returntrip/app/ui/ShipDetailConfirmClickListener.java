/*
 * Opens ConfirmShipperActivity for a result with request code 100, passing returnShip as the
 * serializable extra "data". ShipDetailResponseHandler2 sets returnShip; until then it can be
 * null, and the extra then carries null.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShipDetailConfirmClickListener implements View.OnClickListener {

    final ShipDetailActivity activity;

    ShipDetailConfirmClickListener(ShipDetailActivity shipDetailActivity) {
        activity = shipDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ConfirmShipperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activity.returnShip);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, 100);
    }
}
