/*
 * Drives the nearby-ships map screen: it holds the two query filters and the listeners it attaches
 * to the activity's views and map, sends the nearby query, and keeps the activity's nearCarList in
 * step with the markers drawn. onPrimaryAction must run first, since it sets the marker icon, the
 * listeners and a fresh list. onSecondaryAction then queries with the current filters and
 * position, and NearCarListResponseHandler passes the reply to refreshMarkers. Each marker carries
 * its list entry as its object, so the info window and click handlers reach the ship behind it.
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
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

class NearCarMapPresenter implements ActionCallback {

    final NearCarMapActivity activity;
    /**
     * One instance serves the publish button and both filter labels, and tells them apart by view.
     */
    View.OnClickListener clickListener;
    String shipType; //船舶类型
    String distance; //距离
    CustomAsyncResponehandler shipListHandler; //附近船舶刷新
    AMap.OnMarkerClickListener markerClickListener; //marker点击处理
    AMap.OnInfoWindowClickListener infoWindowClickListener; //点击气泡窗口
    AMap.InfoWindowAdapter infoWindowAdapter; //气泡信息适配
    AMap.OnMapClickListener mapClickListener; //点击地图时隐藏气泡

    /**
     * 构造方法内部进行相应配置
     */
    NearCarMapPresenter(NearCarMapActivity activity) {
        this.activity = activity;

        // Empty filters until a ship type or distance is picked; they are sent to the server as
        // is.
        shipType = "";
        distance = "";
        clickListener = new NearCarMapClickListener2(this);
        shipListHandler = new NearCarListResponseHandler(this);
        markerClickListener = new MarkerClickListener(this);
        infoWindowClickListener = new InfoWindowClickListener(this);
        infoWindowAdapter = new NearCarInfoWindowAdapter(this);
        mapClickListener = new MapClickListener(this);
    }

    /**
     * 按用户id查找船舶在列表中的位置，未找到返回-1
     */
    private int findShipIndex(String id, List<NearCarSimpleModel>  shipList){
        // Linear scan returning the first match; scanned entries need a non-null user id or equals
        // throws.
        for (int i = 0; i < shipList.size(); i ++) {
            if(shipList.get(i).getAppUserId().equals(id)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 关于地图标注处理
     */
    private Marker addShipMarker(double lat, double lng, int zIndex) {
        //方法的返回值是生成的Marker，通过Marker可以对标注进行一些后续操作。
        LatLng latLng = new LatLng(lat, lng);
        //icon就是图标图片，zIndex标注叠加顺序控制，draggable标注是否允许拖动，position标注的初始详细位置
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(this.activity.bitmapDescriptor).zIndex(zIndex).draggable(false)
                .title("");
        // bitmapDescriptor must already be set by onPrimaryAction; the caller binds the returned
        // marker to its model.
        return this.activity.aMap.addMarker(markerOptions);
    }

    /**
     * 将船舶详情转换为ReturnShipModel
     */
    ReturnShipModel toReturnShipModel(ShipDetailModel shipDetailModel){
        // Copies thirteen fields one by one; any other field of the new model keeps its default.
        ReturnShipModel m = new ReturnShipModel();
        m.setAppUserId(shipDetailModel.getAppUserId());
        m.setSpecialQualifieUrl(shipDetailModel.getSpecialQualifieUrl());
        m.setOperateUrl(shipDetailModel.getOperateUrl());
        m.setPhoto(shipDetailModel.getPhoto());
        m.setShipName(shipDetailModel.getShipName());
        m.setShipModel(shipDetailModel.getShipModel());
        m.setShipTonnage(shipDetailModel.getShipTonnage());
        m.setShipLength(shipDetailModel.getShipLength());
        m.setShipWidth(shipDetailModel.getShipWidth());
        m.setShipDepth(shipDetailModel.getShipDepth());
        m.setNickName(shipDetailModel.getNickName());
        m.setShipFrontUrl(shipDetailModel.getShipFrontUrl());
        m.setCommentScore(shipDetailModel.getCommentScore());
        return m;
    }

    /**
     * Sweep step: an entry the last reply left unflagged loses its marker, and leaves the list
     * unless it holds a car detail model. Stale entries are gathered first and removed after the
     * loop, because removing during a for-each throws ConcurrentModificationException.
     */
    private void removeStaleMarkers(List<NearCarSimpleModel> shipList) {
        List<NearCarSimpleModel> staleShips = new ArrayList<NearCarSimpleModel>();
        for (NearCarSimpleModel o : shipList) {
            if (!o.isFlag()) {
                if (o.getMarker() != null) {
                    o.getMarker().remove();
                    // Null lets a later merge of the same id recreate the marker.
                    o.setMarker(null);
                }
                if (o.getCarDetailModel() == null) {
                    staleShips.add(o);
                }
            }
        }
        shipList.removeAll(staleShips);
    }


    /**
     * Mark and sweep in this order: clear every flag, flag or add each returned ship, drop what
     * stayed unflagged. With A and B listed and B and C returned, B is kept, C gets a new marker
     * and A loses its marker. Resetting after merging would remove every marker.
     */
    void refreshMarkers(List<NearCarSimpleModel> shipList, List<NearCarSimpleModel> returnShips) {
        resetShipFlags(shipList);
        mergeShipMarkers(shipList, returnShips);
        removeStaleMarkers(shipList);
    }

    private void resetShipFlags(List<NearCarSimpleModel> shipList) {
        for (NearCarSimpleModel o : shipList) {
            o.setFlag(false);
        }
    }

    private void mergeShipMarkers(List<NearCarSimpleModel> shipList, List<NearCarSimpleModel> returnList) {
        for (NearCarSimpleModel returnShip : returnList) {
            int index = findShipIndex(returnShip.getAppUserId(), shipList);
            Marker marker;
            if (index == -1) {
                // Coordinates arrive as strings; a malformed value throws NumberFormatException
                // and stops the merge partway.
                double latitude = Double.parseDouble(returnShip.getLat());
                double longitude = Double.parseDouble(returnShip.getLng());
                marker = addShipMarker(latitude, longitude, 1);
                marker.setObject(returnShip);
                returnShip.setMarker(marker);
                returnShip.setFlag(true);
                shipList.add(returnShip);
            } else {
                // A known id keeps its own object and marker, so new coordinates in the reply are
                // used only to recreate a marker that a sweep removed.
                shipList.get(index).setFlag(true);

                if (shipList.get(index).getMarker() == null) {
                    double latitude = Double.parseDouble(returnShip.getLat());
                    double longitude = Double.parseDouble(returnShip.getLng());
                    marker = addShipMarker(latitude, longitude, 1);
                    marker.setObject(shipList.get(index));
                    shipList.get(index).setMarker(marker);
                }
            }
        }
    }

    final void showShipTypePicker() {
        // The popup is built once with its callback and reused on later clicks.
        if (this.activity.carLengthPicker == null) {
            this.activity.carLengthPicker = new TypeSelectPopup(this.activity, new ShipTypeSelectCallback(this), 5);
        }
        this.activity.carLengthPicker.show();
    }

    final void showDistancePicker() {
        if (this.activity.carTypePicker == null) {
            this.activity.carTypePicker = new TypeSelectPopup(this.activity, new DistanceSelectCallback(this), 4);
        }
        this.activity.carTypePicker.show();
    }

    @Override
    public void onPrimaryAction() {
        activity.tvCarType.setText("船舶类型");
        activity.tvCarLength.setText("吨位");
        // Set before any marker is added, because addShipMarker reads it.
        activity.bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ship_icon);

        activity.btnPublish.setOnClickListener(clickListener);
        activity.tvCarType.setOnClickListener(clickListener);
        activity.tvCarLength.setOnClickListener(clickListener);
        activity.aMap.setOnMarkerClickListener(markerClickListener);
        activity.aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        activity.aMap.setInfoWindowAdapter(infoWindowAdapter);
        activity.aMap.setOnMapClickListener(mapClickListener);

        // A fresh list together with aMap.clear() ensures no entry points at a marker that is
        // gone.
        activity.nearCarList = new ArrayList<NearCarSimpleModel>();
        activity.aMap.clear();
        activity.scheduleLocate();
    }

    @Override
    public void onSecondaryAction() {
        // Radius from zoomLevel times the per-pixel scale over 1000, truncated: 800 × 2.5 = 2000
        // gives 2, while 600 × 1.0 gives 0.6, truncated to 0 and raised to 1 below.
        int distance2 = (int) ((activity.zoomLevel * activity.aMap.getScalePerPixel()) / 1000.0);
        int distance3 = distance2 > 1 ? distance2 : 1;

        // Stored on the activity, where the info window adapter later takes it for detail
        // requests.
        activity.httpRequest = HttpRequest.getInstance(activity);
        activity.httpRequest.getSimpleShipsDetail(this.shipType, this.distance,
                                                  "" + activity.latitude,
                                                  "" + activity.longitude,
                                                  "" + distance3, shipListHandler);
    }
    
}
