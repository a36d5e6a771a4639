/*
 * Holds paged criteria: car model, start and end addresses, a return date with a day range, and
 * page number and size. Unlike the other query classes here, its fields carry no HttpRequestParam
 * annotation, and all start as the empty string.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class QueryReturnCondition implements Serializable {

    //车型
    private String carModel = "";
    //目的地
    private String endAddress = "";
    //页码
    private String pageNo = "";
    //每页数量
    private String pageSize = "";
    //回程日期
    private String returnDatePro = "";
    //回程日期范围
    private String returnDayRange = "";
    //出发点
    private String startAddress = "";


    public String getCarModel() {
        return carModel;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * Page number and size are text. The empty default must be replaced or handled before parsing,
     * since Integer.parseInt of an empty string throws NumberFormatException.
     */
    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getReturnDatePro() {
        return returnDatePro;
    }

    public String getReturnDayRange() {
        return returnDayRange;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setReturnDatePro(String returnDatePro) {
        this.returnDatePro = returnDatePro;
    }

    public void setReturnDayRange(String returnDayRange) {
        this.returnDayRange = returnDayRange;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
