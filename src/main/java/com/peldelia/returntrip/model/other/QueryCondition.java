/*
 * Holds criteria of user id, car model, start and end addresses, and a pick date with a day range,
 * each carrying the HttpRequestParam annotation. It matches PushQueryModel without the push type,
 * but every field starts as the empty string instead of null.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class QueryCondition implements Serializable {
    /**
     * Since all fields start empty, getters return null only after a setter is passed null. Code
     * reading these cannot tell an unset field from one deliberately set to the empty string.
     */
    @HttpRequestParam
    private String appUserId = "";
    @HttpRequestParam
    private String carModel = "";
    @HttpRequestParam
    private String endAddress = "";
    @HttpRequestParam
    private String pickDatePro = "";
    @HttpRequestParam
    private String pickDayRange = "";
    @HttpRequestParam
    private String startAddress = "";


    public String getAppUserId() {
        return appUserId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getPickDatePro() {
        return pickDatePro;
    }

    public String getPickDayRange() {
        return pickDayRange;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setPickDatePro(String pickDatePro) {
        this.pickDatePro = pickDatePro;
    }

    public void setPickDayRange(String pickDayRange) {
        this.pickDayRange = pickDayRange;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

}
