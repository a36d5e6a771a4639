/*
 * Drives the nearby-car mode of the map screen. onPrimaryAction installs this presenter's
 * listeners and icon on the shared activity views and map, resets the list and markers, and starts
 * locating. onSecondaryAction sends a search with the current filters and a radius taken from the
 * map scale. NearCarResponseHandler feeds the results to syncMarkers, which matches them to the
 * activity's list by user id, adds markers for new cars and removes markers no longer returned.
 * The filter pickers change carTypeId or carLengthId and then call onSecondaryAction again.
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
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

class NearCarMapPresenter2 implements ActionCallback {
    final NearCarMapActivity activity;
    /**
     * Filter ids sent with each search; an empty string means no filter.
     */
    String carTypeId;
    String carLengthId;
    /**
     * Popups are created on first use and then reused.
     */
    TypeSelectPopup carTypePicker;
    TypeSelectPopup carLengthPicker;
    View.OnClickListener clickListener;
    CustomAsyncResponehandler responseHandler;
    AMap.OnMarkerClickListener markerClickListener;
    AMap.OnInfoWindowClickListener infoWindowClickListener;
    AMap.InfoWindowAdapter infoWindowAdapter;
    AMap.OnMapClickListener mapClickListener;
    NearCarMapPresenter2(NearCarMapActivity a) {
        this.activity = a;
        carTypeId = "";
        carLengthId = "";
        carTypePicker =null;
        carLengthPicker =null;
        clickListener =new NearCarClickListener(this);
        responseHandler =new NearCarResponseHandler(this);
        markerClickListener =new MarkerClickListener2(this);
        infoWindowClickListener =new InfoWindowClickListener2(this);
        infoWindowAdapter =new CarInfoWindowAdapter(this);
        mapClickListener =new MapClickListener2(this);
    }
    /**
     * Linear search by appUserId using equals; it returns the first matching index, or -1. Items
     * appended earlier in the same sync are searched too, so a user id repeated in one response
     * matches the entry just added.
     */
    private int indexOfUser(String appUserId,List<NearCarSimpleModel> users){
        for(int i=0;i<users.size();i++){
            if(users.get(i).getAppUserId().equals(appUserId)){
                return i;
            }
        }
        return -1;//not found
    }
    /**
     * Adds a non-draggable marker with an empty title, using the activity's current icon.
     * bindingDescriptor must therefore be set, which onPrimaryAction does, before any sync.
     */
    private Marker addMarker(double lat,double lng,int zIndex){
        LatLng latitude =new LatLng(lat, lng);
        MarkerOptions optionGreen = new MarkerOptions().position(latitude).icon(activity.bitmapDescriptor).zIndex(zIndex).draggable(false).title("");
        return activity.aMap.addMarker(optionGreen);
    }
    /**
     * Copies the detail fields one by one into a new QuotePriceCarModel for the detail screen.
     */
    QuotePriceCarModel toQuotePriceCar(CarDetailModel simpleCarDetailRModel){
        QuotePriceCarModel tmpModel =new QuotePriceCarModel();
        tmpModel.setAppUserId(simpleCarDetailRModel.getAppUserId());
        tmpModel.setCommentScore(simpleCarDetailRModel.getCommentScore());
        tmpModel.setCarBackUrl(simpleCarDetailRModel.getCarBackUrl());
        tmpModel.setCarFrontUrl(simpleCarDetailRModel.getCarFrontUrl());
        tmpModel.setCarSideUrl(simpleCarDetailRModel.getCarSideUrl());
        tmpModel.setMyCarId(simpleCarDetailRModel.getMyCarId());
        tmpModel.setCheckStatus(simpleCarDetailRModel.getCheckStatus());
        tmpModel.setLng(simpleCarDetailRModel.getLng());
        tmpModel.setCarAddress(simpleCarDetailRModel.getCarAddress());
        tmpModel.setCarLength(simpleCarDetailRModel.getCarLength());
        tmpModel.setCarModel(simpleCarDetailRModel.getCarModel());
        tmpModel.setCarPhotosUrl(simpleCarDetailRModel.getCarPhotosUrl());
        tmpModel.setCargoVolume(simpleCarDetailRModel.getCargoVolume());
        tmpModel.setCargoWeight(simpleCarDetailRModel.getCargoWeight());
        tmpModel.setDistance(simpleCarDetailRModel.getDistance());
        tmpModel.setDrivingLicenseUrl(simpleCarDetailRModel.getDrivingLicenseUrl());
        tmpModel.setLastUpdateDatePro(simpleCarDetailRModel.getLastUpdateDatePro());
        tmpModel.setLat(simpleCarDetailRModel.getLat());
        tmpModel.setNickName(simpleCarDetailRModel.getNickName());
        tmpModel.setOperationsPermitUrl(simpleCarDetailRModel.getOperationsPermitUrl());
        tmpModel.setPhoto(simpleCarDetailRModel.getPhoto());
        tmpModel.setPlateNo(simpleCarDetailRModel.getPlateNo());
        tmpModel.setCommentScore(simpleCarDetailRModel.getCommentScore());
        return tmpModel;
    }
    /**
     * Runs after addOrUpdateMarkers. Any item not flagged by the current response loses its
     * marker. It stays in the list only if it already holds details, so a later match can reuse
     * them. Removal is collected first, because removing inside the for-each loop would throw
     * ConcurrentModificationException.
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
     * Order matters: flags are cleared, the response flags every matched or new item, and then
     * unflagged items count as stale. For example, local A,B with response B,C keeps B, adds C
     * with a new marker, and drops A's marker.
     */
    void syncMarkers(List<NearCarSimpleModel> localList,List<NearCarSimpleModel> requestList){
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
     * A new user id gets a marker at the response coordinates, with the response item as the
     * marker's object, and is appended. A matched local item keeps its own object and existing
     * marker; the response coordinates are used only if its marker had been removed.
     */
    private void addOrUpdateMarkers(List<NearCarSimpleModel> localList, List<NearCarSimpleModel> requestList) {
        for (NearCarSimpleModel remote : requestList) {
            int uIndex = indexOfUser(remote.getAppUserId(), localList);
            if (uIndex == -1) {
                Marker mk =addMarker(Double.parseDouble(remote.getLat()), Double.parseDouble(remote.getLng()),1);
                mk.setObject(remote);
                remote.setMarker(mk);
                remote.setFlag(true);
                localList.add(remote);
            } else {
                NearCarSimpleModel localCar = localList.get(uIndex);
                localCar.setFlag(true);
                if (localCar.getMarker() == null) {
                    Marker mk = addMarker(Double.parseDouble(remote.getLat()), Double.parseDouble(remote.getLng()),1);
                    mk.setObject(localList.get(uIndex));
                    localCar.setMarker(mk);
                }
            }
        }
    }
    final void showCarTypePicker(){
        if(carTypePicker == null){
            carTypePicker =new TypeSelectPopup(activity,new NearCarTypePickListener(this), 2,true);
        }
        carTypePicker.show();
    }
    final void showCarLengthPicker(){
        if(carLengthPicker == null){
            carLengthPicker =new TypeSelectPopup(activity,new NearCarLengthPickListener(this), 1,true);
        }
        carLengthPicker.show();
    }


    @Override
    public void onPrimaryAction() {
        activity.tvCarType.setText("车型");
        activity.tvCarLength.setText("车长");
        activity.bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car_icon);
        activity.btnPublish.setOnClickListener(clickListener);
        activity.tvCarType.setOnClickListener(clickListener);
        activity.tvCarLength.setOnClickListener(clickListener);
        activity.aMap.setOnMarkerClickListener(markerClickListener);
        activity.aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        activity.aMap.setInfoWindowAdapter(infoWindowAdapter);
        activity.aMap.setOnMapClickListener(mapClickListener);
        activity.nearCarList =new ArrayList<>();
        activity.aMap.clear();
        activity.scheduleLocate();
    }

    /**
     * Called by each filter listener; the response goes to responseHandler, which calls
     * syncMarkers.
     */
    @Override
    public void onSecondaryAction() {
        //不同zoom下，搜索不同半径
        float scale = activity.aMap.getScalePerPixel();
        float mtrPerPixel = (float) (activity.zoomLevel * scale);
        // The radius is zoomLevel times metres per pixel, divided by 1000, truncated and kept at
        // least 1. For example, 15 × 120 = 1800 gives 1, and 10 × 600 = 6000 gives 6.
        int kilometer = (int) (mtrPerPixel / 1000.0);
        if (kilometer <= 1) {
            kilometer = 1;
        }
        activity.httpRequest.getSimpleCarDetail(carTypeId, carLengthId, activity.latitude + "", activity.longitude + "", kilometer + "", responseHandler);

    }

}
