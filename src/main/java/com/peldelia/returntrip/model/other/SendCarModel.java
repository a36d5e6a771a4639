/*
 * Receives the fields a carrier submits when posting a return-trip truck: user id, start and end
 * places, exact date or day range, expected price and a message. Each field is marked
 * @HttpRequestParam. Unlike the display models, the fields have no initial value, so a getter
 * returns null until its setter runs, and the class is not Serializable.
 */
package com.peldelia.returntrip.model.other;

import com.peldelia.returntrip.annotation.HttpRequestParam;

/**
 * 承运人用户请求参数模型
 */
public class SendCarModel{
	// 当前用户id
	@HttpRequestParam
	private String appUserId;
	// 目的地
	@HttpRequestParam
	private String endAddress;
	// 用户期望价格
	@HttpRequestParam
	private String expectPrice;
	// 留言
	@HttpRequestParam
	private String leaveComments;
	// 返运日期，具体时间
	@HttpRequestParam
	private String returnDatePro;
	// 返运日期,如7天内
	@HttpRequestParam
	private String returnDayRange;
	// 起运地
	@HttpRequestParam
	private String startAddress;
	
	
	
	public String getAppUserId() {
		return appUserId;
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
	public String getReturnDatePro() {
		return returnDatePro;
	}
	public String getReturnDayRange() {
		return returnDayRange;
	}
	public String getStartAddress() {
		return startAddress;
	}
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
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
	public void setReturnDatePro(String returnDatePro) {
		this.returnDatePro = returnDatePro;
	}
	public void setReturnDayRange(String returnDayRange) {
		this.returnDayRange = returnDayRange;
	}
	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
	/**
	 * The no-argument constructor only calls Object's constructor, leaving every field null until
	 * a setter runs.
	 */
	public SendCarModel() {
		super();
	}

}
