/*
 * Groups person, ship, route and date data for one ship entry in a Serializable bean: identity and
 * photo links, the ship's name, model and measurements, start and end addresses, return dates, a
 * message, an expected price and a list of ShipCase entries. It does no validation or conversion.
 * Each accessor only reads or writes one field, so any check on formats or required values has to
 * happen in the code that fills or reads the object.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping fields changes it, and instances serialized before such a change will not deserialize
 * into the changed class.
 */
public class MySourceShipModel implements Serializable {
    //航线
    private String airLine;
    //航班号
    private String airNum;
    //委托集合
    private List<ShipCase> appReturnPostBoxs;
    //用户Id
    private String appUserId = "";
    //驾驶证URL
    private String drivingLicenseUrl = "";
    //结束地址
    private String endAddress = "";
    //身份证号
    private String idCardNo;
    //身份证正面照
    private String idCardPositiveUrl = "";
    //本人照
    private String myPhoto = "";
    //真实姓名
    private String realName;
    //回程日期
    private String returnDatePro;
    //回程日期范围
    private String returnDayRange;
    //回程ID
    private String returnPostId;
    //运维证
    private String operateUrl = "";
    //船舶背面
    private String shipBackUrl = "";
    //船舶深度
    private String shipDepth = "";
    //船舶正面
    private String shipFrontUrl = "";
    //船舶长度
    private String shipLength = "";
    //船舶型号
    private String shipModel = "";
    //船舶名称
    private String shipName = "";
    //船舶侧面
    private String shipSideUrl = "";
    //船舶吨位
    private String shipTonnage = "";
    //船舶宽度
    private String shipWidth = "";
    //特殊资质
    private String specialQualifieUrl = "";
    //开始地址
    private String startAddress = "";
    //留言
    private String leaveComments = "";
    //期望价格
    private String expectPrice = "";

    /**
     * airLine, airNum, idCardNo, realName, returnDatePro, returnDayRange and returnPostId have no
     * initializer, so their getters return null until set. Every other String field starts as the
     * empty string, so callers must null-check only those seven.
     */
    public String getAirLine() {
        return airLine;
    }

    public String getAirNum() {
        return airNum;
    }

    /**
     * Returns the stored list itself, not a copy, or null if no list was ever set. Changes made
     * through the returned list are seen by this object.
     */
    public List<ShipCase> getAppReturnPostBoxs() {
        return appReturnPostBoxs;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * The expected price is text, so a value such as "1200.50" must be parsed before any
     * arithmetic. The empty default has to be handled first.
     */
    public String getExpectPrice() {
        return expectPrice;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardPositiveUrl() {
        return idCardPositiveUrl;
    }

    public String getLeaveComments() {
        return leaveComments;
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

    public String getReturnDatePro() {
        return returnDatePro;
    }

    public String getReturnDayRange() {
        return returnDayRange;
    }

    public String getReturnPostId() {
        return returnPostId;
    }

    public String getShipBackUrl() {
        return shipBackUrl;
    }

    /**
     * Depth, length, tonnage and width are text, not numbers, and an empty string means not given.
     * Any arithmetic or comparison needs parsing first, and parsing the empty default throws
     * NumberFormatException.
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

    public String getShipModel() {
        return shipModel;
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

    public String getStartAddress() {
        return startAddress;
    }

    public void setAirLine(String airLine) {
        this.airLine = airLine;
    }

    public void setAirNum(String airNum) {
        this.airNum = airNum;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here. Passing null puts the field back to its unset state.
     */
    public void setAppReturnPostBoxs(List<ShipCase> appReturnPostBoxs) {
        this.appReturnPostBoxs = appReturnPostBoxs;
    }

    /**
     * Setters store whatever they are given, including null. A field that starts as the empty
     * string can therefore become null after a setter call.
     */
    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPositiveUrl(String idCardPositiveUrl) {
        this.idCardPositiveUrl = idCardPositiveUrl;
    }

    public void setLeaveComments(String leaveComments) {
        this.leaveComments = leaveComments;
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

    public void setReturnDatePro(String returnDatePro) {
        this.returnDatePro = returnDatePro;
    }

    public void setReturnDayRange(String returnDayRange) {
        this.returnDayRange = returnDayRange;
    }

    public void setReturnPostId(String returnPostId) {
        this.returnPostId = returnPostId;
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

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
