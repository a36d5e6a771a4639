/*
 * Click handler for CenterActivity that only shows a fixed toast text and does nothing else.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class UnderConstructionClickListener implements OnClickListener {
	final CenterActivity activity;

	UnderConstructionClickListener(CenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showToast("功能正在建设中");
	}
}
