/*
 * Drives one mode of the nearby map. onPrimaryAction resets labels, icon and map listeners,
 * empties nearCarList and clears the map, then schedules a locate; onSecondaryAction requests the
 * list for the current filters, and NearCarListResponseHandler2 passes the reply to syncMarkers,
 * which keeps one marker per waybill id. The pickers update the filters and call onSecondaryAction
 * again.
 */
package com.peldelia.returntrip.app.ui;

import android.util.Log;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class NearCarMapPresenter3 implements ActionCallback {
	final NearCarMapActivity activity;

	/**
	 * Empty means no cargo-type filter; pickTime below follows the same rule.
	 */
	String cargoTypeCode;
	String pickTime;
	private DateTimePicker timePicker;
	TypeSelectPopup cargoTypePicker;
	TypeSelectPopup dictPicker;

	View.OnClickListener clickListener;
	CustomAsyncResponehandler nearCarCallback;
	AMap.OnMarkerClickListener markerClickListener;
	AMap.OnInfoWindowClickListener infoWindowClickListener;
	AMap.InfoWindowAdapter infoWindowAdapter;
	AMap.OnMapClickListener mapClickListener;

	NearCarMapPresenter3(NearCarMapActivity nearCarMapActivity) {
		activity = nearCarMapActivity;
		cargoTypeCode = "";
		pickTime = "";
		cargoTypePicker = null;
		dictPicker = null;
		clickListener = new PublishClickListener(this);
		nearCarCallback = new NearCarListResponseHandler2(this);
		markerClickListener = new SeaMarkerClickListener(this);
		infoWindowClickListener = new SeaInfoWindowClickListener(this);
		infoWindowAdapter = new SeaInfoWindowAdapter(this);
		mapClickListener = new SeaMapClickListener(this);
	}

	/**
	 * Returns the first position whose waybill id equals the given one, or -1 when none does.
	 */
	private int findIndexByWaybillId(String waybillId,
			List<NearCarSimpleModel> current) {
		int index;
		for (index = 0; index < current.size(); index++) {
			if (current.get(index).getWaybillId().equals(waybillId)) {
				return index;
			}
		}
		index = -1;
		return index;
	}

	/**
	 * Uses the activity's current bitmapDescriptor, so onPrimaryAction must set the icon before
	 * any marker is made.
	 */
	private Marker createMarker(double latitude, double longitude, int zIndex) {
		LatLng latLng = new LatLng(latitude, longitude);
		MarkerOptions markerOption = new MarkerOptions().position(latLng)
				.icon(activity.bitmapDescriptor).zIndex(zIndex).draggable(false).title("");
		return activity.aMap.addMarker(markerOption);
	}

	/**
	 * Unflagged models lose their map marker; they leave the list only when they hold no car
	 * detail model, so the rest stay markerless until a later merge gives them one.
	 */
	private void removeUnflaggedMarkers(List<NearCarSimpleModel> current) {
		List toRemove = new ArrayList();
		for (NearCarSimpleModel model : current) {
			if (!model.isFlag()) {
				if (model.getMarker() != null) {
					model.getMarker().remove();
					model.setMarker(null);
				}
				if (model.getCarDetailModel() == null) {
					toRemove.add(model);
				}
			}
		}
		// Collected first because removing inside the for-each would throw
		// ConcurrentModificationException.
		current.removeAll(toRemove);
	}

	// 先清除所有标识，再合并新数据（新点添加标记，已有点重新标识），最后移除未被标识的旧标记点
	void syncMarkers(List<NearCarSimpleModel> current,
			List<NearCarSimpleModel> incoming) {
		// Example: current A, B and incoming B, C: B is flagged and keeps its marker, C gets a
		// marker and is appended, and A loses its marker.
		resetFlags(current);
		mergeMarkers(current, incoming);
		removeUnflaggedMarkers(current);
	}

	private void resetFlags(List<NearCarSimpleModel> current) {
		for (NearCarSimpleModel model : current) {
			model.setFlag(false);
		}
	}

	/**
	 * Existing entries are kept rather than replaced by the incoming object, so details cached on
	 * them survive a refresh.
	 */
	private void mergeMarkers(List<NearCarSimpleModel> current,
			List<NearCarSimpleModel> incoming) {
		Log.e("==", "内存地址=" + incoming);
		if (incoming.size() > 0) {
			Log.e("==", "内存地址2=" + incoming.get(0));
		}
		for (Iterator newIt = incoming.iterator(); newIt.hasNext();) {
			NearCarSimpleModel bean = (NearCarSimpleModel) newIt.next();
			int index = findIndexByWaybillId(bean.getWaybillId(), current);
			if (index == -1) {
				// Coordinates are parsed from strings; a non-numeric value throws and stops the
				// merge at that entry.
				Marker newAddMark = createMarker(
						Double.parseDouble(bean.getLat()),
						Double.parseDouble(bean.getLng()), 1);
				newAddMark.setObject(bean);
				bean.setMarker(newAddMark);
				bean.setFlag(true);
				current.add(bean);
			} else {
				current.get(index).setFlag(true);
				if (current.get(index).getMarker() == null) {
					Marker newAddMark = createMarker(
							Double.parseDouble(bean.getLat()),
							Double.parseDouble(bean.getLng()), 1);
					// The marker points at the kept model, not the new bean, so info windows read
					// its cached details.
					newAddMark.setObject(current.get(index));
					current.get(index).setMarker(newAddMark);
				}
			}
		}
	}

	final void showCargoTypeDialog() {
		if (cargoTypePicker == null) {
			cargoTypePicker = new TypeSelectPopup(
					activity, new CargoTypeSelectCallback(this), 10, true);
		}
		cargoTypePicker.show();
	}

	final void showTimeDialog() {
		if (timePicker == null) {
			timePicker = new DateTimePicker(activity, true, new TimeSelectCallback(this));
		}
		timePicker.show();
	}

	@Override
	public void onPrimaryAction() {
		activity.tvCarType.setText("装货时间");
		activity.tvCarLength.setText("货物类型");
		activity.bitmapDescriptor = BitmapDescriptorFactory
				.fromResource(R.mipmap.nertwork_goods_icon);
		activity.btnPublish.setOnClickListener(clickListener);
		activity.tvCarType.setOnClickListener(clickListener);
		activity.tvCarLength.setOnClickListener(clickListener);
		activity.aMap.setOnMarkerClickListener(markerClickListener);
		activity.aMap.setOnInfoWindowClickListener(infoWindowClickListener);
		activity.aMap.setInfoWindowAdapter(infoWindowAdapter);
		activity.aMap.setOnMapClickListener(mapClickListener);
		activity.nearCarList = new ArrayList();
		activity.aMap.clear();
		activity.scheduleLocate();
	}

	@Override
	public void onSecondaryAction() {
		// Radius: half-diagonal pixels times scale per pixel, over 1000, truncated, at least 1;
		// e.g. 1101.4 × 10 gives 11014, so 11.
		int per = (int) (activity.zoomLevel * activity.aMap.getScalePerPixel() / 1000D);
		if (per <= 1) {
			per = 1;
		}
		// The user id is empty when there is no AppContext instance.
		activity.httpRequest.geMapGoodsList2(
				(AppContext.getInstance() == null ? "" : AppContext.getInstance().getAppUserId2()),
				pickTime, cargoTypeCode, activity.latitude + "", activity.longitude + "",
				per + "", nearCarCallback);
	}
}
