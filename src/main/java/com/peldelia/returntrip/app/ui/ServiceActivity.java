/*
 * Shows the customer-service page; its underlined hotline hands taps to ServiceCallClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class ServiceActivity extends BaseActivity {
    TextView hotlineText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
        showTitle("联系客服");

        hotlineText = findView(R.id.tv_hotline);
        // setFlags replaces the paint's whole flag set with underline only, rather than adding it.
        hotlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        hotlineText.setOnClickListener(new ServiceCallClickListener(this));
	}
	
}
