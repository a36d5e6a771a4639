/*
 * Activity shown as a popup that offers navigation to the address in the "data" extra through one
 * of two external map apps. onCreate reads the AddressModel, shows "导航到 " plus its address and
 * wires the buttons. Each navigation button builds an intent from the model's lat and lng and
 * starts it only when isAppInstalled finds the target package; otherwise it shows a toast. Cancel,
 * a tap on pop_layout, or any touch that reaches onTouchEvent finishes the activity.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.AddressModel;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 调用第三方地图导航
 */
public class SelectMapPopupWindow extends Activity implements View.OnClickListener{
	
	private Button baiduButton;
	private Button gaodeButton;
	private Button cancelButton;

	private AddressModel addressModel;
	
	private LinearLayout popLayout;
	private String destination;
	TextView addressView;
	
	Intent navIntent;
	
	private boolean isAppInstalled(String uri) {
		// True when a directory named after the package exists under /data/data.
		return new File("/data/data/" + uri).exists();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:// 取消按钮
			finish();
			
			break;
		case R.id.btn_bd_map:
			try {
				 // Intent.getIntent parses the intent: URI, whose scheme and package fragment name
				 // the target app. A malformed URI raises URISyntaxException, which is printed and
				 // otherwise ignored.
				 navIntent = Intent
						.getIntent("intent://map/navi?location="+addressModel.getLat()+","+addressModel.getLng()+"&type=BLK&src=thirdapp.navi.hcc.returntrip#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
								);
				
				if (isAppInstalled("com.baidu.BaiduMap")) {
					startActivity(navIntent); // 启动调用
				}else{
					Toast.makeText(this, getString(R.string.baidumapuninstall), Toast.LENGTH_SHORT).show();
				}
				
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
			}
			break;
		case R.id.btn_gd_map:
			try {
				// Local variable; this branch does not touch the navIntent field that the other
				// branch assigns.
				Intent navIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("androidamap://navi?sourceApplication=海陆物流&lat="+addressModel.getLat()+"&lon="+addressModel.getLng()+"&dev=0"));
				
				// Restricts resolution to that one package, so no other app can answer the view
				// intent.
				navIntent.setPackage("com.autonavi.minimap");
				
				if (isAppInstalled("com.autonavi.minimap")) {
					startActivity(navIntent); // 启动调用
				}else{
					Toast.makeText(this, getString(R.string.amapuninstall), Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_map_popup_window);
		// The "data" extra is required: its address is read on the next line.
		addressModel = (AddressModel) getIntent().getSerializableExtra("data");
		destination = addressModel.getAddress();
		baiduButton = (Button) this.findViewById(R.id.btn_bd_map);
		gaodeButton = (Button) this.findViewById(R.id.btn_gd_map);
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		addressView = (TextView) this.findViewById(R.id.address_textview);
		addressView.setText("导航到 "+destination);
		// 设置按钮监听
		popLayout = (LinearLayout) this.findViewById(R.id.pop_layout);
		popLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		cancelButton.setOnClickListener(this);
		gaodeButton.setOnClickListener(this);
		baiduButton.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reached only for touches that no view consumes, and any such touch closes the popup.
		finish();
		return true;
	}

}
