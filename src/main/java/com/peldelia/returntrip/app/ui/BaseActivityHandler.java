/*
 * Main-thread handler behind BaseActivity.postToast: code 0x100 shows msg.obj as a short toast
 * kept in activity.toast, 0x101 finishes the activity, and other codes are ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BaseActivityHandler extends Handler {
	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		// 应用程序非UI线程消息，直接提示给用户
		case 0x100:
			activity.toast = Toast.makeText(activity.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
			activity.toast.show();
			break;

		case 0x101:
			activity.finish();
			break;
		}
	}
}
