/*
 * Opens InformationListActivity with a fixed "action" string; InformationClickListener opens the
 * same screen, told apart only by that string.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class DiscountClickListener implements OnClickListener {
	final CenterActivity activity;

	DiscountClickListener(CenterActivity centeractivity1) {
		activity = centeractivity1;
	}

	public void onClick(View view) {
		Bundle bundle1 = new Bundle();
		bundle1.putString("action", "\u4F18\u60E0");
		activity.openActivity(bundle1, InformationListActivity.class);
	}
}
