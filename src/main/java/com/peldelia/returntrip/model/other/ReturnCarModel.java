/*
 * Carries one posted return-trip truck listing for display: route, return date or day range,
 * expected price, load, truck photo and licence image paths, plate number, and the poster's
 * nickname, avatar, message and score. Every field is a String that starts as "", so a getter
 * returns "" for any value never set. The class only stores values and performs no checks or
 * conversions.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 返程车详情数据基类
 */
public class ReturnCarModel implements Serializable{
	// 车长,例如2.5米
	private String carLength = "";
	// 车型
	private String carModel = "";
	// 车辆照片地址
	private String carPhotosUrl = "";
	// 货重
	private String cargoWeight = "";
	// 目的地
	private String endAddress = "";
	// 期望价格
	private String expectPrice = "";
	// 精确的返程日期,如2018.05.08
	private String returnDatePro = "";
	// 返程时间范围,如5天内
	private String returnDayRange = "";
	// 返程货车id
	private String returnPostId = "";
	// 起运地
	private String startAddress = "";
	// 创建该订单的用户id
	private String appUserId = "";
	// 车尾照片路径
	private String carBackUrl = "";
	// 车头照片路径
	private String carFrontUrl = "";
	// 车侧面照片路径
	private String carSideUrl = "";
	// 货量
	private String cargoVolume = "";
	// 行驶证照片路径
	private String drivingLicenseUrl = "";
	// 留言
	private String leaveComments = "";
	// 昵称
	private String nickName = "";
	// 用户头像
	private String photo = "";
	// 车牌号码
	private String plateNo = "";
	// 评论得分
	private String commentScore = "";
	
	
	
	
	/**
	 * Id of the user who created the post; it is separate from returnPostId, which identifies the
	 * post itself.
	 */
	public String getAppUserId() {
		return appUserId;
	}
	public String getCarBackUrl() {
		return carBackUrl;
	}
	public String getCarFrontUrl() {
		return carFrontUrl;
	}
	/**
	 * Kept as given, including any unit, so code that compares lengths must parse the text itself.
	 */
	public String getCarLength() {
		return carLength;
	}
	public String getCarModel() {
		return carModel;
	}
	/**
	 * A single path field, separate from the front, back and side photo fields; nothing here keeps
	 * them in step.
	 */
	public String getCarPhotosUrl() {
		return carPhotosUrl;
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
	/**
	 * The score is stored as text, and no range is enforced here.
	 */
	public String getCommentScore() {
		return commentScore;
	}
	public String getDrivingLicenseUrl() {
		return drivingLicenseUrl;
	}
	public String getEndAddress() {
		return endAddress;
	}
	public String getExpectPrice() {
		return expectPrice;
	}
	public String getLeaveComments() {
		return leaveComments;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPhoto() {
		return photo;
	}
	public String getPlateNo() {
		return plateNo;
	}
	/**
	 * returnDatePro and returnDayRange are independent: setting one does not clear the other, so
	 * both may be filled at once.
	 */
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
	/**
	 * Each setter stores its argument as is, including null, which replaces the "" default; later
	 * getter calls then return null.
	 */
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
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
	public void setCarPhotosUrl(String carPhotosUrl) {
		this.carPhotosUrl = carPhotosUrl;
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
	public void setCommentScore(String commentScore) {
		this.commentScore = commentScore;
	}
	public void setDrivingLicenseUrl(String drivingLicenseUrl) {
		this.drivingLicenseUrl = drivingLicenseUrl;
	}
	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
	/**
	 * The expected price stays text, so "" (unset) and "0" are distinct values.
	 */
	public void setExpectPrice(String expectPrice) {
		this.expectPrice = expectPrice;
	}
	public void setLeaveComments(String leaveComments) {
		this.leaveComments = leaveComments;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/**
	 * The plate number gets no format check.
	 */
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
