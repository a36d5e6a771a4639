/*
 * Hosts NearCarFragment in the shared fragment_refresh layout, with that layout's title bar
 * hidden. replace swaps out anything already in ly_container.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.fragment.NearCarFragment;

public class NearCarActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        findViewById(R.id.title).setVisibility(View.GONE);
        NearCarFragment fragment = new NearCarFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_container, fragment).commit();
    }
}
