/*
 * Pairs text latitude and longitude and a waybill id with an optional car or ship detail object,
 * the AMap Marker shown for it, and a boolean flag that starts true. The coordinates are strings
 * and must be parsed before any numeric use.
 */
package com.peldelia.returntrip.model.other;

import com.amap.api.maps2d.model.Marker;

import java.io.Serializable;

public class NearCarGoodsSimpleModel implements Serializable {
    private String lat;
    private String lng;
    private String waybillId;
    private boolean flag = true;
    /**
     * These three fields have no access modifier, so other classes in this package can read or
     * replace them directly without the setters. Each starts as null.
     */
    CarDetailModel carDetailModel = null;
    ShipDetailModel shipDetailModel = null;
    Marker marker = null;

    public CarDetailModel getCarDetailModel() {
        return carDetailModel;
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

    public void setCarDetailModel(CarDetailModel carDetailModel) {
        this.carDetailModel = carDetailModel;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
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
