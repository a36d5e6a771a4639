/*
 * Holds one user's identity and vessel verification data as plain strings: image URLs for the
 * identity card sides, a personal photo, licences and three views of the ship, plus name, ID
 * number, ship dimensions, tonnage, model, audit status and user ID. Each field has a getter and
 * setter pair that reads or writes it directly, with no validation, conversion or copying, so
 * other code can fill and read the object in any order. Every field except shipModelName carries
 * the HttpRequestParam annotation. The class is Serializable with no declared serialVersionUID, so
 * the JVM derives one from the class shape, and adding, removing or retyping a field changes it.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

public class ShipIdentityModel implements Serializable {
    /**
     * Most fields start as the empty string, so a new instance returns "" rather than null from
     * their getters. The exceptions are shipModelName, checkStatus and appUserId, which have no
     * initializer and start as null.
     */
    @HttpRequestParam
    private String idCardReverseUrl = "";//身份证反面

    @HttpRequestParam
    private String shipSideUrl = "";//货船侧面

    @HttpRequestParam
    private String myPhoto = "";//本人头像+本人拿身份证

    @HttpRequestParam
    private String operateUrl = "";//道路运输经营许可证

    @HttpRequestParam
    private String shipBackUrl = "";//货船尾部

    @HttpRequestParam
    private String shipFrontUrl = "";//货船头部

    @HttpRequestParam
    private String specialQualifieUrl = "";//特殊资质证明

    @HttpRequestParam
    private String drivingLicenseUrl = "";//驾驶证

    @HttpRequestParam
    private String realName = "";//真实姓名

    @HttpRequestParam
    private String idCardNo = "";//身份证号

    /**
     * Depth, length, width and tonnage are held as text, not numbers, so any arithmetic or
     * comparison needs the caller to parse them. The default "" must be handled first, because
     * Double.parseDouble("") throws NumberFormatException.
     */
    @HttpRequestParam
    private String shipDepth = "";//货船吃水深度

    @HttpRequestParam
    private String shipLength = "";//货船长度

    @HttpRequestParam
    private String shipWidth = "";//货船宽度

    /**
     * This is the only field without HttpRequestParam. It is stored separately from shipModel, and
     * nothing here keeps the two in step.
     */
    private String shipModelName;//货船型号名称

    @HttpRequestParam
    private String shipName = "";//货船名称

    @HttpRequestParam
    private String shipModel = "";//货船型号

    /**
     * checkStatus is a free string with no allowed values enforced here, so the code that reads it
     * decides what each value means.
     */
    @HttpRequestParam
    private String checkStatus;//身份审核状态

    @HttpRequestParam
    private String appUserId;//用户ID

    @HttpRequestParam
    private String idCardPositiveUrl = "";//身份证正面

    @HttpRequestParam
    private String shipTonnage="";//货船吨位

    public String getAppUserId() {
        return appUserId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardPositiveUrl() {
        return idCardPositiveUrl;
    }

    public String getIdCardReverseUrl() {
        return idCardReverseUrl;
    }

    public String getMyPhoto() {
        return myPhoto;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    public String getRealName() {
        return realName;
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

    public String getShipModelName() {
        return shipModelName;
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

    /**
     * Setters assign the argument as given, so passing null overwrites an empty-string default.
     * For example, setRealName(null) followed by getRealName() yields null, not "".
     */
    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPositiveUrl(String idCardPositiveUrl) {
        this.idCardPositiveUrl = idCardPositiveUrl;
    }

    public void setIdCardReverseUrl(String idCardReverseUrl) {
        this.idCardReverseUrl = idCardReverseUrl;
    }

    public void setMyPhoto(String myPhoto) {
        this.myPhoto = myPhoto;
    }

    public void setOperateUrl(String operateUrl) {
        this.operateUrl = operateUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public void setShipModelName(String shipModelName) {
        this.shipModelName = shipModelName;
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
