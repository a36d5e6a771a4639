/*
 * Holds one summary row of available cargo for a vehicle to take on, with the route, vehicle
 * needs, pickup window and poster photo as String fields. Getters and setters pass values straight
 * through. Only userPhoto and waybillNo start as "", and the rest stay null until set, so display
 * code must handle null for those.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 功能：车辆待承接货源列表
 */
public class FindGoodsList implements Serializable {

    private String carLength;           // 车辆长度
    private String carModel;            // 车辆型号
    private String cargoName;           // 货物名称
    private String endAddress;          // 终点地址
    private String pickDatePro;         // 取货天数
    private String pickDayRange;        // 取货具体日期范围（几月几号至几月几号）字符串
    private String startAddress;        // 起点地址
    /**
     * Starting as "" means an unset photo reads as empty text rather than null.
     */
    private String userPhoto = "";      // 头像
    /**
     * waybillId has no default while waybillNo defaults to "", so a row can report an empty number
     * alongside a null id.
     */
    private String waybillId;           // 运单id
    private String waybillNo = "";      // 运单编号

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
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

    public String getStartAddress() {
        return startAddress;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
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

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
