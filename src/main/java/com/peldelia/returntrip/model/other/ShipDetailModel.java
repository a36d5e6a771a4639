/*
 * Carries a ship's stored profile for display: name, model, dimensions and tonnage, photo and
 * certificate image paths, review status, company, location as lat and lng with a distance, last
 * update date, and the owner's id, nickname, avatar and comment score. All fields start as "" and
 * are stored and returned unchanged. None is computed here, so distance is whatever the caller put
 * in, not a value derived from lat and lng.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 船舶详情基类
 */
public class ShipDetailModel implements Serializable{
	// 所在地址
	private String carAddress = "";
	// 审核状态
	private String checkStatus = "";
	// 公司名称
	private String company = "";
	// 距离
	private String distance = "";
	// 行驶证照片路径
	private String drivingLicenseUrl = "";
	// 最后更新时间，如2018.5.08
	private String lastUpdateDatePro = "";
	// 船所在的纬度
	private String lat = "";
	// 船所在的经度
	private String lng = "";
	// 船id
	private String myShipId = "";
	// 昵称
	private String nickName = "";
	// 营运证照片路径
	private String operateUrl = "";
	// 用户头像地址
	private String photo = "";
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
	// 拥有该记录的用户id
	private String appUserId = "";
	// 该用户在船货大厅中的评论得分
	private String commentScore = "";
	
	
	
	public String getAppUserId() {
		return appUserId;
	}
	public String getCarAddress() {
		return carAddress;
	}
	/**
	 * The review status is free text, and no set of allowed values is enforced here.
	 */
	public String getCheckStatus() {
		return checkStatus;
	}
	public String getCommentScore() {
		return commentScore;
	}
	public String getCompany() {
		return company;
	}
	/**
	 * Text as given, so its unit is whatever the caller stored.
	 */
	public String getDistance() {
		return distance;
	}
	public String getDrivingLicenseUrl() {
		return drivingLicenseUrl;
	}
	/**
	 * Stored without parsing, so two spellings of the same day are different strings and compare
	 * unequal.
	 */
	public String getLastUpdateDatePro() {
		return lastUpdateDatePro;
	}
	/**
	 * Latitude and longitude are kept as separate strings; nothing checks their range or that both
	 * are set together.
	 */
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	/**
	 * The ship id, distinct from appUserId, which identifies the owner.
	 */
	public String getMyShipId() {
		return myShipId;
	}
	public String getNickName() {
		return nickName;
	}
	public String getOperateUrl() {
		return operateUrl;
	}
	public String getPhoto() {
		return photo;
	}
	public String getShipBackUrl() {
		return shipBackUrl;
	}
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
	/**
	 * Setters store the argument unchanged, including null, which then replaces the "" default for
	 * that field; this holds for every setter here.
	 */
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}
	public void setCarAddress(String carAddress) {
		this.carAddress = carAddress;
	}
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}
	/**
	 * The score is text, and no numeric range applies here.
	 */
	public void setCommentScore(String commentScore) {
		this.commentScore = commentScore;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	/**
	 * drivingLicenseUrl, operateUrl and specialQualifieUrl are three separate image paths, so
	 * setting one leaves the others untouched.
	 */
	public void setDrivingLicenseUrl(String drivingLicenseUrl) {
		this.drivingLicenseUrl = drivingLicenseUrl;
	}
	public void setLastUpdateDatePro(String lastUpdateDatePro) {
		this.lastUpdateDatePro = lastUpdateDatePro;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setMyShipId(String myShipId) {
		this.myShipId = myShipId;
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
	public void setShipBackUrl(String shipBackUrl) {
		this.shipBackUrl = shipBackUrl;
	}
	public void setShipDepth(String shipDepth) {
		this.shipDepth = shipDepth;
	}
	public void setShipFrontUrl(String shipFrontUrl) {
		this.shipFrontUrl = shipFrontUrl;
	}
	/**
	 * Dimensions and tonnage are text, so values like "30" and "30米" are both kept as given.
	 */
	public void setShipLength(String shipLength) {
		this.shipLength = shipLength;
	}
	public void setShipModel(String shipModel) {
		this.shipModel = shipModel;
	}
	/**
	 * Shares its ship field names with ReturnShipModel, but the two classes are not related by
	 * inheritance, so no values are copied between them here.
	 */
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
}
