/*
 * Shows an advert's HTML body, taken from the "action" extra, in a TextView through RichText after
 * making image paths absolute against ApiUrls.WEB_HOST.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ApiUrls;

public class AdvertCustomiseActivity extends BaseActivity {

    /**
     * Inserts WEB_HOST minus its last character right after each exact "<img alt=\"\" src=\""
     * prefix, so a host ending in a slash joins a path starting with one without doubling it.
     * Image tags with other attribute order or spacing are left unchanged.
     */
    private String prefixImageUrls(String str){
        str=str.replaceAll("<img alt=\"\" src=\"","<img alt=\"\" src=\"" + ApiUrls.WEB_HOST.substring(0, ApiUrls.WEB_HOST.length() - 1));
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_customise);
        showTitle("广告");
        TextView contentTextView= findView(R.id.tv_content);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // A missing key yields an empty string, which renders as empty content.
            String content=bundle.getString("action","");
            com.zzhoujay.richtext.RichText.fromHtml(prefixImageUrls(content)).into(contentTextView);
        }
    }
}
