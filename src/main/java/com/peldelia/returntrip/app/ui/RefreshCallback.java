/*
 * Shows the activity's identity selection dialog when the title bar's right action fires.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

// 顶部右边点击按钮
class RefreshCallback implements OnRightClickListener {
	final NearCarMapActivity activity;

	RefreshCallback(NearCarMapActivity nearCarMapActivity) {
		activity = nearCarMapActivity;
	}

	@Override
	public void onAction() {
		activity.identitySelectDialog.show();
	}
}
