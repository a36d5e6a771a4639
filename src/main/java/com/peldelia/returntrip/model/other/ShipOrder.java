/*
 * Carries the details of one cargo waybill as plain strings: identifiers and status, the shipper,
 * consignee and vehicle owner, pickup time and slot, start and end addresses with coordinates,
 * cargo description, price, deposit, payment and flag settings, and a status log field. Each field
 * has a getter and setter that read or write it directly, with no parsing or checks, so coded
 * values such as status, pay type or the yes/no flags stay as their text digits. Only four fields
 * have initializers: cautionMoney is "0", and isInvoice, cargoType and cargoPhoto are "". All the
 * other fields begin as null. Being Serializable with no declared serialVersionUID, its serial
 * form follows its field list.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/*货船订单详情*/
public class ShipOrder implements Serializable {
    /**
     * totalCount is stored, not computed. No method here counts orders, so its value is whatever
     * the filling code set, or null.
     */
    private String totalCount;//订单总数

    private String cargoNickName;//用户昵称

    private String waybillId;//运单ID

    private String waybillNo;//运单编号

    private String pickDatePro;//揽货时间 2016-10-10 10:10;

    /**
     * isBuyInsurance, isReceipt and isInvoice are strings, so tests should compare text, as in
     * "1".equals(getIsReceipt()). That form also returns false, rather than throwing, when the
     * field is null.
     */
    private String isBuyInsurance;//是否保价  0：不保价 1:保价

    private String consigneeName;//收货人姓名

    /**
     * Status codes are kept as text. Integer.parseInt(getWaybillStatus()) throws
     * NumberFormatException while the field is still null, so compare strings or check for null
     * first.
     */
    private String waybillStatus;//运单状态 (运单状态  0：运单生成 1:接单货车审核 2:车主审核通过 3:货主交易金 4:货主支付给平台 5:发货 6:还在运输中  7:送货完成 8:货主通知平台收货并已又往至卸货运费)

    /**
     * cautionMoney is the only field preset to "0" rather than "" or null. A new order therefore
     * reads as a zero deposit and parses to 0 without a null check, until a setter replaces the
     * value.
     */
    private String cautionMoney = "0";//交易保证金

    private String shipperPhone;//货主号码

    private String startAddress;//始发地点

    /**
     * This coordinate and the other five (startLat/startLng and ownersLat/ownersLng) are text and
     * all start as null. Distance or map code must parse each one and handle the unset case.
     */
    private String endLng;//目的经度

    private String endLat;//目的纬度

    private String isInvoice = "";//是否开发票

    private String shipperName;//货主名称

    private String ownersPhoto;//车主头像

    private String leaveComments;//留言

    private String ownersAppUserId;//车主ID

    private String cargoAppUserId;//货主ID

    private String price;//配送费用

    private String cargoName;//货物名称

    private String isReceipt;//是否回执 0：不回执 1:回执

    /**
     * Only the slot code is stored; turning it into an hour span is left to callers.
     */
    private String pickDayRange;//揽货时间范围  0:0-8  1:8-12  ,2:12-17 3: 17-20

    private String remarks;//备注

    private String payType;//支付方式 0:现金 1：收货付款 2:寄付

    private String cargoWeight;//货物重量

    /**
     * This is one field for either party's number, separate from shipperPhone and consigneePhone.
     * Nothing here records which party it refers to.
     */
    private String cargoOrOwnersPhone;//车主或货主联系电话

    private String carModel;//车型

    private String carLength;//车长

    private String ownersNickName;//车主昵称

    private String plateNo;//车牌号码

    private String ownersLng;//接单车主经度

    private String ownersLat;//接单车主纬度

    private String endDetailAddress;//目的详细地址

    /**
     * pickDate and pickDatePro are independent fields. Neither setter updates the other, so a
     * caller that changes one must set both if both are shown.
     */
    private String pickDate;//揽货时间 2016-10-10 10:10:10,

    private String cargoVolume;//货物体积

    private String cargoType = "";//货物类型

    private String endAddress;//目的地址

    private String cargoPhoto="";//货物图片

    private String startLng;//来源地址经度

    /**
     * The status history is a single String, not a list of WaybillStatusLog objects, so splitting
     * it into entries is left to callers.
     */
    private String responseWaybillStatusLogs;//运单操作记录

    private String startDetailAddress;//来源详细地址

    private String startLat;//来源地址维度

    /**
     * Getters return the stored reference unchanged, including null for fields with no
     * initializer. For example, on a new instance getPrice() returns null while getCargoType()
     * returns "".
     */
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
     * Setters store the argument without checks. setCautionMoney(null), for example, replaces the
     * "0" default, and a later parse of getCautionMoney() must then handle null.
     */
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

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    /**
     * consigneePhone is declared after the methods that use it, which Java allows because field
     * order does not limit access from method bodies. Like most fields here, it starts as null.
     */
    private String consigneePhone;//收货人联系号码

}
