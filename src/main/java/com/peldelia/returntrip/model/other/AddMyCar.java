/*
 * Holds the strings for one vehicle entry: owner and vehicle ids, plate number, model, length,
 * cargo volume and weight, and image addresses for documents and for three sides of the vehicle.
 * Every field carries the HttpRequestParam marker and is reached only through a plain getter and
 * setter, which store and return the value unchanged with no trimming, parsing or checks. Only
 * flagType gets a value at construction; the rest stay null until set. The class is Serializable,
 * so an instance can pass through Java serialization along with its string fields.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class AddMyCar implements Serializable {

    /**
     * Like every field below, this one carries the HttpRequestParam marker; nothing in this class
     * reads the marker itself.
     */
    @HttpRequestParam
    private String appUserId;
    @HttpRequestParam
    private String myCarId;
    @HttpRequestParam
    private String plateNo;
    @HttpRequestParam
    private String carModel;
    /**
     * Length, volume and weight are kept as strings, so no unit conversion or number check happens
     * here; a value such as "4.2" is stored exactly as given.
     */
    @HttpRequestParam
    private String carLength;
    @HttpRequestParam
    private String cargoVolume;
    @HttpRequestParam
    private String cargoWeight;
    @HttpRequestParam
    private String drivingLicenseUrl;
    @HttpRequestParam
    private String operateUrl;
    @HttpRequestParam
    private String specialQualifieUrl;
    @HttpRequestParam
    private String carFrontUrl;
    @HttpRequestParam
    private String carBackUrl;
    @HttpRequestParam
    private String carSideUrl;
    @HttpRequestParam
    private String flagType;

    /**
     * Gives flagType the string "0", so a new instance never has a null flag; every other field
     * starts null, and setFlagType can still replace the default, null included.
     */
    public AddMyCar() {
        this.flagType = "0";
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getCarBackUrl() {
        return carBackUrl;
    }

    public String getCarFrontUrl() {
        return carFrontUrl;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarSideUrl() {
        return carSideUrl;
    }

    public String getCargoVolume() {
        return cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getFlagType() {
        return flagType;
    }

    public String getMyCarId() {
        return myCarId;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getSpecialQualifieUrl() {
        return specialQualifieUrl;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCarBackUrl(String carBackUrl) {
        this.carBackUrl = carBackUrl;
    }

    public void setCarFrontUrl(String carFrontUrl) {
        this.carFrontUrl = carFrontUrl;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarSideUrl(String carSideUrl) {
        this.carSideUrl = carSideUrl;
    }

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    /**
     * Overwrites the constructor default; passing null leaves flagType null.
     */
    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public void setMyCarId(String myCarId) {
        this.myCarId = myCarId;
    }

    public void setOperateUrl(String operateUrl) {
        this.operateUrl = operateUrl;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSpecialQualifieUrl(String specialQualifieUrl) {
        this.specialQualifieUrl = specialQualifieUrl;
    }
}
