/*
 * Shows a map centred on the "lat" and "lng" strings from the intent, titled from the optional
 * "title" extra. A missing coordinate falls back to "0", and with no extras at all neither the
 * title nor the map is set.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.fragment.MapFragment;

public class CarerMapActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carer_map);
		Bundle b = getIntent().getExtras();
		if(b != null){
			showTitle(b.getString("title", "\u53f8\u673a\u4f4d\u7f6e"));
			double lat = Double.parseDouble(b.getString("lat", "0"));
			double lng = Double.parseDouble(b.getString("lng", "0"));
			MapFragment mf = new MapFragment(lat,lng,"");
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.ly_container, mf);
			ft.commit();
		}
	}
}
