/*
 * Holds a complaint and its appeal for one waybill, combining the waybill's route, cargo and ship
 * details with the complaint text, images and outcome. Every field is a String with an
 * initializer: most start as "", and the three ship dimensions start as "0". Getters and setters
 * pass values through unchanged, except for two getters that join a base address with its detail
 * address. Unlike CarOrder and FindShipGoodsList, this class holds the cargo information as one
 * String rather than a list of ShipCase items, so the reader has to parse any structure inside it.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 功能：投诉实体
 */
public class ComplaintModel implements Serializable {

    /**
     * Held as a single String rather than a List<ShipCase> as in CarOrder, so it must be parsed
     * before individual items can be read.
     */
    private String appWaybillBoxs = "";             // 货物信息
    private String carLength = "";                  // 车长
    private String carModel = "";                   // 车型
    private String cargoType = "";                  // 货物类型
    private String cargoVolume = "";                // 货物体积（包含单位）
    private String cargoWeight = "";                // 货物重量（包含单位）
    private String consigneeName = "";              // 收货人
    private String consigneePhone = "";             // 收货人手机号
    private String endAddress = "";                 // 目的地
    private String endDetailAddress = "";           // 终点详细地址
    private String endLat = "";                     // 终点纬度
    private String endLng = "";                     // 终点经度
    /**
     * The complaint images and the appeal images are each held in one String field, and nothing
     * here splits or checks them.
     */
    private String img = "";                        // 图片
    private String pickDatePro = "";                // 期望取货天数
    private String pickDayRange = "";               // 取货具体日期范围（几月几号至几月几号）字符串
    private String reason = "";                     // 投诉原因
    private String shipperName = "";                // 发货人
    private String shipperPhone = "";               // 发货人电话
    private String startAddress = "";               // 起点
    private String startDetailAddress = "";         // 起点详细地址
    private String startLat = "";                   // 起点纬度
    private String startLng = "";                   // 起点经度
    private String waybillId = "";                  // 运单id
    private String waybillNo = "";                  // 运单编号
    private String waybillStatus = "";              // 运单状态
    private String waybillType = "";                // 运单类型
    private String appealImg = "";                  // 申诉图片
    private String appealReason = "";               // 申诉原因
    /**
     * Starts as "" and changes only through setResultReanson.
     */
    private String resultReanson = "";              // 结果原因
    /**
     * The two user ids are independent fields, and nothing checks that they differ or that either
     * one belongs to the waybill.
     */
    private String appUserId = "";                  // 用户id
    private String appealAppUserId = "";            // 申诉人id

    private String shipModel = "";                // 船型
    /**
     * Ship dimensions default to "0" rather than "", so an unset dimension reads as zero here,
     * while CarOrder defaults the same fields to "".
     */
    private String shipLength = "0";               // 船长
    private String shipWidth = "0";                // 船宽
    private String shipDepth = "0";                // 船深

    public String getAppUserId() {
        return appUserId;
    }

    public String getAppWaybillBoxs() {
        return appWaybillBoxs;
    }

    public String getAppealAppUserId() {
        return appealAppUserId;
    }

    public String getAppealImg() {
        return appealImg;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCargoType() {
        return cargoType;
    }

    public String getCargoVolume() {
        return cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndDetailAddress() {
        return endDetailAddress;
    }

    /**
     * Joins the two parts with no separator, so endAddress "A" and endDetailAddress "B" give "AB".
     * With the "" defaults, an unset pair gives "". A part set to null appears as the text "null",
     * which follows from Java string concatenation.
     */
    public String getEndFullAddress() {
        return getEndAddress() + getEndDetailAddress();
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public String getImg() {
        return img;
    }

    public String getPickDatePro() {
        return pickDatePro;
    }

    public String getPickDayRange() {
        return pickDayRange;
    }

    public String getReason() {
        return reason;
    }

    public String getResultReanson() {
        return resultReanson;
    }

    public String getShipDepth() {
        return shipDepth;
    }

    public String getShipLength() {
        return shipLength;
    }

    public String getShipModel() {
        return shipModel;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartDetailAddress() {
        return startDetailAddress;
    }

    /**
     * Built the same way as getEndFullAddress, by calling the getters rather than reading the
     * fields directly, so a start of "X" with a detail of "" gives just "X".
     */
    public String getStartFullAddress() {
        return getStartAddress() + getStartDetailAddress();
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public String getWaybillType() {
        return waybillType;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * Takes the cargo information as one String, unlike the list setter in CarOrder.
     */
    public void setAppWaybillBoxs(String appWaybillBoxs) {
        this.appWaybillBoxs = appWaybillBoxs;
    }

    public void setAppealAppUserId(String appealAppUserId) {
        this.appealAppUserId = appealAppUserId;
    }

    public void setAppealImg(String appealImg) {
        this.appealImg = appealImg;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndDetailAddress(String endDetailAddress) {
        this.endDetailAddress = endDetailAddress;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPickDatePro(String pickDatePro) {
        this.pickDatePro = pickDatePro;
    }

    public void setPickDayRange(String pickDayRange) {
        this.pickDayRange = pickDayRange;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Renaming this method or its field changes what callers and Java serialization see, so any
     * existing users would need to change as well.
     */
    public void setResultReanson(String resultReanson) {
        this.resultReanson = resultReanson;
    }

    public void setShipDepth(String shipDepth) {
        this.shipDepth = shipDepth;
    }

    /**
     * Dimension setters accept any text, and passing null or "" replaces the "0" default.
     */
    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public void setShipModel(String shipModel) {
        this.shipModel = shipModel;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartDetailAddress(String startDetailAddress) {
        this.startDetailAddress = startDetailAddress;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Status and type are both free text, and nothing checks that a given status fits the waybill
     * type.
     */
    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public void setWaybillType(String waybillType) {
        this.waybillType = waybillType;
    }
}
