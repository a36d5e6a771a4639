/*
 * Holds one summary row of cargo looking for a ship, with the route, pickup and arrival windows,
 * ship requirements and the cargo's item list. The String fields pass straight through their
 * getters and setters. Ship dimensions start as "0", pickDayRange and userPhoto start as "", and
 * the rest start as null. The item list is a List<ShipCase> that is stored and returned as the
 * same reference.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：货找船实体
 */
public class FindShipGoodsList implements Serializable {

    private String pickDatePro;                             // 期望提货天数
    /**
     * pickDayRange defaults to "" but reachDayRange has no default, so the arrival range may read
     * as null where the pickup range reads as empty.
     */
    private String pickDayRange = "";                       // 取货具体日期范围（几月几号至几月几号）字符串
    private String reachDatePro;                            // 期望到达天数
    private String reachDayRange;                           // 到达具体日期范围（几月几号至几月几号）字符串
    private String cargoName;                               // 货物名称
    private String endAddress;                              // 终点地址
    private String startAddress;                            // 起点地址
    private String userPhoto = "";                          // 用户头像
    /**
     * This class names the ship type shipModelName, while CarOrder and ComplaintModel use
     * shipModel, so code copying values between them must map one name to the other.
     */
    private String shipModelName;                           // 船型
    private String waybillId;                               // 运单id

    /**
     * Dimensions default to "0", which matches ComplaintModel but not the "" defaults in CarOrder.
     */
    private String shipLength = "0";                      // 船长
    private String shipWidth = "0";                       // 船宽
    private String shipDepth = "0";                       // 船深
    private List<ShipCase> appWaybillBoxs;                     // 货物信息列表


    /**
     * Returns the stored list rather than a copy, or null if it was never set.
     */
    public List<ShipCase> getAppWaybillBoxs() {
        return appWaybillBoxs;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getPickDatePro() {
        return pickDatePro;
    }

    public String getPickDayRange() {
        return pickDayRange;
    }

    public String getReachDatePro() {
        return reachDatePro;
    }

    public String getReachDayRange() {
        return reachDayRange;
    }

    public String getShipDepth() {
        return shipDepth;
    }

    public String getShipLength() {
        return shipLength;
    }

    public String getShipModelName() {
        return shipModelName;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getWaybillId() {
        return waybillId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAppWaybillBoxs(List<ShipCase> appWaybillBoxs) {
        this.appWaybillBoxs = appWaybillBoxs;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setPickDatePro(String pickDatePro) {
        this.pickDatePro = pickDatePro;
    }

    public void setPickDayRange(String pickDayRange) {
        this.pickDayRange = pickDayRange;
    }

    public void setReachDatePro(String reachDatePro) {
        this.reachDatePro = reachDatePro;
    }

    public void setReachDayRange(String reachDayRange) {
        this.reachDayRange = reachDayRange;
    }

    public void setShipDepth(String shipDepth) {
        this.shipDepth = shipDepth;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public void setShipModelName(String shipModelName) {
        this.shipModelName = shipModelName;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
