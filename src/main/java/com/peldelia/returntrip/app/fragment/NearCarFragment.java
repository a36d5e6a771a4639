/*
 * Nearby-car list page made of a title bar with a map shortcut, two filter labels and a child
 * refreshable list. The list queries cars near the coordinates held in AppConfig. onCreateView
 * inflates the layout, builds the list in initNearCarView, and only then calls setClickListeners,
 * which needs the text views found there. Tapping a label opens a picker popup that is built on
 * first use. The picker's listener writes the chosen value into the list's query parameters and
 * reloads the list.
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
import com.peldelia.returntrip.app.adapter.NearCarAdapter;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.app.ApiUrls;

/**
 * 附近车辆
 */
public class NearCarFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Both pickers are built on first tap and reused. The model picker is created with type 2 and
	 * the length picker with type 1.
	 */
	TypeSelectPopup carTypePicker = null;
	TypeSelectPopup carLengthPicker;

	LinearLayout timeLayout;
	LinearLayout carTypeLayout;

	/**
	 * The start label serves as the car-model filter and the end label as the car-length filter;
	 * the pick listeners rewrite their text.
	 */
	TextView startAddressText;
	TextView endAddressText;

	/**
	 * Child list fragment. The pick listeners add carModel or carLength parameters to it and call
	 * refreshData.
	 */
	RefreshListFragment nearCarList;

	private TitleBar titleBar;

	/**
	 * Created in the field initializer with this fragment, so it exists before initNearCarView
	 * hands it to the title bar.
	 */
	OnRightClickListener mapListener = new NearCarMapListener2(this);

	private void showCarTypePicker() {
		if (carTypePicker == null) {
			carTypePicker = new TypeSelectPopup(getActivity(),
					new CarModelPickListener(this), 2, true);
		}

		carTypePicker.show();
	}

	private void showCarLengthPicker() {
		if (carLengthPicker == null) {
			carLengthPicker = new TypeSelectPopup(getActivity(),
					new CarLengthPickListener(this), 1, true);
		}

		carLengthPicker.show();
	}

	/**
	 * These hooks are left empty; setup runs from onCreateView through initNearCarView and
	 * setClickListeners.
	 */
	protected void initViews() {

	}

	protected void bindClickListeners() {

	}

	protected void setupRefreshAndBanner() {

	}

	/**
	 * Hides the time and car-type rows of the layout and sets the default text on the two labels
	 * before the list is built.
	 */
	protected void initNearCarView() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("附近");
		titleBar.setRightImage(R.mipmap.map_logo, mapListener);
		titleBar.setBackBtn(new NearCarBackListener(this));

		// 顶部筛选按钮
		startAddressText = (TextView) findViewById(R.id.tv_start_address);
		endAddressText = (TextView) findViewById(R.id.tv_end_address);
		timeLayout = (LinearLayout)findViewById(R.id.ly_time);
		timeLayout.setVisibility(View.GONE);
		carTypeLayout = (LinearLayout)findViewById(R.id.ly_car_type);
		carTypeLayout.setVisibility(View.GONE);

		// 设置顶部标签文本语
		endAddressText.setText("车长");
		startAddressText.setText("车型");

		// lng and lat are read from AppConfig once, when the view is built, and num is sent as
		// "20".
		nearCarList = new RefreshListBuilder()
				.setUrl(ApiUrls.WEB_HOST + "returntrip/app/MyCar/listNearMyCars")
				.setAdapter(new NearCarAdapter(activity))
				.setTargetClass(CarDetailModel.class)
				.addParam("lng", AppConfig.longitude.doubleValue())
				.addParam("lat", AppConfig.latitude.doubleValue()).addParam("num", "20")
				.build();
		// replace puts the list into ly_container_nearcar and removes any fragment already there.
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		ft.replace(R.id.ly_container_nearcar, nearCarList);
		ft.commit();

	}

	protected void setClickListeners() {
		endAddressText.setOnClickListener(this);
		startAddressText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Matches by view identity, so only the two filter labels react; taps on any other view do
		// nothing.
		if (v == endAddressText) {
			showCarLengthPicker();
		} else if (v == startAddressText) {
			showCarTypePicker();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_near_car, null);

		initNearCarView();
		setClickListeners();

		return rootView;
	}

}
