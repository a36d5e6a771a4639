/*
 * Shows the agreement screen: it sets the layout, then gives the title bar the agreement text and
 * a back button that finishes the page.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TitleBar;

public class AgreementActivity extends BaseActivity {
    private TitleBar titleBar;

    /**
     * Needs the content view already set, since the title bar is found in the activity_agreement
     * layout.
     */
    private void initTitle() {

        titleBar= findView(R.id.title);
        titleBar.setTitle(getString(R.string.text_agreement));
        titleBar.setBackBtn2FinishPage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initTitle finds the title bar.
        setContentView(R.layout.activity_agreement);
        initTitle();
    }
}
