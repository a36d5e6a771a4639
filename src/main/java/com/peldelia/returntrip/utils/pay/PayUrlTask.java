/*
 * Pays, on a worker thread, an order that the SDK took from a page URL. It then sends the result's
 * return URL back to the WebView to load.
 */
package com.peldelia.returntrip.utils.pay;

import android.text.TextUtils;
import android.webkit.WebView;

class PayUrlTask implements Runnable{
	final PayWebViewClient client;
	final com.alipay.sdk.app.PayTask payTask;
	final String url;
	final WebView webView;
	PayUrlTask(PayWebViewClient client, com.alipay.sdk.app.PayTask payTask, String url,
			WebView webView) {
		super();
		this.client = client;
		this.payTask = payTask;
		this.url = url;
		this.webView = webView;
	}



	@Override
	public void run() {

		// h5Pay blocks until the payment flow returns, which is why this runs on its own thread
		// rather than the UI thread.
		com.alipay.sdk.util.H5PayResultModel result = payTask.h5Pay(url, true);

		// An empty or null getReturnUrl() leaves the page as it is.
		if (!TextUtils.isEmpty(result.getReturnUrl())) {

				final String returnUrl = result.getReturnUrl();
				// WebView calls must be made on its UI thread, so the load is posted instead of
				// run on this worker thread.
				webView.post(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl(returnUrl);
					}
				});
	

		}

	}
	
}
