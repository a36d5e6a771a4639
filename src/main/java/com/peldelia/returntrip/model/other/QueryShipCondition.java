/*
 * Holds the filters a freight forwarder sends when searching return-trip cargo space: start and
 * end places, a day range or exact pick date, cargo type and the current user's id. Each field is
 * marked @HttpRequestParam and starts as an empty string, so a filter that is never set reads as
 * "" rather than null.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

import java.io.Serializable;

/**
 *  货代点击查询返程货单的查询条件
 */
public class QueryShipCondition implements Serializable{
	// 搜索的起运地
	@HttpRequestParam
	private String startAddress = "";
	// 已选的起运时间范围,格式如：5天内, 7天内
	@HttpRequestParam
	private String pickDayRange = "";
	// 已选的货类
	@HttpRequestParam
	private String cargoType = "";
	// 已选的精确起运日期
	@HttpRequestParam
	private String pickDatePro = "";
	// 搜索的目的地
	@HttpRequestParam
	private String endAddress = "";
	// 当前已登录用户的id
	@HttpRequestParam
	private String appUserId = "";
	
	

	/**
	 * Returns "" until setAppUserId runs; passing null to the setter replaces that default with
	 * null.
	 */
	public String getAppUserId() {
		return appUserId;
	}

	public String getCargoType() {
		return cargoType;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public String getPickDatePro() {
		return pickDatePro;
	}

	/**
	 * The range is kept as the label text itself; nothing here turns it into a number of days.
	 */
	public String getPickDayRange() {
		return pickDayRange;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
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

}
