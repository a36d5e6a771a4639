/*
 * Holds one return-trip posting, with its route, dates, expected price, vehicle details and photo
 * addresses, all as text with a plain getter and setter each. Defaults are split. The id, dates,
 * addresses, plate and vehicle figures start null, while price, photo URLs, licence URL and
 * comments start empty. Callers reading an unfilled instance must therefore handle null or ""
 * depending on the field.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class MySourceModel implements Serializable {

    /**
     * Starts null, so code using it as a key gets null, and code concatenating it gets the text
     * "null", until it is set.
     */
    private String returnPostId;

    private String returnDatePro;

    /**
     * The day range is kept as text alongside returnDatePro. The class does not relate or check
     * the two.
     */
    private String returnDayRange;

    private String startAddress;

    private String endAddress;

    /**
     * Starts empty rather than null. No numeric or currency format is enforced.
     */
    private String expectPrice = "";

    private String carModel;

    private String carLength;

    private String cargoVolume;

    private String cargoWeight;

    private String plateNo;

    private String carSideUrl = "";

    private String carFrontUrl = "";

    private String carBackUrl = "";

    private String drivingLicenseUrl = "";

    private String leaveComments = "";

    public String getCarBackUrl() {
        return carBackUrl;
    }

    public String getCarFrontUrl() {
        return carFrontUrl;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarSideUrl() {
        return carSideUrl;
    }

    public String getCargoVolume() {
        return cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    /**
     * Null by default. The address is a single string here, with no detail part to join as in
     * GoodsDetailsModel.
     */
    public String getEndAddress() {
        return endAddress;
    }

    public String getExpectPrice() {
        return expectPrice;
    }

    public String getLeaveComments() {
        return leaveComments;
    }

    /**
     * Null until setPlateNo is called, unlike the URL fields beside it, which start empty.
     */
    public String getPlateNo() {
        return plateNo;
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

    public String getStartAddress() {
        return startAddress;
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

    public void setCarSideUrl(String carSideUrl) {
        this.carSideUrl = carSideUrl;
    }

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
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

    public void setLeaveComments(String leaveComments) {
        this.leaveComments = leaveComments;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
