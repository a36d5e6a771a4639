/*
 * Holds one order record as a flat set of fields with getters and setters that store and return
 * values unchanged, with no checks, conversion or derived values. Route points, coordinates,
 * prices, dates, ship dimensions and status all travel as text, so a caller that needs numbers
 * must parse them itself. Fields without an initializer start as null. The ship dimensions, cargo
 * type, photo and invoice flag start as empty text, and the deposit starts as "0". The only
 * non-String field is a list of ShipCase items, kept as the same reference it was given. For Java
 * serialization of a whole instance to work, that list and its items must be serializable too.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：车找货订单(货主待接单列表)
 */
public class CarOrder implements Serializable {

    /**
     * Every field below is a String, even where it holds a length, a coordinate or an amount. No
     * setter checks or converts the text, so a value such as an empty or non-numeric price is
     * stored exactly as given.
     */
    private String carLength;                               // 车长
    private String carModel;                                // 车型
    private String cargoAppUserId;                          // 货主用户id
    private String cargoName;                               // 货物名称
    private String cargoNickName;                           // 货主昵称
    private String cargoOrOwnersPhone;                      // 货主（车主）手机号
    private String consigneeName;                           // 收货人
    private String consigneePhone;                          // 收货人手机号
    private String endAddress;                              // 目的地
    private String endDetailAddress;                        // 终点详细地址
    /**
     * Latitude and longitude are separate text fields with no initializer, so a caller building a
     * position must parse both and handle null for either one.
     */
    private String endLat;                                  // 终点纬度
    private String endLng;                                  // 终点经度
    private String isBuyInsurance;                          // 是否投保
    private String isReceipt;                               // 回单
    private String leaveComments;                           // 留言
    private String ownersAppUserId;                         // 车主用户id
    /**
     * The owner's position pair is independent of the start and end pairs, and nothing here keeps
     * the three pairs consistent with each other.
     */
    private String ownersLat;                               // 车主纬度
    private String ownersLng;                               // 车主经度
    private String ownersNickName;                          // 车主昵称
    private String ownersPhoto;                             // 车主头像url
    private String payType;                                 // 付款方式
    private String pickDate;                                // 取货时间
    private String pickDatePro;                             // 期望取货天数
    private String pickDayRange;                            // 取货具体日期范围（几月几号至几月几号）字符串
    private String plateNo;                                 // 车牌
    private String price;                                   // 运费
    private String remarks;                                 // 备注
    /**
     * The status logs are held as one String rather than a list, so any structure inside them has
     * to be parsed by whoever reads them.
     */
    private String responseWaybillStatusLogs;               // 订单日志
    private String shipperName;                             // 发货人
    private String shipperPhone;                            // 发货人电话
    private String startAddress;                            // 起点
    private String startDetailAddress;                      // 起点详细地址
    private String startLat;                                // 起点纬度
    private String startLng;                                // 起点经度
    /**
     * The count is stored on each order and as text, so using it as a number needs both parsing
     * and a null check.
     */
    private String totalCount;                              // 总条数
    private String waybillId;                               // 运单id
    private String waybillNo;                               // 运单编号
    private String waybillStatus;                           // 运单状态

    /**
     * Unlike the dimension fields that follow, shipModel has no initializer and starts as null.
     */
    private String shipModel;                               // 船型
    /**
     * Ship dimensions start as empty text rather than "0", so an unset dimension reads as "" here,
     * while ComplaintModel and FindShipGoodsList default the same fields to "0".
     */
    private String shipLength = "";                         // 船长
    private String shipWidth = "";                          // 船宽
    private String shipDepth = "";                          // 船深

