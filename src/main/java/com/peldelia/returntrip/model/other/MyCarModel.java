/*
 * Models one vehicle registered by a user: its size and load capacity, type, plate, photo and
 * licence image addresses, plus the review status and any rejection reason. Every String field
 * starts empty and has a plain getter and setter, so an unfilled instance reads back "" rather
 * than null. The class also serves as its own list-reply wrapper. A result code, a list of
 * MyCarModel rows and a cheXiang text at the end have getters only. As a Serializable type, an
 * instance and its rows can go through Java serialization when the list implementation is
 * serializable.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

public class MyCarModel implements Serializable {
    /**
     * 用户唯一id
     */
    private String appUserId="";


    /**
     * 车尾照
     */
    private String carBackUrl="";

    /**
     * 车头照
     */
    private String carFrontUrl="";

    /**
     * 车长
     */
    private String carLength="";


    /**
     * 车型识别id
     */
    private String carModel="";


    /**
     * 车型名称
     */
    private String carModelName="";


    /**
     * 车侧面照
     */
    private String carSideUrl="";


    /**
     * 最大载货体积
     */
    private String cargoVolume="";


    /**
     * 最大载货质量
     */
    private String cargoWeight="";


    /**
     * 审核状态
     */
    private String checkStatus="";


    /**
     * 创建时间
     */
    private String createDate="";


    /**
     * 行驶证或道路运输证
     */
    private String drivingLicenseUrl="";


    /**
     * 业务类型
     */
    private String flagType="";

    /**
     * 车id
     */
    private String myCarId="";


    /**
     * 操作证URL
     */
    private String operateUrl="";


    /**
     * 车牌号
     */
    private String plateNo="";


    /**
     * 拒绝理由
     */
    private String rejectReason="";


    /**
     * 从业资格证
     */
    private String specialQualifieUrl="";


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

    /**
     * Returns the vehicle type id, while getCarModelName holds the readable name. The class keeps
     * the two in step only if callers set both.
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

    /**
     * Capacity values are text, so a caller must parse them and handle "" for an unfilled model.
     */
    public String getCargoVolume() {
        return cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    /**
     * Returns the review status exactly as stored. The class neither checks nor interprets it, and
     * rejectReason is set independently of it.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCreateDate() {
        return createDate;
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

    public String getRejectReason() {
        return rejectReason;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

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

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSpecialQualifieUrl(String specialQualifieUrl) {
        this.specialQualifieUrl = specialQualifieUrl;
    }

    /**
     * 车厢
     */
    private String cheXiang="";

    /**
     * 列表应答的结果码，0 成功
     */
    private int msgCode;

    /**
     * 列表应答的行
     */
    private List<MyCarModel> rows;

    public String getCheXiang() {
        return cheXiang;
    }

    /**
     * Result code of the list reply. The int field has no initializer or setter, so it reads 0
     * when never assigned, which matches the success value named in the field comment.
     */
    public int getMsgCode() {
        return msgCode;
    }

    /**
     * Returns null if no list was ever assigned, since the field has no initializer or setter.
     */
    public List<MyCarModel> getRows() {
        return rows;
    }
}
