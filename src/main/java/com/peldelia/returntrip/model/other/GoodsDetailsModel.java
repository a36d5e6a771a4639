/*
 * Holds the details of one waybill's cargo, parties, route and vessel as plain strings, read and
 * written through paired getters and setters. Each field starts at "" or at a fixed text such as
 * "0" or "2". A fresh instance therefore returns those values rather than null until a setter
 * stores something else. Two derived getters join the region and detail parts of each address.
 * getAppWaybillBoxsList turns the stored appWaybillBoxs text into ShipCase objects through
 * JsonUtils. The province, city, area and weight-unit fields near the end have getters only.
 * Implementing Serializable lets an instance go through standard Java serialization, and every
 * field it holds is a String, which is serializable.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsModel implements Serializable {

	/**
	 * Waybill number as text, starting empty. It is kept apart from waybillId below, and no method
	 * here relates the two.
	 */
	private String waybillNo = "";

    //货主头像
    private String userPhoto = "";

    //货主名称
    private String userName = "";

    /**
     * Starts as "" so an unfilled model yields an empty id rather than null. Its getter and setter
     * sit near the end of the class.
     */
    private String waybillId = "";

    private String appUserId = "";

    //车辆长度
    private String carLength = "";

    //车辆厢型
    private String carModel = "";

    //货物名称
    private String cargoName = "";

    //货物类型
    private String cargoType = "";

    //货物体积
    private String cargoVolume = "0";

    //货物重量
    private String cargoWeight = "0";

    //收货人姓名
    private String consigneeName = "";

    /**
     * Kept as a String, so leading zeros, prefixes or separators in the number survive unchanged.
     */
    private String consigneePhone = "";

    //目的地址
    private String endAddress = "";

    //目的地详细地址
    private String endDetailAddress = "";

    //目的地纬度
    private String endLat = "0";

    //目的地经度
    private String endLng = "0";

    //是否购买保险
    private String isBuyInsurance = "";

    //是否需要回单
    private String isReceipt = "2";

    //留言
    private String leaveComments = "";

    //支付方式
    private String payType = "";

    //装货日期
    private String pickDatePro = "";

    //送货日期
    private String reachDatePro = "";

    //装货天数区间
    private String pickDayRange = "";

    //送货天数区间
    private String reachDayRange = "";

    //发货人姓名
    private String shipperName = "";

    /**
     * Stored as text for the same reason as consigneePhone. It is read and written independently
     * of shipperName.
     */
    private String shipperPhone = "";

    //起运地址
    private String startAddress = "";

    //出发地详细地址
    private String startDetailAddress = "";

    //出发地纬度
    private String startLat = "0";

    //出发地经度
    private String startLng = "";

    /**
     * 拼接箱号
     */
    private String boxAndNums = "";

    /**
     * 集装箱
     */
    private String appWaybillBoxs = "";

    /**
     * 是否需要发票
     */
    private String isInvoice = "";

    /**
     * The vessel dimensions start at "0" while shipModelName starts empty. All are text, so a
     * caller doing arithmetic must parse them itself and decide what to do with non-numeric
     * values.
     */
    private String shipLength = "0";
    private String shipWidth = "0";
    private String shipDepth = "0";
    private String shipModelName = "";
    //服务评价
    private String commentScore = "";
    //船类型
    private String shipModel = "";
	
	public String getWaybillNo() {
		return waybillNo;
	}
	public String getUserPhoto() {
		return userPhoto;
	}
	public String getUserName() {
		return userName;
	}
	public String getCarLength() {
		return carLength;
	}
	public String getCarModel() {
		return carModel;
	}
	public String getCargoName() {
		return cargoName;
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
	 * Returns the latitude as text, "0" by default, so a caller that parses it gets 0.0 for an
	 * unfilled model rather than a failure on empty input.
	 */
	public String getEndLat() {
		return endLat;
	}
	public String getEndLng() {
		return endLng;
	}
	public String getIsBuyInsurance() {
		return isBuyInsurance;
	}
	/**
	 * Returns "2" until setIsReceipt stores another value. The class gives the code no meaning of
	 * its own.
	 */
	public String getIsReceipt() {
		return isReceipt;
	}
	public String getLeaveComments() {
		return leaveComments;
	}
	public String getPayType() {
		return payType;
	}
	public String getPickDatePro() {
		return pickDatePro;
	}
	public String getReachDatePro() {
		return reachDatePro;
	}
	public String getPickDayRange() {
		return pickDayRange;
	}
	public String getReachDayRange() {
		return reachDayRange;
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
	/**
	 * Unlike the other three coordinate getters, this returns "" until set. Double.parseDouble on
	 * "" throws NumberFormatException, so callers that parse it need a guard.
	 */
	public String getStartLng() {
		return startLng;
	}
	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}
	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}
	public void setUserName(String userName) {
		this.userName = userName;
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
	public void setIsBuyInsurance(String isBuyInsurance) {
		this.isBuyInsurance = isBuyInsurance;
	}
	public void setIsReceipt(String isReceipt) {
		this.isReceipt = isReceipt;
	}
	public void setLeaveComments(String leaveComments) {
		this.leaveComments = leaveComments;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPickDatePro(String pickDatePro) {
		this.pickDatePro = pickDatePro;
	}
	public void setReachDatePro(String reachDatePro) {
		this.reachDatePro = reachDatePro;
	}
	public void setPickDayRange(String pickDayRange) {
		this.pickDayRange = pickDayRange;
	}
	public void setReachDayRange(String reachDayRange) {
		this.reachDayRange = reachDayRange;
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

	/**
	 * 返回货物的出发地的详细地址
	 */
	public String getFullStartAddress() {
		// Plain concatenation with no separator: startAddress "A" and startDetailAddress "B" give
		// "AB". If a setter stored null, Java string concatenation renders it as the text "null".
		return getStartAddress() + getStartDetailAddress();
	}

	/**
	 * 返回货物的目的地的详细地址
	 */
	public String getFullEndAddress() {
		// Joins endAddress and endDetailAddress the same way, with no space between them and with
		// the same "null" text for a null part.
		return getEndAddress() + getEndDetailAddress();
	}

	public String getBoxAndNums() {
		return boxAndNums;
	}
	public void setBoxAndNums(String boxAndNums) {
		this.boxAndNums = boxAndNums;
	}
	public String getAppWaybillBoxs() {
		return appWaybillBoxs;
	}
	public void setAppWaybillBoxs(String appWaybillBoxs) {
		this.appWaybillBoxs = appWaybillBoxs;
	}

	public List<ShipCase> getAppWaybillBoxsList() {
		// Parses on every call by passing the stored appWaybillBoxs text and ShipCase.class to
		// JsonUtils.parseArray. Nothing is cached, and this class never writes the returned list
		// back into appWaybillBoxs, so edits to it are not kept.
		return JsonUtils.parseArray(appWaybillBoxs, ShipCase.class);
	}

	public String getWaybillId() {
		return waybillId;
	}
	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}
	public String getIsInvoice() {
		return isInvoice;
	}
	public void setIsInvoice(String isInvoice) {
		this.isInvoice = isInvoice;
	}
	public String getShipLength() {
		return shipLength;
	}
	public void setShipLength(String shipLength) {
		this.shipLength = shipLength;
	}
	public String getShipWidth() {
		return shipWidth;
	}
	public void setShipWidth(String shipWidth) {
		this.shipWidth = shipWidth;
	}
	public String getShipDepth() {
		return shipDepth;
	}
	public void setShipDepth(String shipDepth) {
		this.shipDepth = shipDepth;
	}
	public String getShipModelName() {
		return shipModelName;
	}
	public void setShipModelName(String shipModelName) {
		this.shipModelName = shipModelName;
	}
	public String getCommentScore() {
		return commentScore;
	}
	public void setCommentScore(String commentScore) {
		this.commentScore = commentScore;
	}
	public String getShipModel() {
		return shipModel;
	}
	public void setShipModel(String shipModel) {
		this.shipModel = shipModel;
	}
	public String getAppUserId() {
		return appUserId;
	}
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	//发货省
	private String contactProvince = "";

	//发货市
	private String contactCity = "";

	//发货区
	private String contactaDrecarea = "";

	//收货省
	private String receiverProvince = "";

	//收货市
	private String receiverCity = "";

	//收货区
	private String receiverCountryBack = "";

	//重量单位
	private String weightUnit = "";
	/**
	 * The seven region and weight-unit fields above have getters but no setters in this class.
	 * Through these methods callers can read them but cannot change them from their empty
	 * defaults.
	 */
	public String getContactProvince() {
		return contactProvince;
	}
	public String getContactCity() {
		return contactCity;
	}
	public String getContactaDrecarea() {
		return contactaDrecarea;
	}
	public String getReceiverProvince() {
		return receiverProvince;
	}
	public String getReceiverCity() {
		return receiverCity;
	}
	public String getReceiverCountryBack() {
		return receiverCountryBack;
	}
	public String getWeightUnit() {
		return weightUnit;
	}
}
