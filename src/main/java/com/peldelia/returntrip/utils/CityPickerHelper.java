/*
 * Singleton that drives a province, city and area picker inside a popup. showPicker stores the
 * context, anchor and listener, then queries the top-level rows; RegionResponseHandler asks
 * popupController to show the popup, and bindPopupViews wires its three grids and two text
 * buttons. Each grid tap loads the next level through CityDatabase, and the matching response
 * handler replaces the shared cities list and changes which grid is visible. Every level reuses
 * the one cities field and adapter, so a click listener must read the tapped row before the next
 * load clears the list.
 */
package com.peldelia.returntrip.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.BackCarCityAdapter;
import com.peldelia.returntrip.model.other.DBCityModel;
import com.peldelia.returntrip.query.CityDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择帮助类
 */
public class CityPickerHelper implements PopupViewBinder {
	/**
	 * Created lazily on the first getInstance call; all callers share one picker and its state.
	 */
	private static CityPickerHelper instance;
	Context context;
	GridView provinceGrid;
	GridView cityGrid;
	GridView areaGrid;
	
	TextView titleText;
	BackCarCityAdapter adapter;
	/**
	 * Rows of the level on screen; each response handler replaces the list, and each loader
	 * empties it before querying.
	 */
	List<DBCityModel> cities;
	
	View anchorView;
	/**
	 * Set by showPicker; the listeners and handlers check it for null before toggling the popup.
	 */
	PopupHelper popupController;
	OnCitySelectedListener selectListener;
	/**
	 * selectedProvince is set on a province tap and is prefixed to selectedCity in the title text.
	 */
	String selectedProvince, selectedCity;
	private CityDatabase cityRequest;
	private TextView rightText;
	private TextView leftText;
	
	/**
	 * 获取单例
	 */
	public static CityPickerHelper getInstance() {
		if (instance == null)
			instance = new CityPickerHelper();
		return instance;
	}
	
	/**
	 * Needs the Activity context stored by showPicker, because CityDatabase is built with an
	 * Activity cast.
	 */
	final void loadCities(int paramInt, View anchor) {
		CityDatabase cityRequest = new CityDatabase((Activity) context);
		// Empties the current rows before the query, or creates the list on first use.
		if (cities != null)
			cities.clear();
		else
			cities = new ArrayList<>();
		// Matches rows whose province_id equals the tapped province's id, and CityResponseHandler
		// receives the result.
		cityRequest.queryCitiesByField("province_id", paramInt, new CityResponseHandler(this, anchor));
	}

	private void loadRegions(String paramString, int paramInt, View anchor) {
		cityRequest = new CityDatabase((Activity) context);

		if (cities != null)
			cities.clear();
		else
			cities = new ArrayList<>();
		// RegionResponseHandler receives these rows and is the step that opens the popup.
		cityRequest.queryCitiesByField(paramString, paramInt, new RegionResponseHandler(this, anchor));
	}

	final void loadAreas(int paramInt, View anchor) {
		CityDatabase cityRequest = new CityDatabase((Activity) context);
		if (cities != null)
			cities.clear();
		else
			cities = new ArrayList<>();
		// Areas are looked up by parent id rather than by field name, and AreaResponseHandler
		// handles the rows.
		cityRequest.queryAreasByPid(paramInt, new AreaResponseHandler(this, anchor));
	}

	public void showPicker(Context context, View anchorView, OnCitySelectedListener selectListener) {
		this.context = context;
		this.anchorView = anchorView;
		this.selectListener = selectListener;
		this.popupController = PopupHelper.getInstance();
		// Queries with the fixed value 100000 as province_id; the popup appears only after this
		// query succeeds.
		loadRegions("province_id", 100000, this.anchorView);
	}

	@Override
	public void bindPopupViews(PopupWindow paramPopupWindow, View paramView, View anchor) {
		provinceGrid = (GridView) paramView.findViewById(R.id.gridpri);
		cityGrid = (GridView) paramView.findViewById(R.id.gridCity);
		areaGrid = (GridView) paramView.findViewById(R.id.gridarea);

		rightText = (TextView) paramView.findViewById(R.id.textRight);
		titleText = (TextView) paramView.findViewById(R.id.titleText);
		leftText = (TextView) paramView.findViewById(R.id.textLeft);
		// Each bind resets the picker to its first step: the province grid is shown and the city
		// and area grids are hidden.
		leftText.setVisibility(View.VISIBLE);
		provinceGrid.setVisibility(View.VISIBLE);
		cityGrid.setVisibility(View.GONE);
		areaGrid.setVisibility(View.GONE);
		
		// The province adapter is built over whatever rows cities holds at bind time.
		adapter = new BackCarCityAdapter(context, cities, 0);
		provinceGrid.setAdapter(adapter);

		// All five listeners receive the same anchor, which later calls pass to togglePopup.
		rightText.setOnClickListener(new CityPickerCloseListener(this, anchor));
		leftText.setOnClickListener(new CityTitleClickListener(this, anchor));
		provinceGrid.setOnItemClickListener(new ProvinceItemClickListener(
				this, anchor));
		cityGrid.setOnItemClickListener(new CityItemClickListener(this, anchor));
		areaGrid.setOnItemClickListener(new AreaItemClickListener(this, anchor));
	}
}
