/*
 * Placeholder click handler on CenterActivity; it only shows a fixed toast message and opens
 * nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ComingSoonClickListener implements OnClickListener {
	final CenterActivity activity;

	ComingSoonClickListener(CenterActivity centeractivity1) {
		activity = centeractivity1;
	}

	public void onClick(View view) {
		activity.showToast("\u529F\u80FD\u6B63\u5728\u5EFA\u8BBE\u4E2D");
	}
}
