/*
 * Extends GoodsDetailsModel with the order side of one waybill: cargo and owner ids, names and
 * photos, one phone field, the owner's text coordinates, pick date, plate number, price,
 * cautionMoney, count, status, remarks, a status log string and a transport type. It keeps its own
 * waybill id and number fields behind overridden accessors. It builds full start and end addresses
 * from the parent's address getters. Every field starts empty except the owner coordinates.
 */
package com.peldelia.returntrip.model.other;

public class OrderModel extends GoodsDetailsModel {
    
    /**
     * 常量参数
     */
    // 陆路
    public final static String WAYBILL_TYPE_LAND = "1";
    // 水路
    public final static String WAYBILL_TYPE_SEA = "2";

    private String cargoAppUserId = "";
    private String cargoNickName = "";
    private String cargoOrOwnersPhone = "";
    private String cargoPhoto = "";
    private String cautionMoney = "";
    private String ownersAppUserId = "";
    /**
     * The owner coordinates default to "0" rather than empty, so parsing them succeeds even when
     * unset and yields 0.0, a valid point rather than an absent one.
     */
    private String ownersLat = "0";
    private String ownersLng = "0";
    private String ownersNickName = "";
    private String ownersPhoto = "";
    private String pickDate = "";
    private String plateNo = "";
    private String price = "";
    /**
     * Count, price and caution amount are text. Empty means not set and must be handled before
     * parsing.
     */
    private String totalCount = "";
    private String waybillId = "";
    private String waybillNo = "";
    private String waybillStatus = "";
    private String remarks = "";
    /**
     * 跟踪时间
     */
    private String responseWaybillStatusLogs = "";
    /**
     * 船舶运输-{@link #WAYBILL_TYPE_SEA}<br>
     * 陆运-{@link #WAYBILL_TYPE_LAND}
     */
    private String waybillType = "";

    public String getCargoAppUserId() {
        return cargoAppUserId;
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

    public String getCautionMoney() {
        return cautionMoney;
    }

    /**
     * endAddress + endDetailAddress
     */
    public String getEndFullAddress() {
        // Joins the two parts with no separator, so "A" and "B" give "AB". If either parent getter
        // returns null, string concatenation inserts the text "null".
        return getEndAddress() + getEndDetailAddress();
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

    public String getPickDate() {
        return pickDate;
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
     * Start-side counterpart of getEndFullAddress, built the same way from the parent's start
     * address and start detail address, with the same behaviour on missing separators and null.
     */
    public String getStartFullAddress() {
        return getStartAddress() + getStartDetailAddress();
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Because this overrides the parent accessor, any call on an OrderModel, even through a
     * GoodsDetailsModel reference, reads this class's own waybillId, which starts empty.
     */
    @Override
    public String getWaybillId() {
        return waybillId;
    }

    @Override
    public String getWaybillNo() {
        return waybillNo;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    /**
     * Compare this against WAYBILL_TYPE_LAND or WAYBILL_TYPE_SEA with equals, since == compares
     * references and a string set from elsewhere need not be the same object.
     */
    public String getWaybillType() {
        return waybillType;
    }

    public void setCargoAppUserId(String cargoAppUserId) {
        this.cargoAppUserId = cargoAppUserId;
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

    public void setCautionMoney(String cautionMoney) {
        this.cautionMoney = cautionMoney;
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

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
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

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Pairs with the getWaybillId override, so a value written here is exactly what that getter
     * returns.
     */
    @Override
    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    @Override
    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public void setWaybillType(String waybillType) {
        this.waybillType = waybillType;
    }

}
