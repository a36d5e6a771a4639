/*
 * Empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

public class MapActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
