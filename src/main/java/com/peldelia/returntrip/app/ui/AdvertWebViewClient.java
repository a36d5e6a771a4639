/*
 * Keeps link navigation inside the advert page's WebView and drives its loading indicator, which
 * is shown when a link is followed and hidden when a page finishes.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.loadingView.setVisibility(View.VISIBLE);
        view.loadUrl(url);
        // Returning true tells the WebView the URL is handled here, because loadUrl has already
        // started it.
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        activity.loadingView.setVisibility(View.GONE);
        super.onPageFinished(webView, s);
    }

    final AdvertDetailActivity activity;
    AdvertWebViewClient(AdvertDetailActivity self) {
        this.activity = self;
    }
}
