/*
 * Shows a toast for a payment result on the handler's thread after a background thread posts it.
 * Only messages with what 1 are handled, and their obj is read as the raw result string for
 * PayResult.
 */
package com.peldelia.returntrip.utils.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayHandler extends Handler{
	final PayManager manager;
	
	PayHandler(PayManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// Status 9000 gives the success toast and 8000 the still-confirming toast. Any other
			// status, null included, gives the failure toast.
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(manager.context, "支付成功", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultStatus,"8000")) {
				Toast.makeText(manager.context, "支付结果确认中", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(manager.context, "支付失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}
}
