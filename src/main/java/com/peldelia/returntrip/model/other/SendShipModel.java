/*
 * Receives the fields a carrier submits when posting return-trip ship space: route, voyage, start
 * and end places, departure and arrival dates (each as an exact date or a day range), expected
 * price, message, user id, and box types with prices and counts packed into one String. Every
 * field is marked @HttpRequestParam, has no initial value and so is null until set, and is stored
 * without checks.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

/**
 * 承运人用户请求参数模型
 */
public class SendShipModel{
	// 航线
	@HttpRequestParam
	private String airLine;
	// 航次
	@HttpRequestParam
	private String airNum;
	// 当前用户id
	@HttpRequestParam
	private String appUserId;
	// 各个箱型号和数量和期望价格
	@HttpRequestParam
	private String boxAndPriceAndNums;
	// 目的地
	@HttpRequestParam
	private String endAddress;
	// 用户期望价格
	@HttpRequestParam
	private String expectPrice;
	// 留言
	@HttpRequestParam
	private String leaveComments;
	// 到达日期，具体时间
	@HttpRequestParam
	private String reachDatePro;
	// 到达日期,如7天内
	@HttpRequestParam
	private String reachDayRange;
	// 运出日期，具体时间
	@HttpRequestParam
	private String returnDatePro;
	// 运出日期,如7天内
	@HttpRequestParam
	private String returnDayRange;
	// 起运地
	@HttpRequestParam
	private String startAddress;
	
	public String getAirLine() {
		return airLine;
	}
	public String getAirNum() {
		return airNum;
	}
	public String getAppUserId() {
		return appUserId;
	}
	/**
	 * One String carries the type, price and count for every box. Its layout is not defined here,
	 * and ShipCase holds the same three parts as separate fields.
	 */
	public String getBoxAndPriceAndNums() {
		return boxAndPriceAndNums;
	}
	public String getEndAddress() {
		return endAddress;
	}
	/**
	 * The expected price sits beside the per-box prices in boxAndPriceAndNums, and no code here
	 * checks that they agree.
	 */
	public String getExpectPrice() {
		return expectPrice;
	}
	public String getLeaveComments() {
		return leaveComments;
	}
	/**
	 * The arrival date pair parallels the departure pair returnDatePro and returnDayRange; nothing
	 * here requires arrival to follow departure.
	 */
	public String getReachDatePro() {
		return reachDatePro;
	}
	public String getReachDayRange() {
		return reachDayRange;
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
	public void setAirLine(String airLine) {
		this.airLine = airLine;
	}
	public void setAirNum(String airNum) {
		this.airNum = airNum;
	}
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}
	public void setBoxAndPriceAndNums(String boxAndPriceAndNums) {
		this.boxAndPriceAndNums = boxAndPriceAndNums;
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
	public void setReachDatePro(String reachDatePro) {
		this.reachDatePro = reachDatePro;
	}
	public void setReachDayRange(String reachDayRange) {
		this.reachDayRange = reachDayRange;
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
