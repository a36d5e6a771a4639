/*
 * Holds one vehicle verification record: the person's real name, ID number and ID-card images, own
 * photo, plus the plate, model and length codes with their display names, load figures, document
 * and vehicle images, check status and reject reason. Unlike the other models here, it does not
 * implement Serializable. Defaults come from the field initializers, not the empty constructor:
 * most fields start as "", checkStatus starts as "1", and carLength and carModel start null.
 * Getters and setters pass values through unchanged.
 */
package com.peldelia.returntrip.model.other;

/**
 *@Description:车辆认证信息model类
 */
public class CarIdInfoModel {
    /**
     * There is no initializer here or on carModel, so both are null on a new instance while the
     * fields below start as ""; callers must handle null for these two.
     */
    private String carLength; // 车长

    private String carModel; // 车型

    private String idCardNo = ""; // 身份证号

    private String cargoVolume = ""; // 货车方数

    private String rejectReason = ""; // 驳回原因

    private String carSideUrl = ""; // 车辆侧面图片url

    /**
     * carLengthName and carModelName are separate from carLength and carModel; setting one never
     * updates the other, so both must be set to keep them matching.
     */
    private String carLengthName = ""; // 车长名称

    private String myPhoto = ""; // 个人头像

    private String idCardPositiveUrl = "";
    private String idCardReverseUrl = "";
    private String carFrontUrl = "";
    private String carBackUrl = "";
    /**
     * Defaults to "1", the only non-empty default in this class; setCheckStatus replaces it.
     */
    private String checkStatus = "1"; //认证状态
    private String realName = "";
    private String cargoWeight = "";
    private String carModelName = ""; // 车型名称
    private String plateNo = ""; // 车牌号
    private String drivingLicenseUrl = ""; // 行驶证地址
    private String operateUrl = ""; // 营运证地址
    private String specialQualifieUrl = ""; // 特殊资质地址
    /**
     * Does nothing itself; the field initializers above have already run by the time the body
     * starts.
     */
    public CarIdInfoModel() {

    }

    public String getCarBackUrl() {
        return carBackUrl;
    }

    public String getCarFrontUrl() {
        return carFrontUrl;
    }

    /**
     * Can return null, unlike most getters here, when setCarLength was never called.
     */
    public String getCarLength() {
        return carLength;
    }

    public String getCarLengthName() {
        return carLengthName;
    }

    /**
     * Can return null when setCarModel was never called, because carModel has no initializer.
     */
    public String getCarModel() {
        return carModel;
    }

    public String getCarModelName() {
        return carModelName;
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

    public String getPlateNo() {
        return plateNo;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Starts as "" and changes only through setRejectReason; nothing ties it to checkStatus.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public String getSpecialQualifieUrl() {
        return specialQualifieUrl;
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

    public void setCarLengthName(String carLengthName) {
        this.carLengthName = carLengthName;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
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

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSpecialQualifieUrl(String specialQualifieUrl) {
        this.specialQualifieUrl = specialQualifieUrl;
    }
}
