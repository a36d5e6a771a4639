/*
 * Adds quote and waybill data (deposit, quoted price, waybill number, id and pay type) to the car
 * detail fields inherited from CarDetailModel. Every value is kept as a String, with no parsing or
 * checks.
 */
package com.peldelia.returntrip.model.other;

/**
 * 货车详情,带报价信息
 * 
 */
public class QuotePriceCarModel extends CarDetailModel{
	// 保证金
	private String cautionMoney = "";
	// 报价的价格，当用户没报价时，为空字符串
	private String price = "";
	// 运单编号
	private String waybillNo = "";
	// 运单Id
	private String waybillId = null;
	// 运单支付类型
	private String waybillPayType = null;
	
	
	
	public String getCautionMoney() {
		return cautionMoney;
	}



	public String getPrice() {
		return price;
	}



	/**
	 * Returns null, not "", until setWaybillId runs; the pay type behaves the same, unlike the
	 * deposit, price and waybill number.
	 */
	public String getWaybillId() {
		return waybillId;
	}



	public String getWaybillNo() {
		return waybillNo;
	}



	public String getWaybillPayType() {
		return waybillPayType;
	}



	public void setCautionMoney(String cautionMoney) {
		this.cautionMoney = cautionMoney;
	}



	public void setPrice(String price) {
		this.price = price;
	}



	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}



	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}



	public void setWaybillPayType(String waybillPayType) {
		this.waybillPayType = waybillPayType;
	}



	public QuotePriceCarModel() {
		super();
	}

}
