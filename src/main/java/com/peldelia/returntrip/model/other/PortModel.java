/*
 * Describes one port by id, name, initial letter, text coordinates and a sort key, all defaulting
 * to the empty string.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class PortModel implements Serializable {
    //港口首字母
    private String firstLetter = "";
    //港口ID
    private String harbourId = "";
    //港口名称
    private String harbourName = "";
    //纬度
    private String lat = "";
    //经度
    private String lng = "";
    //排序
    private String sort = "";

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getHarbourId() {
        return harbourId;
    }

    public String getHarbourName() {
        return harbourName;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * The sort key is text, so ordering by it directly is lexical and "10" comes before "9". Parse
     * it to a number first when numeric order is wanted, and handle the empty default.
     */
    public String getSort() {
        return sort;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setHarbourId(String harbourId) {
        this.harbourId = harbourId;
    }

    public void setHarbourName(String harbourName) {
        this.harbourName = harbourName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
