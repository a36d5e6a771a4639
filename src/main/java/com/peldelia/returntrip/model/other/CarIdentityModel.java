/*
 * Collects the values for submitting a vehicle verification: user id, real name, ID number and
 * ID-card images, own photo, plus plate, model, length, load figures, and document and vehicle
 * image addresses. Every field carries the HttpRequestParam marker and has a plain getter and
 * setter with no checks. The constructor presets only cargoVolume and cargoWeight to "0"; every
 * other field starts null. The field names match those of CarIdInfoModel, but no code here copies
 * values between the two.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

/**
 *@Description:提交车辆认证信息
 */

public class CarIdentityModel implements Serializable {
    /**
     * Every field in this class carries the HttpRequestParam marker; the class itself never reads
     * it.
     */
    @HttpRequestParam
    private String plateNo;         //车牌号
    @HttpRequestParam
    private String appUserId;       //用户id
    @HttpRequestParam
    private String carModel;        //车型
    @HttpRequestParam
    private String carLength;       //车长
    /**
     * Kept as text; the constructor gives this field and cargoWeight the value "0", so neither is
     * null on a fresh instance.
     */
    @HttpRequestParam
    private String cargoVolume; //货车方数
    @HttpRequestParam
    private String cargoWeight; //货车吨位
    @HttpRequestParam
    private String idCardNo;        //身份证号
    @HttpRequestParam
    private String idCardPositiveUrl;   //身份证正面照地址
    @HttpRequestParam
    private String idCardReverseUrl;    //身份证反面照地址
    @HttpRequestParam
    private String carFrontUrl;         //车辆前面图片
    @HttpRequestParam
    private String carBackUrl;          //车辆后面图片
    @HttpRequestParam
    private String carSideUrl;
    @HttpRequestParam
    private String operateUrl;
    @HttpRequestParam
    private String specialQualifieUrl;
    @HttpRequestParam
    private String drivingLicenseUrl;
    @HttpRequestParam
    private String realName;
    @HttpRequestParam
    private String myPhoto;


    /**
     * Sets the two load figures to "0" instead of null; calling setCargoVolume or setCargoWeight
     * with null undoes that default.
     */
    public CarIdentityModel(){
        this.cargoVolume = "0";
        this.cargoWeight = "0";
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

    /**
     * Stores any string, null or non-numeric included, over the "0" default.
     */
    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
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

    public void setSpecialQualifieUrl(String specialQualifieUrl) {
        this.specialQualifieUrl = specialQualifieUrl;
    }
}
