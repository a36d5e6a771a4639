/*
 * Carries push criteria: user id, car model, start and end addresses, a pick date with a day
 * range, and a push type. Every field carries the project's HttpRequestParam annotation and none
 * has a default, so any field left unset stays null.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class PushQueryModel implements Serializable {
    /**
     * Each field is marked individually, so a new field meant to be handled like these needs its
     * own annotation. Renaming a field changes the name that reflection on this class reports.
     */
    @HttpRequestParam
    private String appUserId;
    @HttpRequestParam
    private String carModel;
    @HttpRequestParam
    private String endAddress;
    @HttpRequestParam
    private String pickDatePro;
    @HttpRequestParam
    private String pickDayRange;
    @HttpRequestParam
    private String pushType;
    @HttpRequestParam
    private String startAddress;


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

    public String getPushType() {
        return pushType;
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

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
