/*
 * Holds one map entry: text latitude and longitude, a waybill id, an owner user id, a flag that
 * starts true, up to three optional detail objects, and the AMap Marker shown for it. Nothing
 * links the Marker's position to lat and lng, so code that changes one must update the other
 * itself.
 */
package com.peldelia.returntrip.model.other;

import com.amap.api.maps2d.model.Marker;

import java.io.Serializable;

public class NearCarSimpleModel implements Serializable {
    private String appUserId;//所属车辆的司机ID
    /**
     * Latitude and longitude have no default, so they are null until set and must be parsed before
     * numeric use.
     */
    private String lat;
    private String lng;
    private String waybillId;

    private boolean flag=true;
    /**
     * These are package-private with null defaults, so same-package code can assign them directly.
     * More than one detail object may be set at once, since nothing here enforces a single kind.
     */
    CarDetailModel carDetailModel=null;
    ShipDetailModel shipDetailModel=null;
    GoodsDetailsModel goodsDetailsModel=null;
    Marker marker = null;

    public String getAppUserId() {
        return appUserId;
    }

    public CarDetailModel getCarDetailModel() {
        return carDetailModel;
    }

    public GoodsDetailsModel getGoodsDetailsModel() {
        return goodsDetailsModel;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Marker getMarker() {
        return marker;
    }

    public ShipDetailModel getShipDetailModel() {
        return shipDetailModel;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCarDetailModel(CarDetailModel carDetailModel) {
        this.carDetailModel = carDetailModel;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setGoodsDetailsModel(GoodsDetailsModel goodsDetailsModel) {
        this.goodsDetailsModel = goodsDetailsModel;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setShipDetailModel(ShipDetailModel shipDetailModel) {
        this.shipDetailModel = shipDetailModel;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
