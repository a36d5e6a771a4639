/*
 * Drives the nearby-goods mode of the same map screen, in the same way as the car presenter but
 * searching land waybills. onPrimaryAction relabels the two filter views as pickup date and car
 * type, installs this presenter's listeners and icon, and clears the list and the map.
 * onSecondaryAction sends carTypeId and pickupDate with a radius based on the map scale.
 * WaybillResponseHandler passes the results to syncMarkers, which matches items by waybill id.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

class NearGoodsMapPresenter implements ActionCallback {
    final NearCarMapActivity activity;
    String carTypeId;
    /**
     * Empty strings mean no car type filter and no date filter.
     */
    String pickupDate;
    TypeSelectPopup carTypePicker;
    TypeSelectPopup dictPicker;
    /**
     * Popups, the date picker among them, are created on first use and then reused.
     */
    private DateTimePicker datePicker;
    View.OnClickListener clickListener;
    CustomAsyncResponehandler responseHandler;
    AMap.OnMarkerClickListener markerClickListener;
    AMap.OnInfoWindowClickListener infoWindowClickListener;
    AMap.InfoWindowAdapter infoWindowAdapter;
    AMap.OnMapClickListener mapClickListener;

    NearGoodsMapPresenter(NearCarMapActivity a) {
        this.activity = a;
        carTypeId = "";
        pickupDate = "";
        carTypePicker = null;
        dictPicker = null;
        clickListener = new GoodsClickListener(this);
        responseHandler = new WaybillResponseHandler(this);
        markerClickListener = new CarMarkerClickListener(this);
        infoWindowClickListener = new CarInfoWindowClickListener(this);
        infoWindowAdapter = new CarInfoWindowAdapter2(this);
        mapClickListener = new CarMapClickListener(this);
    }

    /**
     * Returns the first index whose waybillId equals the given id, or -1. Items appended earlier
     * in the same sync are included.
     */
    private int indexOfWaybill(String waybillId, List<NearCarSimpleModel> users) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getWaybillId().equals(waybillId)) {
                return i;
            }
        }
        return -1;//not found
    }

    /**
     * Uses the activity's current icon, so onPrimaryAction must set bitmapDescriptor before
     * markers are added.
     */
    private Marker addMarker(double lat, double lng, int zIndex) {
        LatLng latitude = new LatLng(lat, lng);
        MarkerOptions optionGreen = new MarkerOptions().position(latitude).icon(activity.bitmapDescriptor).zIndex(zIndex).draggable(false).title("");
        return activity.aMap.addMarker(optionGreen);
    }

    /**
     * Items not flagged by the latest response lose their marker, and only those without details
     * leave the list. Collecting into toRemove avoids changing the list while iterating it.
     */
    private void removeStaleMarkers(List<NearCarSimpleModel> localList) {
        // 移除未匹配上的Marker，其中没有详情的项从列表移除
        List<NearCarSimpleModel> toRemove = new ArrayList<>();
        for (NearCarSimpleModel local : localList) {
            if (local.isFlag()) continue;
            if (local.getMarker() != null) {
                local.getMarker().remove();
                local.setMarker(null);
            }
            if (local.getCarDetailModel() == null) {
                toRemove.add(local);
            }
        }
        localList.removeAll(toRemove);
    }

    /**
     * Clear all flags, flag matched or new items, then drop whatever stayed unflagged; this order
     * is what defines stale.
     */
    void syncMarkers(List<NearCarSimpleModel> localList, List<NearCarSimpleModel> requestList) {
        clearFlags(localList);
        addOrUpdateMarkers(localList, requestList);
        removeStaleMarkers(localList);
    }

    private void clearFlags(List<NearCarSimpleModel> localList) {
        for (NearCarSimpleModel local : localList) {
            local.setFlag(false);
        }
    }

    /**
     * An unknown waybill gets a marker at its parsed coordinates, with the response item as the
     * marker's object, and is appended. A known one keeps its local object and existing marker,
     * and gets a new marker only if its old one was removed.
     */
    private void addOrUpdateMarkers(List<NearCarSimpleModel> localList, List<NearCarSimpleModel> requestList) {
        for (NearCarSimpleModel remote : requestList) {
            int uIndex = indexOfWaybill(remote.getWaybillId(), localList);
            if (uIndex == -1) {
                Marker mk = addMarker(Double.parseDouble(remote.getLat()), Double.parseDouble(remote.getLng()), 1);
                mk.setObject(remote);
                remote.setMarker(mk);
                remote.setFlag(true);
                localList.add(remote);
            } else {
                NearCarSimpleModel localCar = localList.get(uIndex);
                localCar.setFlag(true);
                if (localCar.getMarker() == null) {
                    Marker mk = addMarker(Double.parseDouble(remote.getLat()), Double.parseDouble(remote.getLng()), 1);
                    mk.setObject(localList.get(uIndex));
                    localCar.setMarker(mk);
                }
            }
        }
    }

    final void showCarTypePicker() {
        if (carTypePicker == null) {
            carTypePicker = new TypeSelectPopup(activity, new GoodsCarTypePickListener(this), 2, true);
        }
        carTypePicker.show();
    }

    /**
     * The date picker reports back through PickupDateListener.
     */
    final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DateTimePicker(activity, true, new PickupDateListener(this));
        }
        datePicker.show();
    }


    /**
     * Setting the icon and clearing the map here stops markers of the previous mode from staying
     * when the mode switches.
     */
    @Override
    public void onPrimaryAction() {
        activity.tvCarType.setText("取货日期");
        activity.tvCarLength.setText("车型");
        activity.bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.nertwork_goods_icon);
        activity.btnPublish.setOnClickListener(clickListener);
        activity.tvCarType.setOnClickListener(clickListener);
        activity.tvCarLength.setOnClickListener(clickListener);
        activity.aMap.setOnMarkerClickListener(markerClickListener);
        activity.aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        activity.aMap.setInfoWindowAdapter(infoWindowAdapter);
        activity.aMap.setOnMapClickListener(mapClickListener);
        activity.nearCarList = new ArrayList<>();
        activity.aMap.clear();
        activity.scheduleLocate();
    }

    @Override
    public void onSecondaryAction() {
        //不同zoom下，搜索不同半径
        float scale = activity.aMap.getScalePerPixel();
        float mtrPerPixel = (float) (activity.zoomLevel * scale);
        // For example, zoomLevel 12 at 250 metres per pixel gives 3000, so a 3 km radius; anything
        // under 2000 gives 1.
        int kilometer = (int) (mtrPerPixel / 1000.0);
        if (kilometer <= 1) {
            kilometer = 1;
        }
        activity.httpRequest.listMapNearLandWaybills(carTypeId, pickupDate, activity.latitude + "", activity.longitude + "", kilometer + "", responseHandler);
    }

}
