/*
 * Starts a payment off the calling thread. pay() runs a PayRunnable on a new thread, which reports
 * back through this shared PayHandler, and the toasts use context.
 */
package com.peldelia.returntrip.utils.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

public class PayManager {
	Context context;
	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);
	public PayManager(Context context) {
		super();
		this.context = context;
	}
	public void pay(String param){
		// Each call starts a separate thread. PayRunnable casts context to Activity.
		PayRunnable payRunnable = new PayRunnable(this,param);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
}
