/*
 * Models one vessel registered by a user: hull dimensions, tonnage, type id and name, ship name,
 * photo and licence image addresses, and the review status with any rejection reason. Each String
 * field starts empty and has a plain getter and setter, so an unfilled instance reads back ""
 * everywhere. Like the vehicle model, it doubles as a list reply. A result code, a list of
 * MyShipModel rows and a cheXiang text have getters only. The class parses, validates or converts
 * none of its values.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

public class MyShipModel implements Serializable {

    /**
     * 船主userId
     */
    private String appUserId="";


    /**
     * 审核状态
     */
    private String checkStatus="";


    /**
     * 创建时间
     */
    private String createDate="";


    /**
     * 行驶证或者道路许可证
     */
    private String drivingLicenseUrl="";


    /**
     * 业务类型
     */
    private String flagType="";

    /**
     * 我的船id
     */
    private String myShipId="";


    /**
     * 操作证
     */
    private String operateUrl="";


    /**
     * 拒绝理由
     */
    private String rejectReason="";


    /**
     * 船艉照
     */
    private String shipBackUrl="";


    /**
     * 船体深度
     */
    private String shipDepth="";


    /**
     * 船艏照
     */
    private String shipFrontUrl="";


    /**
     * 船体长度
     */
    private String shipLength="";


    /**
     * 船类型ID
     */
    private String shipModel="";


    /**
     * 船类型名称
     */
    private String shipModelName="";


    /**
     * 船名
     */
    private String shipName="";


    /**
     * 船体侧面
     */
    private String shipSideUrl="";


    /**
     * 最大载重量
     */
    private String shipTonnage="";


    /**
     * 船体宽度
     */
    private String shipWidth="";


    /**
     * 从业资格证
     */
    private String specialQualifieUrl="";

    public String getAppUserId() {
        return appUserId;
    }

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

    /**
     * Vessel id as text; "" marks an instance whose id was never set.
     */
    public String getMyShipId() {
        return myShipId;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    /**
     * Returned as stored whatever the check status is. The class does not clear it when the status
     * changes.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public String getShipBackUrl() {
        return shipBackUrl;
    }

    /**
     * Dimensions come back as text, "" when unset, whereas GoodsDetailsModel starts the same ship
     * fields at "0". Parse them with a guard for empty input.
     */
    public String getShipDepth() {
        return shipDepth;
    }

    public String getShipFrontUrl() {
        return shipFrontUrl;
    }

    public String getShipLength() {
        return shipLength;
    }

    /**
     * Type id, with the readable name in getShipModelName. The two are set independently.
     */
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

    /**
     * Maximum load as text, with no unit attached anywhere in this class.
     */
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

    public void setMyShipId(String myShipId) {
        this.myShipId = myShipId;
    }

    public void setOperateUrl(String operateUrl) {
        this.operateUrl = operateUrl;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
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

    /**
     * 船舱
     */
    private String cheXiang="";

    /**
     * 列表应答的结果码，0 成功
     */
    private int msgCode;

    /**
     * 列表应答的行
     */
    private List<MyShipModel> rows;

    /**
     * Empty by default, and read-only through this class.
     */
    public String getCheXiang() {
        return cheXiang;
    }

    /**
     * Reads 0 when never assigned, since the int field has no initializer or setter. The field
     * comment treats 0 as success.
     */
    public int getMsgCode() {
        return msgCode;
    }

    /**
     * Null until assigned, so check it before iterating.
     */
    public List<MyShipModel> getRows() {
        return rows;
    }
}
