/*
 * Carries the details of one vehicle listing: owner id and nickname, address, vehicle size and
 * load, rating score, distance, coordinates, update time, image addresses and check status. Every
 * field starts as an empty string, so a fresh instance never yields null from its getters unless a
 * setter has stored null. Only getLat and getLng change what they return, giving "0" when the
 * stored coordinate is null or empty. All other getters and setters pass values through untouched.
 * Values stay strings, and nothing here parses numbers or dates.
 */
package com.peldelia.returntrip.model.other;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *@Description:车源详情的model类
 */


public class CarDetailModel  implements Serializable {

    /** 出车人id */
    private String appUserId;
    /** 出车地详细地址 */
    private String carAddress;
    /** 车长 */
    private String carLength;
    /** 车型 */
    private String carModel;
    /** 货车图片 */
    private String carPhotosUrl;
    /** 货车方数 */
    private String cargoVolume;
    /** 货车吨位 */
    private String cargoWeight;
    /*** 评级分数 **/
    private String commentScore;
    /*** 距离 **/
    private String distance;
    /** 行驶证图片路径 */
    private String drivingLicenseUrl;
    /** 最后更新时间 */
    private String lastUpdateDatePro;
    /** 纬度 */
    private String lat;
    /** 经度 */
    private String lng;
    private String nickName; // 出车人昵称
    /** 营运证正页图片路径 */
    private String operationsPermitUrl;
    /*头像*/
    private String photo;
    /** 出车车牌号 */
    private String plateNo;
    /** 车辆id */
    private String myCarId;
    /** 车辆认证状态 */
    private String checkStatus;
    /** 车辆后部url */
    private String carBackUrl;
    /** 车辆前部url */
    private String carFrontUrl;
    /** 车辆侧部url */
    private String carSideUrl;

    /**
     * Fills all 22 fields with "", so code that calls length() or equals on a getter result does
     * not meet null on a fresh instance. The coordinates are "" here too, which getLat and getLng
     * report as "0".
     */
    public CarDetailModel() {
        this.appUserId = "";
        this.carAddress = "";
        this.carLength = "";
        this.carModel = "";
        this.carPhotosUrl = "";
        this.cargoVolume = "";
        this.cargoWeight = "";
        // The score and distance are stored as the text they were given; nothing here rounds,
        // formats or adds units.
        this.commentScore = "";
        this.distance = "";
        this.drivingLicenseUrl = "";
        this.lastUpdateDatePro = "";
        this.lat = "";
        this.lng = "";
        this.nickName = "";
        this.operationsPermitUrl = "";
        this.photo = "";
        this.plateNo = "";
        this.myCarId = "";
        this.checkStatus = "";
        this.carBackUrl = "";
        this.carFrontUrl = "";
        this.carSideUrl = "";
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getCarAddress() {
        return carAddress;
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

    public String getCarPhotosUrl() {
        return carPhotosUrl;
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

    public String getCommentScore() {
        return commentScore;
    }

    public String getDistance() {
        return distance;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getLastUpdateDatePro() {
        return lastUpdateDatePro;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so on a fresh instance or
     * after setLat(null) this returns "0", while setLat("31.2") gives back "31.2". A blank such as
     * " " is not empty and comes back as is. Callers that parse the result as a number therefore
     * never get null or "" from here.
     */
    public String getLat() {
        return TextUtils.isEmpty(lat) ? "0" : lat;
    }

    /**
     * Same fallback as getLat, for longitude: null or "" become "0", and any other text, even text
     * that is not a number, is returned unchanged.
     */
    public String getLng() {
        return TextUtils.isEmpty(lng) ? "0" : lng;
    }

    public String getMyCarId() {
        return myCarId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperationsPermitUrl() {
        return operationsPermitUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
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

    public void setCarPhotosUrl(String carPhotosUrl) {
        this.carPhotosUrl = carPhotosUrl;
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

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setLastUpdateDatePro(String lastUpdateDatePro) {
        this.lastUpdateDatePro = lastUpdateDatePro;
    }

    /**
     * Stores the value raw, null included; the "0" fallback happens only when getLat reads it.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Stores the value raw; getLng applies the "0" fallback when it reads the field.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMyCarId(String myCarId) {
        this.myCarId = myCarId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperationsPermitUrl(String operationsPermitUrl) {
        this.operationsPermitUrl = operationsPermitUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

}
