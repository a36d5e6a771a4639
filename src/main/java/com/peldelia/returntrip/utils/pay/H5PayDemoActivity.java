package com.peldelia.returntrip.utils.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Shows an Alipay H5 pay page (extra "url"); PayWebViewClient hands Alipay's order addresses to the
 * pay SDK. Without an address the screen says so and closes.
 */
public class H5PayDemoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("没有支付地址")
					.setPositiveButton("确定", new FinishDialogListener(this)).show();
			return;
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.loadUrl(url);
	}

}