    private String cargoType = "";                          // 货物类型
    /**
     * Because weight and volume carry their unit inside the text, they cannot be parsed as plain
     * numbers without first separating the unit.
     */
    private String cargoWeight;                             // 货物重量（包含单位）
    private String cargoVolume;                             // 货物体积（包含单位）
    /**
     * This is the only field with a non-empty default, so an order that never sets it reports a
     * deposit of "0" instead of null or empty text.
     */
    private String cautionMoney = "0";                      // 押金
    private String cargoPhoto = "";                         // 货物照片
    private String isInvoice = "";                // 是否提供发票
    /**
     * The list has no initializer, so it stays null until setAppWaybillBoxs is called, and readers
     * must check for null before iterating.
     */
    private List<ShipCase> appWaybillBoxs;                     // 货物信息列表



    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order.
     */
    public List<ShipCase> getAppWaybillBoxs() {
        return appWaybillBoxs;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCargoAppUserId() {
        return cargoAppUserId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoNickName() {
        return cargoNickName;
    }

    public String getCargoOrOwnersPhone() {
        return cargoOrOwnersPhone;
    }

    public String getCargoPhoto() {
        return cargoPhoto;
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

    /**
     * Returns "0" when nothing was set, because of the field's initializer, unless a caller has
     * since stored null or other text.
     */
    public String getCautionMoney() {
        return cautionMoney;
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

    public String getEndLat() {
        return endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public String getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public String getIsReceipt() {
        return isReceipt;
    }

    public String getLeaveComments() {
        return leaveComments;
    }

    public String getOwnersAppUserId() {
        return ownersAppUserId;
    }

    public String getOwnersLat() {
        return ownersLat;
    }

    public String getOwnersLng() {
        return ownersLng;
    }

    public String getOwnersNickName() {
        return ownersNickName;
    }

    public String getOwnersPhoto() {
        return ownersPhoto;
    }

    public String getPayType() {
        return payType;
    }

    public String getPickDate() {
        return pickDate;
    }

    public String getPickDatePro() {
        return pickDatePro;
    }

    public String getPickDayRange() {
        return pickDayRange;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResponseWaybillStatusLogs() {
        return responseWaybillStatusLogs;
    }

    /**
     * Ship dimension getters return "" when never set, unlike the "0" returned by the matching
     * getters in ComplaintModel and FindShipGoodsList.
     */
    public String getShipDepth() {
        return shipDepth;
    }

    public String getShipLength() {
        return shipLength;
    }

    /**
     * May return null, since shipModel has no default, unlike the dimension fields beside it.
     */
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

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    /**
     * Returns text, so a caller needing a number must parse it and handle null.
     */
    public String getTotalCount() {
        return totalCount;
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

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up in this order. Passing null clears it.
     */
    public void setAppWaybillBoxs(List<ShipCase> appWaybillBoxs) {
        this.appWaybillBoxs = appWaybillBoxs;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCargoAppUserId(String cargoAppUserId) {
        this.cargoAppUserId = cargoAppUserId;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoNickName(String cargoNickName) {
        this.cargoNickName = cargoNickName;
    }

    public void setCargoOrOwnersPhone(String cargoOrOwnersPhone) {
        this.cargoOrOwnersPhone = cargoOrOwnersPhone;
    }

    public void setCargoPhoto(String cargoPhoto) {
        this.cargoPhoto = cargoPhoto;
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

    /**
     * Accepts any text, including null, and that replaces the "0" default. Nothing here checks
     * that the amount is valid.
     */
    public void setCautionMoney(String cautionMoney) {
        this.cautionMoney = cautionMoney;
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

    public void setIsBuyInsurance(String isBuyInsurance) {
        this.isBuyInsurance = isBuyInsurance;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsReceipt(String isReceipt) {
        this.isReceipt = isReceipt;
    }

    public void setLeaveComments(String leaveComments) {
        this.leaveComments = leaveComments;
    }

    public void setOwnersAppUserId(String ownersAppUserId) {
        this.ownersAppUserId = ownersAppUserId;
    }

    public void setOwnersLat(String ownersLat) {
        this.ownersLat = ownersLat;
    }

    public void setOwnersLng(String ownersLng) {
        this.ownersLng = ownersLng;
    }

    public void setOwnersNickName(String ownersNickName) {
        this.ownersNickName = ownersNickName;
    }

    public void setOwnersPhoto(String ownersPhoto) {
        this.ownersPhoto = ownersPhoto;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
    }

    public void setPickDatePro(String pickDatePro) {
        this.pickDatePro = pickDatePro;
    }

    public void setPickDayRange(String pickDayRange) {
        this.pickDayRange = pickDayRange;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResponseWaybillStatusLogs(String responseWaybillStatusLogs) {
        this.responseWaybillStatusLogs = responseWaybillStatusLogs;
    }

    /**
     * Dimension setters store whatever they are given, so passing null replaces the "" default
     * with null.
     */
    public void setShipDepth(String shipDepth) {
        this.shipDepth = shipDepth;
    }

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

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Stores the status text as given. No transition rule is checked, so any status can follow any
     * other.
     */
    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }
}
