/*
 * Opens the shipper authentication screen on click, through the main activity held by the tab
 * handler; the logged-in shipper handler gives it to its authentication dialog.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ConsignorAuthClickListener implements View.OnClickListener {
  final MainConsignorTabHandler tabHandler;

  ConsignorAuthClickListener(MainConsignorTabHandler tabHandler) {
    this.tabHandler = tabHandler;
  }

  @Override
  public void onClick(View v) {
    tabHandler.activity.openActivity(null,
        ShipperAuthenticationActivity.class);
  }
}
