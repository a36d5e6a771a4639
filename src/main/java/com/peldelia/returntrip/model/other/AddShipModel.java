/*
 * Holds the strings for one vessel entry: owner and vessel ids, name, model, length, width, depth,
 * tonnage, and image addresses for documents and for the front, back and side. The layout matches
 * AddMyCar, with the ship measurements in place of the car fields and myShipId in place of
 * myCarId. Every field carries the HttpRequestParam marker and has a plain getter and setter that
 * store and return values unchanged, with no parsing or checks. Only flagType is preset at
 * construction; all other fields stay null until set.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class AddShipModel  implements Serializable {
    /**
     * Every field of this class, flagType included, carries the HttpRequestParam marker; the class
     * itself never reads it.
     */
    @HttpRequestParam
    private String appUserId;
    @HttpRequestParam
    private String myShipId;
    @HttpRequestParam
    private String shipName;
    @HttpRequestParam
    private String shipModel;
    /**
     * Length, width, depth and tonnage are plain strings, so no unit or number check happens;
     * "12.5" and "abc" are stored alike.
     */
    @HttpRequestParam
    private String shipLength;
    @HttpRequestParam
    private String shipWidth;
    @HttpRequestParam
    private String shipDepth;
    @HttpRequestParam
    private String shipTonnage;
    @HttpRequestParam
    private String drivingLicenseUrl;
    @HttpRequestParam
    private String operateUrl;
    @HttpRequestParam
    private String specialQualifieUrl;
    @HttpRequestParam
    private String shipFrontUrl;
    @HttpRequestParam
    private String shipBackUrl;
    @HttpRequestParam
    private String shipSideUrl;

    /**
     * Set apart from the fields above by a blank line, but it carries the same marker and is the
     * only field with a default.
     */
    @HttpRequestParam
    private String flagType;

    /**
     * Presets flagType to "0" so a fresh instance never reports a null flag; every other field
     * starts null.
     */
    public AddShipModel() {
        this.flagType = "0";
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getFlagType() {
        return flagType;
    }

    public String getMyShipId() {
        return myShipId;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    public String getShipBackUrl() {
        return shipBackUrl;
    }

    public String getShipDepth() {
        return shipDepth;
    }

    public String getShipFrontUrl() {
        return shipFrontUrl;
    }

    public String getShipLength() {
        return shipLength;
    }

    public String getShipModel() {
        return shipModel;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipSideUrl() {
        return shipSideUrl;
    }

    public String getShipTonnage() {
        return shipTonnage;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public String getSpecialQualifieUrl() {
        return specialQualifieUrl;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    /**
     * Replaces the constructor default; passing null leaves flagType null.
     */
    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public void setMyShipId(String myShipId) {
        this.myShipId = myShipId;
    }

    public void setOperateUrl(String operateUrl) {
        this.operateUrl = operateUrl;
    }

    public void setShipBackUrl(String shipBackUrl) {
        this.shipBackUrl = shipBackUrl;
    }

    public void setShipDepth(String shipDepth) {
        this.shipDepth = shipDepth;
    }

    public void setShipFrontUrl(String shipFrontUrl) {
        this.shipFrontUrl = shipFrontUrl;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public void setShipModel(String shipModel) {
        this.shipModel = shipModel;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setShipSideUrl(String shipSideUrl) {
        this.shipSideUrl = shipSideUrl;
    }

    public void setShipTonnage(String shipTonnage) {
        this.shipTonnage = shipTonnage;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public void setSpecialQualifieUrl(String specialQualifieUrl) {
        this.specialQualifieUrl = specialQualifieUrl;
    }
}
