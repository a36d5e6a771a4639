/*
 * Placeholder for the company directory: it inflates the refresh layout and sets the title, and
 * loads no data.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;

/** 
* 企业库，暂未开发
*/
public class CompanyListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        showTitle("\u4f01\u4e1a\u5e93");
    }
}
