/*
 * Opens InformationListActivity with a fixed "action" string; DiscountClickListener opens the same
 * screen with a different one.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class InformationClickListener implements OnClickListener {
	final CenterActivity activity;

	InformationClickListener(CenterActivity centeractivity1) {
		activity = centeractivity1;
	}

	public void onClick(View view) {
		Bundle bundle1 = new Bundle();
		bundle1.putString("action", "\u8D44\u8BAF");
		activity.openActivity(bundle1, InformationListActivity.class);
	}
}
