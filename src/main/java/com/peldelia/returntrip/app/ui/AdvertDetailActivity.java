/*
 * Web page screen showing the URL from the "url" extra under the "title" extra, or a default title
 * when that is empty. onCreate runs initViews, readUrl and loadPage in that order, because
 * loadPage needs both the configured webView and pageUrl. When a "postData" extra is present the
 * page is fetched with a POST of that data, otherwise with a plain load.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peldelia.returntrip.R;

import cz.msebera.android.httpclient.util.EncodingUtils;

public class AdvertDetailActivity extends BaseActivity {

    private WebView webView;
    View loadingView;

    public void initViews() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title))
        {
            showTitle("详情");
        }
        else
        {
            showTitle(title);
        }
        loadingView=findView(R.id.viewLoading);
        webView= findView(R.id.webContent);
        // Single-column layout, normal text size and JavaScript are set before any page loads, so
        // the first page already uses them.
        WebSettings webSettings=webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
    }

    private String pageUrl;
    public void readUrl() {
        pageUrl=getIntent().getStringExtra("url");
    }

    public void loadPage() {
        // The client is attached before loading so it also handles this first page load.
        webView.setWebViewClient(new AdvertWebViewClient(this));
        String postData= (String) getIntent().getStringExtra("postData");
        if(TextUtils.isEmpty(postData))
        {
            webView.loadUrl(pageUrl);
        }
        else
        {
            // postUrl sends the given bytes as the request body to pageUrl.
            webView.postUrl(pageUrl, EncodingUtils.getBytes(postData, "BASE64"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_detail);
        initViews();
        readUrl();
        loadPage();
    }
}
