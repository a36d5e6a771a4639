/*
 * Forwards a click on the invite button to the invite activity's sendInvite, whichever view was
 * clicked.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class InviteButtonListener implements View.OnClickListener {

  final InviteActivity activity;

  InviteButtonListener(InviteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.sendInvite();
  }
}
