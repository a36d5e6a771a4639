/*
 * Carries one posted return-trip ship space listing: route, departure date or day range, ship
 * dimensions, tonnage and photos, certificate and ID images, the poster's identity, comment score,
 * quoted price and expected price, plus the container box info as one String. All fields start as
 * "" and are stored and returned unchanged, with no parsing or validation. QuotePriceShipModel
 * extends this class and overrides getPrice and setPrice, so on such an object the price field
 * declared here is bypassed.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 返程船舶详情数据基类
 */
public class ReturnShipModel implements Serializable{
	// 返程仓位的箱子信息
	private String appReturnPostBoxs = "";
	// 身份证号码
	private String idCardNo = "";
	// 身份证正面图片地址
	private String idCardPositiveUrl = "";
	// 我的照片地址
	private String myPhoto = "";
	// 真实姓名
	private String realName = "";
	// 返程仓位id
	private String returnPostId = "";
	// 航线
	private String airLine = "";
	// 航次
	private String airNum = "";
	// 用户id
	private String appUserId = "";
	// 行驶证图片地址
	private String drivingLicenseUrl = "";
	// 目的地
	private String endAddress = "";
	// 留言
	private String leaveComments = "";
	// 昵称
	private String nickName = "";
	// 营运证图片地址
	private String operateUrl = "";
	// 头像地址
	private String photo = "";
	// 精确的返程时间,如2018.05.08
	private String returnDatePro = "";
	// 返程时间范围，如5天内
	private String returnDayRange = "";
	// 船舶背面照片
	private String shipBackUrl = "";
	// 船舶深度
	private String shipDepth = "";
	// 船舶正面照片
	private String shipFrontUrl = "";
	// 船舶长度
	private String shipLength = "";
	// 船舶型号
	private String shipModel = "";
	// 船名
	private String shipName = "";
	// 船舶侧面照片
	private String shipSideUrl = "";
	// 船舶吨位
	private String shipTonnage = "";
	// 船舶宽度
	private String shipWidth = "";
	// 特种资质照片
	private String specialQualifieUrl = "";
	// 起运地
	private String startAddress = "";
	// 该用户在船货大厅中的评论得分
	private String commentScore = "";
	// 报价的价格，未报价时为空字符串
	private String price = "";
	// 该用户愿付的价格
	private String expectPrice = "";
	
	
	
	
	
	/**
	 * Route text as given; airNum holds the voyage separately, and nothing links the two.
	 */
	public String getAirLine() {
		return airLine;
	}
	public String getAirNum() {
		return airNum;
	}
	/**
	 * The box details are one String, not a list; this class does not split it into separate box
	 * entries.
	 */
	public String getAppReturnPostBoxs() {
		return appReturnPostBoxs;
	}
	public String getAppUserId() {
		return appUserId;
	}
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
	/**
	 * The ID number and the identity photo paths are stored as plain text, like every other field.
	 */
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
	public String getNickName() {
		return nickName;
	}
	/**
	 * Path to the operating certificate image, kept apart from drivingLicenseUrl and
	 * specialQualifieUrl.
	 */
	public String getOperateUrl() {
		return operateUrl;
	}
	/**
	 * photo and myPhoto are separate fields with separate setters, so setting one leaves the other
	 * unchanged.
	 */
	public String getPhoto() {
		return photo;
	}
	/**
	 * Returns "" until a price is set. A subclass may override this, as QuotePriceShipModel does,
	 * and then this field is not read.
	 */
	public String getPrice() {
		return price;
	}
	public String getRealName() {
		return realName;
	}
	/**
	 * The exact date and the day range are independent fields, both defaulting to "", so a listing
	 * may carry either or both.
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
	public String getShipBackUrl() {
		return shipBackUrl;
	}
	/**
	 * Depth, length, width and tonnage are text, so units and number format are whatever the
	 * caller stored; for example, "12" and "12米" are both accepted.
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
	public void setAppReturnPostBoxs(String appReturnPostBoxs) {
		this.appReturnPostBoxs = appReturnPostBoxs;
	}
	/**
	 * Stores the argument unchanged, so passing null replaces the "" default and later
	 * getAppUserId calls return null. The same holds for every setter in this class.
	 */
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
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
	 * The expected price sits beside price; no code here relates the two amounts.
	 */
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
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOperateUrl(String operateUrl) {
		this.operateUrl = operateUrl;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/**
	 * On a QuotePriceShipModel this method is replaced by the subclass's setPrice, which writes
	 * the subclass's own field instead.
	 */
	public void setPrice(String price) {
		this.price = price;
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
