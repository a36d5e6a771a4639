/*
 * Intercepts every navigation in the payment WebView. URLs from which the SDK can fetch order info
 * are paid on a background PayUrlTask, and all others are loaded normally.
 */
package com.peldelia.returntrip.utils.pay;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	final H5PayDemoActivity activity;

	PayWebViewClient(H5PayDemoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {

		com.alipay.sdk.app.PayTask webPay = new com.alipay.sdk.app.PayTask(activity);

		final String ex = webPay.fetchOrderInfoFromH5PayUrl(url);

		if (!TextUtils.isEmpty(ex)) {

			Thread thread = new Thread(new PayUrlTask(this,webPay,ex,view));

			thread.start();

		} else {

			view.loadUrl(url);
		}

		// Returning true means this client handled the navigation itself in both branches.
		return true;
	}
}
