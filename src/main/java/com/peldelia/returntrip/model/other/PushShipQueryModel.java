/*
 * Holds the same annotated, null-default criteria as PushQueryModel, but with a cargo type in
 * place of the car model: user id, cargo type, start and end addresses, a pick date with a day
 * range, and a push type.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class PushShipQueryModel implements Serializable {
    @HttpRequestParam
    private String appUserId;
    //货物类型
    @HttpRequestParam
    private String cargoType;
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

    /**
     * Cargo type is free text here. Nothing in this class restricts it to particular values, and
     * it stays null until set.
     */
    public String getCargoType() {
        return cargoType;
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

    /**
     * Push type is also unconstrained text. The class keeps whatever string is given, including
     * null.
     */
    public String getPushType() {
        return pushType;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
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
