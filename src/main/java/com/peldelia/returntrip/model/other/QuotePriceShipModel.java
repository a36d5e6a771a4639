/*
 * Adds a deposit, a quoted price, and a waybill number, id and pay type to the ship fields of
 * ReturnShipModel, all held as plain Strings.
 */
package com.peldelia.returntrip.model.other;

/**
 * 船舶详情,带报价信息
 * 
 */
public class QuotePriceShipModel extends ReturnShipModel{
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



	/**
	 * Reads this class's own price field, so through either type the value written by the
	 * overriding setPrice is returned and the base class's price field is not read.
	 */
	@Override
	public String getPrice() {
		return price;
	}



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



	@Override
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



	public QuotePriceShipModel() {
		super();
	}

}
