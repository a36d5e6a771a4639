/*
 * Nearby-ship list page built on the same fragment_near_car layout as the car page. It has a title
 * bar with a map shortcut, ship-type and tonnage filter labels, and a child refreshable list that
 * queries ships near AppConfig's coordinates. onCreateView inflates the layout, and
 * initNearShipView builds the list before setClickListeners wires the labels found there. Each
 * label builds a TypeSelectPopup on first tap. The popup's listener sets shipModel or shipTonnage
 * on the list and reloads it.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.NearShipAdapter;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.app.ApiUrls;

public class NearShipFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Built on first tap in onClick and reused afterwards. Tonnage uses type 4 and model uses type
	 * 5, through the three-argument constructor rather than the four-argument one the car page
	 * uses.
	 */
	TypeSelectPopup tonnagePicker;
	TypeSelectPopup modelPicker;

	LinearLayout timeLayout;
	LinearLayout carTypeLayout;

	TextView startAddressText;
	TextView endAddressText;

	/**
	 * Child list. ShipModelPickListener and ShipTonnagePickListener add parameters to it and call
	 * refreshData.
	 */
	RefreshListFragment nearShipList;

	private TitleBar titleBar;

	OnRightClickListener mapListener = new NearShipMapListener(this);

	/**
	 * These hooks are left empty; setup runs from onCreateView.
	 */
	protected void initViews() {

	}

	protected void bindClickListeners() {

	}

	protected void setupRefreshAndBanner() {

	}

	protected void initNearShipView() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("附近");
		titleBar.setRightImage(R.mipmap.map_logo, mapListener);
		titleBar.setBackBtn(new NearShipBackListener(this));

		// 顶部筛选按钮
		startAddressText = (TextView) findViewById(R.id.tv_start_address);
		endAddressText = (TextView) findViewById(R.id.tv_end_address);
		timeLayout = (LinearLayout)findViewById(R.id.ly_time);
		timeLayout.setVisibility(View.GONE);
		carTypeLayout = (LinearLayout)findViewById(R.id.ly_car_type);
		carTypeLayout.setVisibility(View.GONE);

		// 设置顶部标签文本语
		endAddressText.setText("吨位");
		startAddressText.setText("船舶类型");

		// lng and lat are read once from AppConfig when the view is built, and num is sent as
		// "20".
		nearShipList = new RefreshListBuilder()
				.setUrl(ApiUrls.WEB_HOST + "returntrip/app/MyShip/listNearMyShips")
				.setAdapter(new NearShipAdapter(activity))
				.setTargetClass(ShipDetailModel.class)
				.addParam("lng", AppConfig.longitude.doubleValue())
				.addParam("lat", AppConfig.latitude.doubleValue()).addParam("num", "20")
				.build();
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// ly_container_nearcar comes from the layout shared with NearCarFragment.
		ft.replace(R.id.ly_container_nearcar, nearShipList);
		ft.commit();

	}

	protected void setClickListeners() {
		endAddressText.setOnClickListener(this);
		startAddressText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == endAddressText) {
			// The tonnage picker belongs to the end label and the ship-type picker to the start
			// label. Each is created once, then only shown again.
			if (null == tonnagePicker) {
				tonnagePicker = new TypeSelectPopup(getActivity(),
						new ShipTonnagePickListener(this),4);
			}
			tonnagePicker.show();
		} else if (v == startAddressText) {
			if (null == modelPicker) {
				modelPicker = new TypeSelectPopup(getActivity(),new ShipModelPickListener(this),5);
			}
			modelPicker.show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_near_car, null);

		initNearShipView();
		setClickListeners();

		return rootView;
	}

}
