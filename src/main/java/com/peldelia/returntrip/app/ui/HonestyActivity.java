/*
 * Opens a titled screen using the fragment_refresh layout; no data is loaded and no fragment is
 * attached here.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;

/**
 *  诚信榜
 */
public class HonestyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        showTitle("诚信榜");

    }
}
