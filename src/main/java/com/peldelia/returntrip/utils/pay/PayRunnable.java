/*
 * Runs the SDK payment for one order string on a worker thread. The raw result string goes to the
 * manager's handler as a message with what 1, which PayHandler parses.
 */
package com.peldelia.returntrip.utils.pay;

import android.app.Activity;
import android.os.Message;

class PayRunnable implements Runnable {
	final String orderInfo;
	final PayManager manager;
	PayRunnable(PayManager manager,String orderInfo) {
		super();
		this.orderInfo = orderInfo;
		this.manager = manager;
	}
	@Override
	public void run() {
		// manager.context is cast here, so a non-Activity context fails with a ClassCastException.
		com.alipay.sdk.app.PayTask aliPay = new com.alipay.sdk.app.PayTask((Activity) manager.context);// 构造支付任务对象
		String result = aliPay.pay(orderInfo,
				true);// 调用支付接口，获取支付结果
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		manager.handler.sendMessage(msg);
	}
}
